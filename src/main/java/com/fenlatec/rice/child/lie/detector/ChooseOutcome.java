package com.fenlatec.rice.child.lie.detector;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/** This class lets the user pick the true or false outcome,
 *  showing the customized responses for true and false
 *  
 * @SharedPreferences This uses SharedPreferences to load the String of the true/false response.
 *
 * @TRUE_FALSE_KEY     This is the key to the SharedPreferences
 * 
 * @_TRUE_KEY The key for the true response String
 * @_FALSE_KEY  The key for the false response String 
 *
 */
public class ChooseOutcome extends Activity{

	/**
	 * This names the SharedPreferences file. It and the key strings below must match Settings and
	 * TrueFalseResult, which use the same file.
	 */
	String TRUE_FALSE_KEY = "key";
	
	String _TRUE_KEY = "trueKey";
	String _FALSE_KEY = "falseKey";
	String _true = "";
	String _false = "";	   
	
	String _TRUE_COLOR_KEY = "trueColorKey";
	String _FALSE_COLOR_KEY = "falseColorKey";
	int _true_color = Color.GREEN;
	int _false_color = Color.RED;
	
	String PUB_ID = "YOUR_ADMOB_PUBLISHER_ID";
	
	TextView txt_true;
	TextView txt_false;
	
	AdView adView;
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.choose_outcome_layout);
		
		//Layout
		txt_true = (TextView) findViewById(R.id.txt_true);
		txt_false = (TextView) findViewById(R.id.txt_false);
		
		// Both views share one listener. Each view's layout tag must be "1" for true or "0" for
		// false, because the later screens parse it as an int.
		txt_true.setOnClickListener(truth_listener);
		txt_false.setOnClickListener(truth_listener);
		
        adView = new AdView(this, AdSize.BANNER, PUB_ID);
        LinearLayout ll = (LinearLayout)findViewById(R.id.ll_adview);
        ll.addView(adView);  
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
        
        // Preferences must be loaded first, since SetPreferences only copies the fields into the
        // views.
        LoadPreferences();
		SetPreferences();
	}
	
	/*------------------------------------Listeners-------------------------------------*/
	
	/**This passes the tag of the one they clicked on
	 * in an Intent to the Waiting Class.
	 */
	private OnClickListener truth_listener = new OnClickListener(){

		@Override
		public void onClick(View v) {
			// A missing tag throws here. The string goes out as is, and Waiting parses it.
			String result = v.getTag().toString();
						
			Intent intent = new Intent(getApplicationContext(), Waiting.class);
            intent.putExtra("result", result);
            startActivity(intent);
            // Finishing here takes the picker off the back stack, so leaving the result returns to
            // the menu.
            finish();
		}
		
	};
	
	/*-------------------------Methods----------------------------------*/
	public void SetPreferences(){
		// An empty saved response means none was set, so the layout text stays.
		if(_true.length() > 0){
			txt_true.setText(_true);
		}
		if(_false.length() > 0){
			txt_false.setText(_false);
		}	
		txt_true.setBackgroundColor(_true_color);
		txt_false.setBackgroundColor(_false_color);
	}
	
	/**This will load the preference that the user set
	 * 
	 */
	public void LoadPreferences(){
		SharedPreferences sp = getSharedPreferences(TRUE_FALSE_KEY, MODE_PRIVATE);
		_true = sp.getString(_TRUE_KEY, "");
		_false = sp.getString(_FALSE_KEY, "");	
		
		_true_color = sp.getInt(_TRUE_COLOR_KEY, Color.GREEN);
		_false_color = sp.getInt(_FALSE_COLOR_KEY, Color.RED);
	}
	
	@Override	
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
 }
