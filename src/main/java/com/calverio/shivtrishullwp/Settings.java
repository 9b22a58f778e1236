/*
 * Preference screen for the wallpaper that also shows a bundled HTML page and starts the ad
 * notification load. onCreate points the preference manager at the "preferences" file, inflates
 * the entries, registers the activity for preference changes and wires up click handling, and
 * onDestroy unregisters it, so the two must stay paired. Clicks on the suggestion entry open an
 * email chooser through the inner listener, while the activity itself opens a store search for the
 * more-wallpapers entry.
 */
package com.calverio.shivtrishullwp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pad.android.xappad.AdController;

public class Settings extends PreferenceActivity implements Preference.OnPreferenceClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String MORE_WALLPAPER_KEY = "wallpaper_morewallpaper";

    PreferenceScreen prefs;
    WebView webview;
    Preference suggestImage;

    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle icicle) {

        super.onCreate(icicle);
        // Must run before addPreferencesFromResource so the inflated entries read and write this
        // named file instead of the default one.
        getPreferenceManager().setSharedPreferencesName("preferences");
        addPreferencesFromResource(R.xml.preferences);
        // The preference store holds this activity as a listener, and the matching unregister in
        // onDestroy keeps it from outliving the screen.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        prefs = getPreferenceScreen();
        // The preferences XML must define this key, otherwise findPreference returns null and the
        // next line throws.
        suggestImage = prefs.findPreference("suggestImage");
        suggestImage.setOnPreferenceClickListener(new suggestImageListener());
        // Handled by this activity's onPreferenceClick, which tells entries apart by key.
        findPreference(MORE_WALLPAPER_KEY).setOnPreferenceClickListener(this);
        
        setContentView(R.layout.main);
        final LinearLayout layout= findViewById(R.id.splashlayout);
        webview = findViewById(R.id.htmlwebview);
        // The screen behind the page shows through.
        webview.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.loadUrl("file:///android_asset/www/sample.html");

		// Posting queues the ad notification load on the UI thread, so it runs after onCreate has
		// returned and the layout is set.
		layout.post(new Runnable() {
			public void run() {

				/**
				 * You must initialize AdController below
				 * To intiailize AdController use the line given below.
				 * AdController myController=new AdController(this,"Your Developer_ID");
				*/
				AdController myController =  new AdController(Settings.this,"YOUR_DEVELOPER_ID");
			    myController.setAsynchTask(true);
				myController.loadNotification();
				
  			}
		});
       
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Don't know yet what to do here for prefs changes.
    }

    /**
     * Builds a plain-text send intent with a recipient, a subject and an opening line, and wraps
     * it in a chooser so the user picks the mail app; returning true marks the click as handled.
     */
    class suggestImageListener implements Preference.OnPreferenceClickListener {
        public boolean onPreferenceClick(Preference preference) {

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@wallpaperstudio.example"});
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Shiv Trishul Live Wallpaper Suggestion");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I would like to suggest: ");
            startActivity(Intent.createChooser(sendIntent, "Send email in:"));
            return true;
        }
    }

	/**
	 * Returns false for any other key so the default click handling still runs.
	 */
	public boolean onPreferenceClick(Preference pref) {

		if (pref.getKey().equals(MORE_WALLPAPER_KEY)) {

			// Open the store search listing more wallpapers
			final Uri marketUri = Uri
					.parse("https://play.google.com/store/search?q=wallpaperstudio");
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);

			startActivity(marketIntent);
			return true;
		}

		return false;
	}
    
}
