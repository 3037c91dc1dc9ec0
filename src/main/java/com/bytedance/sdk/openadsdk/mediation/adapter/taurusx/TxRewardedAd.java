/*
 * Wraps a TaurusX rewarded ad as a PAGM reward ad. The adapter's loadRewardAd builds it with the
 * configuration and load callback and calls loadAd right away. Readiness reflects the held TaurusX
 * rewarded ad.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.taurusx.tax.api.TaurusXRewardedAds;

import java.util.Map;

public class TxRewardedAd extends PAGMRewardAd {

  private TaurusXRewardedAds mTaurusXRewardedAds;
  private final PAGMRewardAdConfiguration mConfiguration;
  /**
   * Package-private so that TxRewardedAdListener can report load failures.
   */
  final PAGMAdLoadCallback<PAGMRewardAd> mCallback;

  public TxRewardedAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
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
    // Not ready until a TaurusX rewarded ad is held and it reports isReady.
    if (mTaurusXRewardedAds != null && mTaurusXRewardedAds.isReady()) {
      return PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
    }
    return PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
  }
}
