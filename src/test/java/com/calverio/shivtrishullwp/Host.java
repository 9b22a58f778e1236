/*
 * Finds the app's wallpaper service, settings activity and launcher activity as the platform
 * would, by querying the package manager against the manifest, and starts them under Robolectric.
 * The wallpaper path builds the service, which runs its load hooks. It then creates one wallpaper
 * engine and makes it visible, so the AndEngine engine is running when a test reads the scene. Ad
 * requests are read back from the ad controller's log tag. Preferences come from the same file the
 * settings screen writes.
 */
package com.calverio.shivtrishullwp;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.anddev.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app's parts as Android does, found through the manifest, and reads back what they show. */
final class Host {
	final BaseLiveWallpaperService wallpaper;
	final WallpaperService.Engine engine;

	private Host(BaseLiveWallpaperService wallpaper) {
		this.wallpaper = wallpaper;
		// The engine is created, given onCreate and then made visible, following the platform's
		// order. Visibility true is what starts mEngine through onResume.
		this.engine = wallpaper.onCreateEngine();
		// This call enables touch events, which tests that send touches rely on.
		engine.onCreate(null);
		engine.onVisibilityChanged(true);
	}

	/** The service that answers the wallpaper intent, created and made visible as the picker does. */
	static Host startWallpaper() throws Exception {
		Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE);
		// Takes the first service that answers the wallpaper intent. get(0) throws if the manifest
		// declares none, and asSubclass throws if that class is not a BaseLiveWallpaperService.
		Class<? extends BaseLiveWallpaperService> type = Class.forName(resolveWallpaper().serviceInfo.name)
				.asSubclass(BaseLiveWallpaperService.class);
		// create() runs BaseLiveWallpaperService.onCreate, so the engine, resources and scene
		// exist before the constructor makes the engine visible.
		return new Host(Robolectric.buildService(type, intent).create().get());
	}

	Scene scene() {
		return wallpaper.mEngine.getScene();
	}

	/** The wallpaper's settings activity, opened from its description as the picker does. */
	static Activity openSettings() throws Exception {
		// The settings activity name comes from the service's meta-data, which is why
		// resolveWallpaper asks for GET_META_DATA.
		WallpaperInfo info = new WallpaperInfo(context(), resolveWallpaper());
		return startActivity(new Intent().setClassName(info.getPackageName(), info.getSettingsActivity()));
	}

	/** The launcher's activity, started from its MAIN/LAUNCHER filter. */
	static Activity launch() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context().getPackageName());
		// Takes the first launcher activity of this package; if there is none, get(0) throws.
		ResolveInfo info = context().getPackageManager().queryIntentActivities(intent, 0).get(0);
		return startActivity(intent.setClassName(info.activityInfo.packageName, info.activityInfo.name));
	}

	static void boot() {
		context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Idling the main looper delivers the broadcast, so the receiver has already run when boot
		// returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static SharedPreferences preferences() {
		return context().getSharedPreferences(IslamicLiveWallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** What the ad SDK was asked for, in order. */
	static List<String> adRequests() {
		List<String> requests = new ArrayList<>();
		// Each message logged under the ad controller's tag becomes one entry, so tests see both
		// the order of requests and any repeats.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdController")) {
			requests.add(item.msg);
		}
		return requests;
	}

	private static Activity startActivity(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, post-create, resume and visible. The idle afterwards runs
		// anything those steps posted, such as the opt-in callback.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static ResolveInfo resolveWallpaper() {
		return context().getPackageManager()
				.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}
}
