/* Stand-in for AndEngine's Entity: keeps its children, in the order attached, and its scale. */
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.List;

public class Entity {
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private float mScaleX = 1;
	private float mScaleY = 1;

	public void attachChild(final Entity pEntity) {
		// Unlike AndEngine, this stub sets no parent on the child and runs no attach callback.
		this.mChildren.add(pEntity);
	}

	public void detachChildren() {
		this.mChildren.clear();
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public void setScaleX(final float pScaleX) {
		this.mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		this.mScaleY = pScaleY;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}
}
