/*
 * Launches the app's launcher activity under several network states and checks what it asks the ad
 * SDK for and when it finishes. Online, it requests an opt-in ad and finishes once the posted
 * opt-in callback runs; offline, it finishes with no request. The network is set by replacing the
 * active NetworkInfo through Robolectric's shadow. The tests also cover the back-key toast and the
 * check that decides whether the device counts as online.
 */
package com.calverio.shivtrishullwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void onlineItAsksForTheOptinAndFinishesOnItsCallback() throws Exception {
		network(ConnectivityManager.TYPE_WIFI, State.CONNECTED);
		Activity splash = Host.launch();
		assertEquals(List.of("optin for YOUR_DEVELOPER_ID"), Host.adRequests());
		// Finishing is observed only because Host.launch idles the main looper after setup, which
		// runs the posted callback.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void offlineItFinishesAtOnceWithoutAnAd() throws Exception {
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		Activity splash = Host.launch();
		assertTrue(splash.isFinishing());
		assertEquals(List.of(), Host.adRequests());
	}

	@Test
	public void aFirstBackPressShowsTheWaitToastAndIsConsumed() throws Exception {
		Activity splash = Host.launch();
		// A true result from dispatchKeyEvent means the key was consumed, so the first back press
		// does not leave the splash.
		assertTrue(splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("Loading...Plz Wait!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onlineMeansWifiOrMobileConnectedOrConnecting() {
		Context context = RuntimeEnvironment.getApplication();
		network(ConnectivityManager.TYPE_WIFI, State.CONNECTED);
		assertTrue(networkstatus.getInstance(context).isOnline(context));
		network(ConnectivityManager.TYPE_MOBILE, State.CONNECTING);
		assertTrue(networkstatus.getInstance(context).isOnline(context));
		network(ConnectivityManager.TYPE_WIFI, State.DISCONNECTED);
		assertFalse(networkstatus.getInstance(context).isOnline(context));
		// A connected Ethernet network counts as offline; only the Wi-Fi and mobile types are
		// accepted.
		network(ConnectivityManager.TYPE_ETHERNET, State.CONNECTED);
		assertFalse(networkstatus.getInstance(context).isOnline(context));
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		assertFalse(networkstatus.getInstance(context).isOnline(context));
	}

	private static void network(int type, State state) {
		// The detailed state is looked up by the plain state's name. CONNECTED, CONNECTING and
		// DISCONNECTED exist in both enums, so valueOf succeeds for them.
		NetworkInfo info = ShadowNetworkInfo.newInstance(DetailedState.valueOf(state.name()), type, 0, true, state);
		shadowOf(connectivity()).setActiveNetworkInfo(info);
	}

	private static ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}
}
