/*
 * Relays TaurusX native events to a TxNativeAd. Load failures go to its load callback with the
 * code and message copied, and clicks and impressions go to onAdClicked and onAdShowed on its
 * native ad callback.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.taurusx.tax.api.OnTaurusXNativeListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXNativeAds;

class TxNativeAdListener implements OnTaurusXNativeListener {

  final TxNativeAd ad;

  public TxNativeAdListener(TxNativeAd ad) {
    this.ad = ad;
  }

  @Override
  public void onAdFailedToLoad(TaurusXAdError error) {
    if (ad.mCallback != null) {
      ad.mCallback.onFailure(new PAGMErrorModel(error.getCode(), error.getMessage()));
    }
  }

  @Override
  public void onAdLoaded(TaurusXNativeAds nativeAds) {

  }

  @Override
  public void onClicked() {
    // The null checks skip events that arrive before the ad callback is set.
    if (ad.pagmNativeAdCallback != null) {
      ad.pagmNativeAdCallback.onAdClicked();
    }
  }

  @Override
  public void onImpression() {
    if (ad.pagmNativeAdCallback != null) {
      ad.pagmNativeAdCallback.onAdShowed();
    }
  }

}
