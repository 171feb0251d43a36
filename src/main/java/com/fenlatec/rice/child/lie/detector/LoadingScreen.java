package com.fenlatec.rice.child.lie.detector;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/** The main menu of the app.
 *
 *  @AdView The AdView that will display ads to the user
 *   
 *  @PUB_ID The publisher id for the ads
 *  
 *  @txt_begin This is the TextView which starts the detector
 *  @btn_about This is the Button that will take you to a screen about the author
 *  @btn_tutorial This Button displays a tutorial for the user
 *  @btn_more This Button opens up Google Play for author's other apps
 *  @btn_settings This Button can be used to enter custom responses or change the colors and vibrations
 *  @btn_share This Button will allow the user to share the app with another by email, facebook, etc
 *  
 *  @btn_listener This is the OnClickListener for all their buttons
 *  
 *
 */
public class LoadingScreen extends SherlockActivity {
	
	AdView adView;
	String PUB_ID = "YOUR_ADMOB_PUBLISHER_ID";
	
	TextView txt_begin;
	Button btn_about;
	Button btn_tutorial;
	Button btn_more;
	Button btn_settings;
	Button btn_share;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_layout);
		
		txt_begin = (TextView)findViewById(R.id.txt_begin);
		btn_about = (Button)findViewById(R.id.btn_about);
		btn_tutorial = (Button)findViewById(R.id.btn_tutorial);
		btn_more = (Button)findViewById(R.id.btn_more);
		btn_settings = (Button)findViewById(R.id.btn_settings);
		btn_share = (Button)findViewById(R.id.btn_share);
		
		txt_begin.setOnClickListener(btn_listener);
		btn_about.setOnClickListener(btn_listener);
		btn_tutorial.setOnClickListener(btn_listener);
		btn_more.setOnClickListener(btn_listener);
		btn_settings.setOnClickListener(btn_listener);
		btn_share.setOnClickListener(btn_listener);
		
        adView = new AdView(this, AdSize.BANNER, PUB_ID);
        LinearLayout ll = (LinearLayout)findViewById(R.id.ll_adview);
        ll.addView(adView);  
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
		
	}
	
	/*------------------------------------------------Listeners---------------------------------*/
	
	/**This onClickListener checks all of the buttons and does each
	 * buttons function
	 */
	private OnClickListener btn_listener = new OnClickListener(){

		@Override
		public void onClick(View v) {
			// Every view on this listener needs an integer tag. A missing or non-numeric tag
			// throws here.
			String tag = v.getTag().toString();
			int TAG = Integer.parseInt(tag);
			
			// The layout tags map as follows: 1 more apps, 2 settings, 3 tutorial, 4 about, 5
			// begin, 6 share. Any other tag does nothing.
			switch(TAG){
				case 6:
					//Share
					
					Intent share_intent = new Intent(Intent.ACTION_SEND);
					share_intent.setType("text/plain");
					share_intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
					String message = getString(R.string.share_message) + " " + "https://play.google.com/store/apps/developer?id=Sample+Developer";
					share_intent.putExtra(Intent.EXTRA_TEXT, message);
					// createChooser shows the picker every time, so no default share target takes
					// over.
					startActivity(Intent.createChooser(share_intent, getString(R.string.share_title)));
					
					break;
				case 5:
					//Begin detecting
					Intent activity = new Intent(getApplicationContext(), ChooseOutcome.class);
					// The menu is not finished here, so it stays under the detector screens and is
					// where the result screen returns.
					startActivity(activity);
					break;
				case 2:
					//settings
					Intent settings = new Intent(getApplicationContext(), Settings.class);
					startActivity(settings);					
					break;
				case 1:
					//more
					Intent more_apps = new Intent(Intent.ACTION_VIEW);
					
					// The store link comes from a string resource. ACTION_VIEW hands it to
					// whichever app handles that URI.
					String url = getString(R.string.android_market_link);
					more_apps.setData(Uri.parse(url));
					startActivity(more_apps);
					
					break;
				case 3:
					//tutorial
					Intent tutorial = new Intent(getApplicationContext(), Tutorial.class);
					startActivity(tutorial);
					
					break;
				case 4:
					//about
					Intent about = new Intent(getApplicationContext(), About.class);
					startActivity(about);
					
					break;
			}	
		}
		
	};

	@Override	
	public void onDestroy() {
		// The null check covers an onCreate that stopped before the ad view was created.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
