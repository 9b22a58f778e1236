package com.calverio.shivtrishullwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;

/**
 *  A receiver to start listening to notification after rebooting phone.
 *
 */
public class BootReceiver extends BroadcastReceiver {

	/**
	 * Runs on every broadcast this receiver gets, building a new AdController from the delivered
	 * context and loading its notification.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		/**
		 * You must init AdController with your developerID here also.
		 */
		AdController mycontroller = new AdController(context, "YOUR_DEVELOPER_ID");
		mycontroller.loadNotification();
	}

}
