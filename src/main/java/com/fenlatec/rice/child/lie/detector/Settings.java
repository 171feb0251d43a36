package com.fenlatec.rice.child.lie.detector;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.fenlatec.rice.child.lie.detector.ColorPickerDialog.OnColorChangedListener;

/** The settings screen for the custom responses, colors and vibrations.
 *
 *  @AdView The AdView that will display ads to the user
 *  
 *  @TRUE_FALSE_KEY The key to the SharedPreferences for user's responses to true/false
 *  @_TRUE_KEY The key to the SharedPreferences for user's true response
 *  @_FALSE_KEY The key to the SharedPreferences for user's false response
 *  
 *  @_true This is the String of the true response
 *  @_false This is the String of the false response
 * 
 * @vib This is the vibrator for true and false
 * 
 * @_true_color The default color of the true response
 * @_false_color The defualt color of the false response
 * 
 * @PUB_ID The publisher id for the ads
 * 
 * @btn_save Button to save the settings
 * @sb_true Seekbar for true vibration
 * @sb_false Seekbar for false vibration
 * @btn_true_color Color for true response
 * @btn_false_color Color for false response
 *
 * @_PROGRESS_TRUE_KEY  Key for true seekbar
 * @_PROGRESS_FALSE_KEY Key for false seekbar
 * 
 * @_progress_true The int of the true seekbar
 * @_progress_false The int of the false seekbar
 * 
 * @sb_listener Seekbar listener for the true and false vibrations
 * @btn_listener OnClickListener for save and colors
 * @trueColorChangedListener Listens on change for true color
 * @falseColorChangedListener Listens on change for false color
 * 
 */
public class Settings extends SherlockActivity {
	
	AdView adView;
	
	/**
	 * This file name is shared with ChooseOutcome and TrueFalseResult. Changing it or any key
	 * below hides saved settings from those screens.
	 */
	String TRUE_FALSE_KEY = "key";

	
	String _TRUE_KEY = "trueKey";
	String _FALSE_KEY = "falseKey";
	String _true = "";
	String _false = "";	   
	Vibrator vib;
	
	String _TRUE_COLOR_KEY = "trueColorKey";
	String _FALSE_COLOR_KEY = "falseColorKey";
	int _true_color = Color.GREEN;
	int _false_color = Color.RED;
	String PUB_ID = "YOUR_ADMOB_PUBLISHER_ID";
	
	String _PROGRESS_TRUE_KEY = "progress_true";
	String _PROGRESS_FALSE_KEY = "progress_false";
	
	/**
	 * These defaults apply until a value is saved, and LoadPreferences falls back to them.
	 * Vibration lasts the progress times 10 ms, so 0 gives none and 50 gives 500 ms.
	 */
	int _progress_true = 0;
	int _progress_false = 50;
	
	EditText etxt_true;
	EditText etxt_false;
	
	Button btn_save;
	Button btn_true_color;
	Button btn_false_color;
	
	SeekBar sb_true;
	SeekBar sb_false;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_layout);
		
		etxt_true = (EditText)findViewById(R.id.etxt_true);
		etxt_false = (EditText)findViewById(R.id.etxt_false);
		
		btn_save = (Button)findViewById(R.id.btn_save);
		btn_true_color = (Button)findViewById(R.id.btn_true_color);
		btn_false_color = (Button)findViewById(R.id.btn_false_color);
		btn_save.setOnClickListener(btn_listener);
		btn_true_color.setOnClickListener(btn_listener);
		btn_false_color.setOnClickListener(btn_listener);
		
		sb_true = (SeekBar)findViewById(R.id.sb_true);
		sb_false = (SeekBar)findViewById(R.id.sb_false);
		
		// The vibrator is used to preview a seek bar's length when the bar is released.
		vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);		
		
		sb_true.setOnSeekBarChangeListener(sb_listener);
		sb_false.setOnSeekBarChangeListener(sb_listener);
				
        adView = new AdView(this, AdSize.BANNER, PUB_ID);
        LinearLayout ll = (LinearLayout)findViewById(R.id.ll_adview);
        ll.addView(adView);  
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
        
        // Load must come before Set, because SetPreferences only pushes the fields into the views.
        LoadPreferences();
		SetPreferences();
	}
	
	/*----------------------Methods------------------------------------*/
	
	/**This method will set the user's preference
	 * 
	 */
	public void SetPreferences(){
		if(_true.length() > 0){
			etxt_true.setText(_true);
		}
		if(_false.length() > 0){
			etxt_false.setText(_false);
		}
		
		btn_true_color.setBackgroundColor(_true_color);
		btn_false_color.setBackgroundColor(_false_color);
		
		// setProgress here reports fromUser as false, so the seek bar listener does not treat it
		// as an edit.
		sb_true.setProgress(_progress_true);
		sb_false.setProgress(_progress_false);
	}
		
	/*-----------------------------------------Listeners--------------------------------------*/
	
	/**This gets the TAG/int from the view that calls it.
	 * Depending on the TAG will always change the variable with
	 * the seekbar progress
	 */
	private OnSeekBarChangeListener sb_listener = new OnSeekBarChangeListener(){

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Only user drags update the fields. Tag 1 is the true bar and tag 2 the false bar;
			// other tags are ignored, and a non-numeric tag throws.
			if(fromUser){
				String sTag = seekBar.getTag().toString();
				int TAG = Integer.parseInt(sTag);
				
				if(TAG == 1){
					//true
					_progress_true = progress;
					
				}else if(TAG == 2){
					//false
					_progress_false = progress;
					
				}
			}
		}
		

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}


		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			int progress = seekBar.getProgress();
			// This previews the chosen length on release at 10 ms per step. For example, progress
			// 30 vibrates for 300 ms.
			vib.vibrate(progress * 10);
		}
		
	};
	
	/**This invoke methods depending which button was clicked
	 * depending on the TAG/int
	 */
	private OnClickListener btn_listener = new OnClickListener(){

		@Override
		public void onClick(View v) {
			String sTag = v.getTag().toString();
			int TAG = Integer.parseInt(sTag);
			
			// The tags are 1 save, 2 true color, 3 false color; any other tag does nothing.
			switch(TAG){
			case 1:
				// Empty text is saved as an empty string. The other screens treat that as no
				// custom response and show their default text.
				SavePreference(_TRUE_KEY, etxt_true.getText().toString());
				SavePreference(_FALSE_KEY, etxt_false.getText().toString());
				
				// Colors and progress live only in fields until this point, so leaving without
				// saving discards them.
				SavePreference(_TRUE_COLOR_KEY, _true_color);
				SavePreference(_FALSE_COLOR_KEY, _false_color);
				
				SavePreference(_PROGRESS_TRUE_KEY, _progress_true);
				SavePreference(_PROGRESS_FALSE_KEY, _progress_false);
				
				Toast.makeText(getApplicationContext(), getString(R.string.settings_save_toast), Toast.LENGTH_SHORT).show();
				// Each SavePreference call has already committed by now, so closing loses nothing.
				finish();
			
			break;
			case 2:
				//true color
			    new ColorPickerDialog(Settings.this, trueColorChangedListener, _true_color).show();	
			    
			    break;
			case 3:
				//false color
				new ColorPickerDialog(Settings.this, falseColorChangedListener, _false_color).show();	
				
				break;
			
			}
		}
		
	};
	
	//Listeners for the color picker dialogs
	public OnColorChangedListener trueColorChangedListener = new OnColorChangedListener() {
		public void colorChanged(final int color) {
			// The picked color is kept in the field and shown on the button, but it is stored only
			// when Save is pressed.
			_true_color = color;
			btn_true_color.setBackgroundColor(color);
		}
	};
	
	public OnColorChangedListener falseColorChangedListener = new OnColorChangedListener() {
		public void colorChanged(final int color) {
			_false_color = color;
			btn_false_color.setBackgroundColor(color);
		}
	};
	
	/**Saves preference as a String
	 * 
	 * @param key The key for the String
	 * @param value The value of the String
	 */
	public void SavePreference(String key, String value){
		// Each call opens its own editor and commits synchronously, so one save press means six
		// separate writes.
		SharedPreferences sp = getSharedPreferences(TRUE_FALSE_KEY, MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		
		editor.commit();
	}
	
	/**Saves preference as an int
	 * 
	 * @param key The key for the int
	 * @param value  The value for the int
	 */
	public void SavePreference(String key, int value){
		
		SharedPreferences sp = getSharedPreferences(TRUE_FALSE_KEY, MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		
		editor.commit();
	}
	
	/**This will load the preference that the user set
	 * 
	 */
	public void LoadPreferences(){
		// The progress defaults are the current field values, so this must run before anything
		// changes them. Empty string defaults mean no custom response.
		SharedPreferences sp = getSharedPreferences(TRUE_FALSE_KEY, MODE_PRIVATE);
		_true = sp.getString(_TRUE_KEY, "");
		_false = sp.getString(_FALSE_KEY, "");	
		
		_true_color = sp.getInt(_TRUE_COLOR_KEY, Color.GREEN);
		_false_color = sp.getInt(_FALSE_COLOR_KEY, Color.RED);
		
		_progress_true = sp.getInt(_PROGRESS_TRUE_KEY, _progress_true);
		_progress_false = sp.getInt(_PROGRESS_FALSE_KEY, _progress_false);
	}
	
	@Override	
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
