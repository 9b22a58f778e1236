/*
 * Splash screen that stays up while an opt-in ad loads. onCreate checks connectivity: when offline
 * the activity finishes at once, and when online the ad load is posted to the layout and the
 * screen finishes when the opt-in callback fires. Meanwhile the back key is swallowed with a toast
 * so the user cannot leave early.
 */
package com.calverio.shivtrishullwp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pad.android.listener.AdOptinListener;
import com.pad.android.xappad.AdController;

public class Splash extends Activity {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	       // Only the first event of a back press is consumed; repeats from a held key go to the
	       // default handling.
	       if( (keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	            Toast.makeText(getBaseContext(),"Loading...Plz Wait!", Toast.LENGTH_LONG).show();           
	        return true;
	      }
	        return super.onKeyDown(keyCode, event);
	    }
	 
	@SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);     
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
        // isOnline checks through the context passed to it, not the one stored by getInstance.
        networkstatus status=networkstatus.getInstance(Splash.this);
        if(status.isOnline(this))
        {
        	setview();
        }
        else
        {
        	finish();
        }
        
    }

    
    /**
     * This method initialises AdController and loads the opt-in ad.
     */
    private void setview()
    {
        final LinearLayout layout= findViewById(R.id.splashlayout);
    	// Posted so the ad load starts on the UI thread after onCreate returns.
    	layout.post(new Runnable() {
			public void run() {
				
					AdController optinController = new AdController(Splash.this,"YOUR_DEVELOPER_ID");
					/**
					 *  You can now show a splash for the time being until ad gets loaded
					 *  and in its callback you can call finish() to remove the splash screen
					 */
					optinController.loadOptin(Splash.this,"YOUR_DEVELOPER_ID",new AdOptinListener() {			
						// Apart from the offline branch, this callback is the only path that ends
						// the splash.
						public void onAdOptin() {
							launchMain();
						}
						private void launchMain() {
							finish();
						}			
					});
				}
		});
        
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
    }

    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        
    }
}
