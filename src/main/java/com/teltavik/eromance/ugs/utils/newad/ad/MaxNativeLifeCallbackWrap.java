package com.teltavik.eromance.ugs.utils.newad.ad;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import app.novel.android.main.util.common.LogUtils;

import java.util.HashMap;

public final class MaxNativeLifeCallbackWrap implements LifecycleEventObserver {
  public final MaxNativeAdLoader adLoader;
  public final MaxAd maxAd;
  public final LifecycleOwner owner;
  public final HashMap<MaxNativeAdLoader, MaxNativeLifeCallbackWrap> loaderMap;

  public MaxNativeLifeCallbackWrap(LifecycleOwner owner, MaxNativeAdLoader adLoader, MaxAd maxAd,
      HashMap<MaxNativeAdLoader, MaxNativeLifeCallbackWrap> loaderMap) {
    this.owner = owner;
    this.adLoader = adLoader;
    this.maxAd = maxAd;
    this.loaderMap = loaderMap;
    LogUtils.debug("ad_recycler", "init ad:" + adLoader + "  max:" + maxAd + "  obj:" + owner);
    owner.getLifecycle().addObserver(this);
  }

  public final HashMap<MaxNativeAdLoader, MaxNativeLifeCallbackWrap> getLoaderMap() {
    return loaderMap;
  }

  public final MaxAd getMaxAd() {
    return maxAd;
  }

  public final MaxNativeAdLoader getAdLoader() {
    return adLoader;
  }

  public final LifecycleOwner getOwner() {
    return owner;
  }

  @Override
  public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    switch (event) {
      case ON_DESTROY:
        try {
          LogUtils.debug("ad_recycler", "mNativeLoaderWeak destroy ad:" + adLoader + " max:" + maxAd + " owner:" + owner+ "  hasmap size:" + loaderMap.size());
          MaxNativeAdLoader maxNativeAdLoader = this.adLoader;
          if (maxNativeAdLoader != null) {
            if (getMaxAd() != null) {
              maxNativeAdLoader.destroy(getMaxAd());
            } else {
              maxNativeAdLoader.destroy();
            }
            getLoaderMap().remove(getAdLoader());
            getOwner().getLifecycle().removeObserver(this);
          }
        } catch (Exception e) {
          LogUtils.error("ad_recycler", "mNativeLoaderWeak destroy ad:" + adLoader+ " max" + maxAd + " owner:" + owner + "  hasmap" + loaderMap .size());
        }
        break;
    }
  }
}
