/* Stand-in for the ad network SDK's AdController: it shows no ad and reaches no network. Each load
 * logs what was asked for and for which developer id; the opt-in closes at once. */
package com.pad.android.xappad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pad.android.listener.AdOptinListener;

public class AdController {
	private static final String TAG = "AdController";

	private final String mDeveloperId;
	private boolean mAsynchTask;

	public AdController(final Context pContext, final String pDeveloperId) {
		this.mDeveloperId = pDeveloperId;
	}

	/** The stand-in loads nothing, so it keeps the flag only for the log. */
	public void setAsynchTask(final boolean pAsynchTask) {
		this.mAsynchTask = pAsynchTask;
	}

	public void loadNotification() {
		Log.i(TAG, "notification for " + this.mDeveloperId + (this.mAsynchTask ? " (async)" : ""));
	}

	public void loadIcon() {
		Log.i(TAG, "icon for " + this.mDeveloperId);
	}

	/** Calls the listener's onAdOptin once, on the main thread, as the network does when its opt-in closes. */
	public void loadOptin(final Activity pActivity, final String pDeveloperId,
			final AdOptinListener pAdOptinListener) {
		Log.i(TAG, "optin for " + pDeveloperId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				pAdOptinListener.onAdOptin();
			}
		});
	}
}
