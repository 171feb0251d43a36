// Stand-in for the legacy AdMob SDK's AdSize: AdMob is an ad service that is not rebuilt here.
package com.google.ads;

public class AdSize {
	
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize IAB_BANNER = new AdSize(300, 250);
	
	/** The size of the ad in dp */
	final int width;
	final int height;
	
	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
