package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;

/**
 * Stand-in for AppLovin MAX's native ad loader (the ad SDK is not rebuilt): it loads nothing and
 * records what was destroyed.
 */
public class MaxNativeAdLoader {
    public boolean destroyed;

    public void destroy(MaxAd ad) {
        ad.destroyed = true;
    }

    public void destroy() {
        destroyed = true;
    }
}
