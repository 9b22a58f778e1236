/*
 * Opens the wallpaper's settings screen the way the wallpaper picker does and drives it through
 * its preference list. It checks each list preference's starting value, the titles of the two
 * action rows, and the page loaded into the web view and its presence among the assets. It also
 * checks that a single async notification ad is requested. Other tests tap rows and read back the
 * result: a value stored in shared preferences and seen by a newly started wallpaper, or the
 * intent a row started.
 */
package com.calverio.shivtrishullwp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void opensWithTheSettingsThePageAndTheNotification() throws Exception {
		PreferenceActivity settings = (PreferenceActivity) Host.openSettings();

		for (String key : new String[] { "backgroundColor", "particleDirection", "particle", "particleColor", "logoColor" }) {
			assertEquals("1", ((ListPreference) settings.findPreference(key)).getValue());
		}
		assertEquals("Suggest", settings.findPreference("suggestImage").getTitle());
		assertEquals("More wallpapers", settings.findPreference(Settings.MORE_WALLPAPER_KEY).getTitle());
		String page = shadowOf((WebView) settings.findViewById(R.id.htmlwebview)).getLastLoadedUrl();
		assertEquals("file:///android_asset/www/sample.html", page);
		// Stripping the asset prefix turns the URL into an asset path. open throws if the page is
		// missing, so a broken page name fails here.
		assertNotNull(settings.getAssets().open(page.substring("file:///android_asset/".length())));
		assertEquals(List.of("notification for YOUR_DEVELOPER_ID (async)"), Host.adRequests());
	}

	@Test
	public void aChosenValueIsStoredWhereTheWallpaperReadsIt() throws Exception {
		PreferenceActivity settings = (PreferenceActivity) Host.openSettings();
		click(settings, "backgroundColor");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Item 2 is the third entry, stored as "3". A wallpaper reads that value as red 1, green
		// 0.4, blue 0.
		shadowOf(dialog).clickOnItem(2);
		// The preference closes its dialog through a post to the dialog's window, which the host
		// here never attaches: close it as that post would.
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("3", Host.preferences().getString("backgroundColor", null));
		// A wallpaper started afterwards picks up the stored value, which shows that the activity
		// and the service share one preferences file.
		assertEquals(0.4f, Host.startWallpaper().scene().getBackground().getGreen(), 0);
	}

	@Test
	public void suggestOpensAnEmailChooser() throws Exception {
		PreferenceActivity settings = (PreferenceActivity) Host.openSettings();
		click(settings, "suggestImage");

		// getNextStartedActivity returns the earliest intent started and not yet read, so the
		// chooser must be the first start after the tap.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] { "support@wallpaperstudio.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Shiv Trishul Live Wallpaper Suggestion", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Hey, I would like to suggest: ", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreWallpapersOpensTheStoreSearch() throws Exception {
		PreferenceActivity settings = (PreferenceActivity) Host.openSettings();
		click(settings, Settings.MORE_WALLPAPER_KEY);

		Intent view = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/search?q=wallpaperstudio"), view.getData());
	}

	/** Taps the preference's row in the screen's list, as a user does. */
	private static void click(PreferenceActivity settings, String key) {
		ListView list = settings.getListView();
		Preference preference = settings.findPreference(key);
		// Rows are matched by identity with the preference object, not by key. performItemClick
		// goes through the list's click listener as a tap would. A preference with no row fails
		// with an AssertionError.
		for (int position = 0; position < list.getCount(); position++) {
			if (list.getItemAtPosition(position) == preference) {
				list.performItemClick(null, position, position);
				return;
			}
		}
		throw new AssertionError("no row for " + key);
	}
}
