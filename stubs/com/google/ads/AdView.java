// Stand-in for the legacy AdMob SDK's AdView: AdMob is an ad service that is not rebuilt here.
// It is an empty view of the ad's size that shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	
	final AdSize size;
	
	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
		this.size = size;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (size.width * density), widthMeasureSpec),
				resolveSize((int) (size.height * density), heightMeasureSpec));
	}
	
	/** No ad is fetched. */
	public void loadAd(AdRequest request) {
	}
	
	public void destroy() {
	}
}
