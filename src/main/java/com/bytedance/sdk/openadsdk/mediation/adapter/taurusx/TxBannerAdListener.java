/*
 * Forwards TaurusX banner events to a TxBannerAd. Load failures go to its load callback, and
 * click, close and show go to its banner ad callback, where close maps to onAdDismissed and shown
 * maps to onAdShowed.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.taurusx.tax.api.OnTaurusXBannerListener;
import com.taurusx.tax.api.TaurusXAdError;

class TxBannerAdListener implements OnTaurusXBannerListener {

  final TxBannerAd ad;

  public TxBannerAdListener(TxBannerAd ad) {
    this.ad = ad;
  }

  @Override
  public void onAdClicked() {
    // The ad callback may not be set yet, so each event checks it for null first.
    if (ad.pagmBannerAdCallback != null) {
      ad.pagmBannerAdCallback.onAdClicked();
    }
  }

  @Override
  public void onAdClosed() {
    if (ad.pagmBannerAdCallback != null) {
      ad.pagmBannerAdCallback.onAdDismissed();
    }
  }

  @Override
  public void onAdFailedToLoad(TaurusXAdError error) {
    if (ad.mCallback != null) {
      // The TaurusX error code and message are copied unchanged.
      ad.mCallback.onFailure(new PAGMErrorModel(error.getCode(), error.getMessage()));
    }
  }

  @Override
  public void onAdLoaded() {

  }

  @Override
  public void onAdShown() {
    if (ad.pagmBannerAdCallback != null) {
      ad.pagmBannerAdCallback.onAdShowed();
    }
  }
}
