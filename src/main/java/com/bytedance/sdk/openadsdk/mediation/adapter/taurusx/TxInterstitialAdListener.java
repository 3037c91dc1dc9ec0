/*
 * Relays TaurusX interstitial events to a TxInterstitialAd. Load failures reach the load callback,
 * and close, show, show failure and click reach the interstitial ad callback, with close mapped to
 * onAdDismissed and shown mapped to onAdShowed.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.taurusx.tax.api.OnTaurusXInterstitialListener;
import com.taurusx.tax.api.TaurusXAdError;

class TxInterstitialAdListener implements OnTaurusXInterstitialListener {

  final TxInterstitialAd ad;

  public TxInterstitialAdListener(TxInterstitialAd ad) {
    this.ad = ad;
  }

  @Override
  public void onAdClosed() {
    // Each event checks the ad callback for null, so events that arrive before it is set are
    // dropped.
    if (ad.pagmInterstitialAdCallback != null) {
      ad.pagmInterstitialAdCallback.onAdDismissed();
    }
  }

  @Override
  public void onAdFailedToLoad(TaurusXAdError error) {
    if (ad.mCallback != null) {
      ad.mCallback.onFailure(new PAGMErrorModel(error.getCode(), error.getMessage()));
    }
  }

  @Override
  public void onAdLoaded() {

  }

  @Override
  public void onAdShowFailed(TaurusXAdError error) {
    if (ad.pagmInterstitialAdCallback != null) {
      // The TaurusX error's code and message become the PAGM error model unchanged.
      ad.pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(error.getCode(), error.getMessage()));
    }
  }

  @Override
  public void onAdClicked() {
    if (ad.pagmInterstitialAdCallback != null) {
      ad.pagmInterstitialAdCallback.onAdClicked();
    }
  }

  @Override
  public void onAdShown() {
    if (ad.pagmInterstitialAdCallback != null) {
      ad.pagmInterstitialAdCallback.onAdShowed();
    }
  }

}
