/*
 * Wraps a TaurusX native ad as a PAGM native ad. mappingAd copies the TaurusX title, description,
 * call to action and icon URL into the PAGM fields and creates a TaurusX MediaView.
 * registerViewForInteraction later passes that media view, together with the binder's container
 * and icon views, to TaurusX. Readiness comes from the held TaurusX native ad.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;
import com.taurusx.tax.api.MediaView;
import com.taurusx.tax.api.TaurusXNativeAds;

import java.util.List;

public class TxNativeAd extends PAGMNativeAd {
  private static final String TAG = "TxNativeAd";
  private TaurusXNativeAds mTaurusXNativeAds;
  private final PAGMNativeAdConfiguration mConfiguration;
  /**
   * Package-private so that TxNativeAdListener can report load failures.
   */
  final PAGMAdLoadCallback<PAGMNativeAd> mCallback;

  public TxNativeAd(PAGMNativeAdConfiguration configuration,
                    PAGMAdLoadCallback<PAGMNativeAd> callback) {
    mConfiguration = configuration;
    mCallback = callback;
  }

  @Override
  public void loadAd() {

  }

  /**
   * Reads mTaurusXNativeAds without a null check, so it may run only once a TaurusX native ad is
   * held.
   */
  private void mappingAd() {
    setTitle(mTaurusXNativeAds.getTitle());
    setAdDescription(mTaurusXNativeAds.getDesc());
    setActionText(mTaurusXNativeAds.getCallToAction());
    setIconUrl(mTaurusXNativeAds.getIconUrl());
    setMediaView(new MediaView(mConfiguration.getContext()));
  }

  @Override
  public void registerViewForInteraction(@NonNull PAGMViewBinder binder,
                                         @NonNull List<View> clickViewList) {
    Log.d(TAG, "registerViewForInteraction");
    if (mTaurusXNativeAds != null) {
      // The casts require the binder's icon view to be an ImageView and the media view to be the
      // TaurusX MediaView that mappingAd sets. When no native ad is held, nothing is registered.
      mTaurusXNativeAds.registerViewForInteraction(binder.getContainerViewGroup(),
              (ImageView) binder.getIconImageView(),
              (MediaView) getMediaView(), clickViewList
              );
    }
  }

  @Override
  public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
    // Not ready until a TaurusX native ad is held and it reports isReady.
    if (mTaurusXNativeAds != null && mTaurusXNativeAds.isReady()) {
      return PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
    }
    return PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
  }
}
