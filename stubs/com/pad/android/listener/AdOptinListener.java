/* Stand-in for the ad network SDK's AdOptinListener: told when the opt-in ad closes. */
package com.pad.android.listener;

public interface AdOptinListener {
	void onAdOptin();
}
