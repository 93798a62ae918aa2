// Stand-in for the ad service (not the real SDK): only the members FastCharger calls.
package com.google.android.gms.ads;

/** Told by an ad when something happens to it. */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
