package com.calverio.shivtrishullwp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * One shared instance. getInstance overwrites the static context with the application's on every
 * call, but isOnline uses only its argument.
 */
public class networkstatus {
	
	private static networkstatus instance = new networkstatus();
	static Context context;
	ConnectivityManager connectivityManager;
	boolean connected = false;
	
	public static networkstatus getInstance(Context ctx) {
		context = ctx.getApplicationContext();
		return instance;
	}
	public Boolean isOnline(Context con) {
		// Reset so a previous result on the shared instance does not stick
		connected = false;
		try
		{

			// Any exception here is logged, and the result stays false.
			connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			 if (networkInfo != null) {                 

			     // Only Wi-Fi and mobile count, and a connecting network counts as online. Any
			     // other active type gives false.
			     if ((networkInfo.getType() == ConnectivityManager.TYPE_WIFI) && networkInfo.isConnectedOrConnecting())
	                        connected = true;
					
			     if ((networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) && networkInfo.isConnectedOrConnecting())
	                        connected = true;

			 }    

		}
		catch(Exception e)
		{
			System.out.println("CheckConnectivity Exception: " + e.getMessage());
			Log.v("connectivity", e.toString());
		}
			return connected;

		}

}
