package com.fenlatec.rice.child.lie.detector;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/** Shows the true or false result.
 *
 *  @TAG The tag of this class
 * 
 *  @TRUE_FALSE_KEY This is the key for getting SharedPreferences two keys for each boolean value.
 *  @_TRUE_KEY The key for the true response.
 *  @_FALSE_KEY The key for the false response.
 * 
 *  @_true The String for the true response.
 *  @_false The String for the false response.
 * 
 * @_TRUE_COLOR_KEY Key for saving the preference of the true color
 * @_FALSE_COLOR_KEY Key for saving the preference of the false color
 * 
 * @_true_color The int value of the true color
 * @_false_color The int value of the false color
 * 
 * @_PROGRESS_TRUE_KEY The key for the true vibration seekbar
 * @_PROGRESS_FALSE_KEY The key for the false vibration seekbar
 * 
 * @_progress_false The int custom value of the false seekbar
 * @_progress_true The int custom value of the true seekbar
 * 
 *	@txt_result The TextView that the user touches to go back to the main menu
 *	@vib The vibrator that vibrates the phone
 * 
 */
public class TrueFalseResult extends Activity {
	
	String TAG = "TrueFalse";
	
	/**
	 * This is the same file and the same keys that Settings writes, so they must stay in step with
	 * it.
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
	
	String _PROGRESS_TRUE_KEY = "progress_true";
	String _PROGRESS_FALSE_KEY = "progress_false";
	
	int _progress_true = 0;
	int _progress_false = 50;
	
	TextView txt_result;
	
	Vibrator vib;
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.true_false_result_layout);
		
		//Layout
		txt_result = (TextView) findViewById(R.id.txt_result);
		vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		//Get the Preferences
		LoadPreferences();
		
		//Intent from Waiting Activity
		final Bundle extras = getIntent().getExtras();
		// Without extras the view keeps its layout text and color, and nothing vibrates.
		if(extras != null)
		{
			// Reading through toString accepts the int that Waiting sends as well as a String.
			String result = extras.get("result").toString();
			int i = Integer.parseInt(result);
			
			// 1 means true and 0 means false. Any other value, such as the -1 Waiting sends when
			// it received nothing, matches neither case and leaves the screen as laid out.
			switch(i){
			case 1:
				//true
				txt_result.setBackgroundColor(_true_color);
				// An empty saved response falls back to the built-in string resource.
				if(_true.length() > 0){
					txt_result.setText(_true);
				}else{
				txt_result.setText(getString(R.string.main_true));
				}
				txt_result.setTextColor(Color.BLACK);
				
				// Duration is progress times 10 ms. The default true progress of 0 gives no
				// vibration; the default false progress of 50 gives 500 ms.
				vib.vibrate(_progress_true * 10);
				
				break;
			
			case 0:
				//false
				txt_result.setBackgroundColor(_false_color);
				if(_false.length() > 0){
					txt_result.setText(_false);
				}else{
				txt_result.setText(getString(R.string.main_false));
				}
				txt_result.setTextColor(Color.BLACK);
				
				vib.vibrate(_progress_false * 10);
				
				break;
			}
		}
		
		txt_result.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v){
				// The earlier screens finished themselves, so this returns to the menu.
				finish();
			}
			
		});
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
		
		_progress_true = sp.getInt(_PROGRESS_TRUE_KEY, _progress_true);
		_progress_false = sp.getInt(_PROGRESS_FALSE_KEY, _progress_false);
	}
}
