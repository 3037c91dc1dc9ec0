package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's loaded ad (the ad SDK is not rebuilt): it only knows whether it
 * was destroyed.
 */
public class MaxAd {
    public boolean destroyed;
}
