/*
 * Relays TaurusX rewarded events to a TxRewardedAd. Load failures go to its load callback, while
 * click, close, show, show failure and reward outcomes go to its reward ad callback. Each of those
 * events checks that callback for null first, so events that arrive before it is set are dropped.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.taurusx.tax.api.OnTaurusXRewardListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXRewardedAds;

class TxRewardedAdListener implements OnTaurusXRewardListener {

  final TxRewardedAd ad;

  public TxRewardedAdListener(TxRewardedAd ad) {
    this.ad = ad;
  }

  @Override
  public void onAdClicked() {
    if (ad.pagmRewardAdCallback != null) {
      ad.pagmRewardAdCallback.onAdClicked();
    }
  }

  @Override
  public void onAdClosed() {
    if (ad.pagmRewardAdCallback != null) {
      ad.pagmRewardAdCallback.onAdDismissed();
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
    if (ad.pagmRewardAdCallback != null) {
      // The code and message of the TaurusX error carry over unchanged.
      ad.pagmRewardAdCallback.onAdShowFailed(new PAGMErrorModel(
              error.getCode(), error.getMessage()));
    }
  }

  @Override
  public void onAdShown() {
    if (ad.pagmRewardAdCallback != null) {
      ad.pagmRewardAdCallback.onAdShowed();
    }
  }

  @Override
  public void onRewardFailed() {
    if (ad.pagmRewardAdCallback != null) {
      // onRewardFailed receives no error to convert, so a fixed model with code 0 is sent.
      ad.pagmRewardAdCallback.onUserEarnedRewardFail(new PAGMErrorModel(0, ""));
    }
  }

  @Override
  public void onRewarded(TaurusXRewardedAds.RewardItem item) {
    if (ad.pagmRewardAdCallback != null) {
      // The TaurusX item's amount and type are passed, in that order, into a new PAGMRewardItem.
      ad.pagmRewardAdCallback.onUserEarnedReward(
              new PAGMRewardItem(item.getAmount(), item.getType()));
    }
  }

  @Override
  public void onVideoCompleted() {

  }

  @Override
  public void onVideoStart() {

  }

}
