/*
 * Wraps a TaurusX interstitial as a PAGM interstitial ad. It keeps the configuration and load
 * callback given at construction and reports readiness from the held TaurusX interstitial.
 * TxInterstitialAdListener uses mCallback to report load failures.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.taurusx.tax.api.TaurusXInterstitialAds;

import java.util.Map;

public class TxInterstitialAd extends PAGMInterstitialAd {

  private TaurusXInterstitialAds mTaurusXInterstitialAds;
  private final PAGMInterstitialAdConfiguration mConfiguration;
  /**
   * Package-private so that TxInterstitialAdListener can reach it.
   */
  final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;

  public TxInterstitialAd(PAGMInterstitialAdConfiguration configuration,
                          PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
    mConfiguration = configuration;
    mCallback = callback;
  }

  @Override
  public void loadAd() {

  }

  @Override
  public void showAd(Activity activity, Map<String, Object> localExtra) {

  }

  @Override
  public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
    // The ad counts as ready only when a TaurusX interstitial is held and it reports isReady;
    // before one exists, the status is not ready.
    if (mTaurusXInterstitialAds != null && mTaurusXInterstitialAds.isReady()) {
      return PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
    }
    return PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
  }

}
