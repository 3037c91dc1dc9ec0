/*
 * Wraps a TaurusX banner as a PAGM banner ad. It keeps the configuration and load callback handed
 * in by the adapter and exposes the TaurusX banner view once one is held. TxBannerAdListener reads
 * mCallback to report load failures.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.taurusx.tax.api.TaurusXBannerAds;

import java.util.ArrayList;
import java.util.List;

public class TxBannerAd extends PAGMBannerAd {

  private TaurusXBannerAds mTaurusXBannerAds;
  private final PAGMBannerAdConfiguration mConfiguration;
  /**
   * Package-private so that TxBannerAdListener can report load failures through it.
   */
  final PAGMAdLoadCallback<PAGMBannerAd> mCallback;

  public TxBannerAd(PAGMBannerAdConfiguration configuration,
                    PAGMAdLoadCallback<PAGMBannerAd> callback) {
    mConfiguration = configuration;
    mCallback = callback;
  }

  /**
   * Same two sizes as the adapter's supportBannerSizeCollection.
   */
  public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollection() {
    List<PAGMBannerSize> sizes = new ArrayList<>();
    sizes.add(new PAGMBannerSize(320, 50));
    sizes.add(new PAGMBannerSize(300, 250));
    return new PAGMBannerUtils.PAGMBannerCollection(sizes, true);
  }

  @Override
  public void loadAd() {
  }

  @Override
  public View getBannerView() {
    // Until a TaurusX banner is held there is no view to return, so the result is null.
    if (mTaurusXBannerAds != null) {
      return mTaurusXBannerAds.getAdView();
    }
    return null;
  }


}
