/*
 * Mutable holder for one listing: an id, name, category, image link and market link, plus an
 * optional decoded Bitmap. The constructor sets the text fields and leaves the image null, and
 * setImg and removeImage attach and drop it.
 */
package com.calverio.shivtrishullwp;

import android.graphics.Bitmap;

/**
 *  Class which will be hold info for the ad.
 *
 */
public class UserResult {
	
	private int id;
	private String name;
	private String category;
	private String imagelink;
 	private String marketlink;
 	/**
 	 * Null until setImg is called and again after removeImage, so callers of getImg must allow for
 	 * null.
 	 */
 	private Bitmap image;
 	
 	public int getNo()
	{
		return id;
	}
	public String getName()
	{
		return name;
	}
	public void setNo(int no)
	{
		this.id=no;
	}
	public void setName(String name)
	{
		this.name=name;
	}
	public UserResult(int no,String name,String category,String imagelink,String marketlink)
	{
		this.id=no;
		this.name=name;
		this.category=category;
		this.imagelink=imagelink;
		this.marketlink=marketlink;
		image=null;
		
	}
	public void setCategory(String category)
	{
		this.category=category;
	}
	public String getCategory()
	{
		return category;
	}
	public void setImagelink(String imglink)
	{
		this.imagelink=imglink;
	}
	public String getImagelink()
	{
		return imagelink;
	}
	public void setMarketlink(String marketlink)
	{
		this.marketlink=marketlink;
	}
	public String getMarketlink()
	{
		return marketlink;
	}
	public Bitmap getImg()
	{
		return image;
	}
	public void setImg(Bitmap img)
	{
		this.image=img;
	}
	/**
	 * Only drops the reference, the same as setImg(null).
	 */
	public void removeImage()
	{
		this.image=null;
	}

}
