// Stand-in for the AdMob SDK, which no registry serves: an ad request that carries nothing.
package com.google.ads;

public class AdRequest {
}
