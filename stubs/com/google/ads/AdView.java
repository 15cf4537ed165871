// Stand-in for the ad SDK's AdView: the game only declares one and destroys it.
package com.google.ads;

public class AdView {
	/**
	 * Empty in this stub, unlike the SDK's AdView, which releases the ad.
	 */
	public void destroy() {
	}
}
