// Stand-in for the ad service (not the real SDK): only the members FastCharger calls.
package com.google.android.gms.ads;

/** A request for a banner ad; it carries nothing here. */
public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
