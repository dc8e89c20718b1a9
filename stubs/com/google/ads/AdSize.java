// Stand-in for the AdMob SDK, which no registry serves.
package com.google.ads;

public class AdSize {
	/**
	 * This BANNER has no size; the SDK's is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();
}
