package com.fenlatec.rice.child.lie.detector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

/** Shows a waiting screen before the result.
 *
 * @PUB_ID The publisher id for the ads
 * 
 * @result The int for the result true or false. If the result is 1 it is true. If 0 then as you could
 * guess its false
 * @AdView The AdView for displaying ads
 *
 */
public class Waiting extends Activity{
	
	AdView adView;
	Timer timer;
	String PUB_ID = "YOUR_ADMOB_PUBLISHER_ID";
	
	/**
	 * This stays -1 when no extras arrive, and TrueFalseResult then matches neither outcome.
	 */
	int result = -1;
	
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		
		setContentView(R.layout.waiting_layout);
		
        adView = new AdView(this, AdSize.IAB_BANNER, PUB_ID);
        LinearLayout ll = (LinearLayout)findViewById(R.id.ll_big_ad);
        ll.addView(adView);  
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
		
		final Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			// The incoming extra is a String tag; it is parsed here and forwarded as an int.
			String s = extras.get("result").toString();
			result = Integer.parseInt(s);
		}
		
		timer = new Timer();
		// This fires once after 2500 ms, that is 2.5 s, on the Timer's own thread rather than the
		// UI thread.
		timer.schedule(new TimerTask(){

			@Override
			public void run() {
				startTrueFalseResult();
			}
			
		},  2500);
	}
	
	private void startTrueFalseResult(){
		Intent intent = new Intent(getApplicationContext(), TrueFalseResult.class);
		intent.putExtra("result", result);
		startActivity(intent);
		// Finishing keeps this screen off the back stack, so the result screen returns to the
		// menu.
		finish();
	}
	
	@Override	
	public void onDestroy() {
		// Leaving before the result, by back, drops the pending result screen.
		timer.cancel();
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}


}
