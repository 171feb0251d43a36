package com.fenlatec.rice.child.lie.detector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/** A dialog that lets the user pick a color.
 *
 *  @mListener Is handed the color the user picked
 *  @mInitialColor The color the dialog was opened with, shown on top
 *  @HUES How many colors the dialog offers
 *  @SIZE The height of the color areas in pixels
 *
 */
public class ColorPickerDialog extends Dialog {
	
	public interface OnColorChangedListener {
		void colorChanged(int color);
	}
	
	OnColorChangedListener mListener;
	int mInitialColor;
	
	int HUES = 12;
	int SIZE = 96;
	
	public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
		super(context);
		mListener = listener;
		mInitialColor = initialColor;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.color_picker_title);
		
		LinearLayout ll = new LinearLayout(getContext());
		ll.setOrientation(LinearLayout.VERTICAL);
		
		View current = new View(getContext());
		current.setBackgroundColor(mInitialColor);
		ll.addView(current, LinearLayout.LayoutParams.MATCH_PARENT, SIZE);
		
		// One area for each hue around the color wheel. The color rides in the tag.
		LinearLayout hues = new LinearLayout(getContext());
		for(int i = 0; i < HUES; i++){
			int color = Color.HSVToColor(new float[]{360f * i / HUES, 1, 1});
			View hue = new View(getContext());
			hue.setBackgroundColor(color);
			hue.setTag(color);
			hue.setOnClickListener(color_listener);
			hues.addView(hue, new LinearLayout.LayoutParams(0, SIZE, 1));
		}
		ll.addView(hues);
		
		setContentView(ll);
	}
	
	/*------------------------------------Listeners-------------------------------------*/
	
	/**Hands the color of the area that was touched on and closes
	 */
	private View.OnClickListener color_listener = new View.OnClickListener(){
		
		@Override
		public void onClick(View v) {
			mListener.colorChanged((Integer) v.getTag());
			dismiss();
		}
		
	};
}
