// Stand-in for the legacy AdMob SDK's AdRequest: AdMob is an ad service that is not rebuilt here.
package com.google.ads;

public class AdRequest {
}
