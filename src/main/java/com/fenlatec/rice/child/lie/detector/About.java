/*
 * Shows an about screen whose two buttons hand off to other apps: one opens a mail app addressed
 * to a string resource, the other opens a fixed web page in a browser.
 */
package com.fenlatec.rice.child.lie.detector;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockActivity;

public class About extends SherlockActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
		
		// Built once here and declared final so the contact listener below can reuse it on every
		// click.
		final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",getString(R.string.about_email), null));
		
		Button btn_contactMe = (Button)findViewById(R.id.btn_contactMe);
		btn_contactMe.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each click rewrites the same subject extra on that shared intent, so repeat
				// clicks send one subject.
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, getApplicationContext().getString(R.string.app_name));
				startActivity(emailIntent);										
			}	
		});
		
		Button btn_site = (Button) findViewById(R.id.btn_site);
		btn_site.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v){
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sample-site.example"));
				startActivity(browserIntent);
			}
		});
	}
}
