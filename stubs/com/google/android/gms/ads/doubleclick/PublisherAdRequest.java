// Stand-in for the ad service (not the real SDK): only the members FastCharger calls.
package com.google.android.gms.ads.doubleclick;

/** A request for an interstitial ad; it carries nothing here. */
public final class PublisherAdRequest {
	private PublisherAdRequest() {
	}

	public static final class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
