package com.fenlatec.rice.child.lie.detector;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

/** Tells the user how to use the detector.
 *
 */
public class Tutorial extends SherlockActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial_layout);
	}
}
