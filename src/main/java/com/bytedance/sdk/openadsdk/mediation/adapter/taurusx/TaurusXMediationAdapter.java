/*
 * Connects the TaurusX ads SDK to the PAGM mediation adapter interface. It reports version
 * strings, initializes the SDK with the privacy flags from the init configuration, fetches bidding
 * tokens for a slot id and offers banner sizes. The SDK must already be initialized before
 * getBiddingToken can return a token, because the token path fails at once while
 * TaurusXAds.isInitialized() is false. Reward loads are handed to a TxRewardedAd, which is built
 * from the configuration and load callback and then drives the load.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.rtb.PAGMRtbCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.rtb.PAGMRtbConfiguration;
import com.taurusx.tax.api.BidManager;
import com.taurusx.tax.api.OnTaurusXTokenListener;
import com.taurusx.tax.api.TaurusXAds;

import java.util.ArrayList;
import java.util.List;

public class TaurusXMediationAdapter extends PAGMAdapter {

  private static final String TAG = "WebEyeMediationAdapter";

  @Override
  public String getAdapterVersion() {
    return "1.7.2.2";
  }

  @Override
  public void getBiddingToken(final PAGMRtbConfiguration configuration,
          final PAGMRtbCallback callback) {
    Log.d(TAG, "getBiddingToken: " + TaurusXAds.isInitialized());
    // Without an initialized SDK no token is requested, and failure is reported with code 2;
    // initialize uses codes 0 and 1 for a missing app id or context.
    if (!TaurusXAds.isInitialized()) {
      callback.onFailure(new PAGMErrorModel(2, "taurusx not init"));
      return;
    }
    // The slot id comes from the server parameters, so a missing configuration or parameter bundle
    // ends the call before any token request.
    if (configuration == null || configuration.getServerParameters() == null) {
      return;
    }
    // The token comes back through the listener, which passes it unchanged to callback.onSuccess.
    BidManager.getInstance()
            .getToken(
                    configuration
                            .getServerParameters()
                            .getString("adn_slot_id"),
                    new OnTaurusXTokenListener() {
                      @Override
                      public void getToken(String token) {
                        callback.onSuccess(token);
                      }
                    });
  }

  @Override
  public String getSDKVersionInfo() {
    return TaurusXAds.getSdkVersion();
  }

  @Override
  public void initialize(@NonNull PAGMInitConfiguration configuration,
                         @NonNull PAGMInitializationCompleteCallback callback) {
    Log.d(TAG, "pangle adapter initialize");
    // If the SDK is already initialized, success is reported at once.
    if (TaurusXAds.isInitialized()) {
      callback.onInitializationSucceeded();
    } else {
      // The app_id server parameter is checked before the context. A null or empty id fails with
      // code 0, so a call missing both the id and the context reports only the app id error.
      final String appId =
              configuration
                      .getServerParameters()
                      .getString("app_id")
              ;
      final Context context = configuration.getContext();
      if (TextUtils.isEmpty(appId)) {
        callback.onInitializationFailed(new PAGMErrorModel(0, "empty appid"));
        return;
      }
      if (context == null) {
        callback.onInitializationFailed(new PAGMErrorModel(1, "empty context"));
        return;
      }
      // Each privacy setting is passed on only when it is 0 or 1; any other value, such as -1,
      // leaves the SDK's current setting as it is. GDPR is inverted: consent 0 sets data
      // collection to 1, and consent 1 sets it to 0.
      if (configuration.getGdprConsent() == 0 ||
              configuration.getGdprConsent() == 1) {
        TaurusXAds.setGDPRDataCollection(configuration.getGdprConsent() == 0 ? 1 : 0);
      }

      // Do-not-sell is passed through as is, so 0 stays 0 and 1 stays 1.
      if (configuration.getDoNotSell() == 0 ||
              configuration.getDoNotSell() == 1) {
        TaurusXAds.setCCPADoNotSell(configuration.getDoNotSell() == 0 ? 0 : 1);
      }
      if (configuration.getChildDirected() == 0 ||
              configuration.getChildDirected() == 1) {
        // Child-directed 1 marks the user as age restricted, and 0 clears the mark.
        TaurusXAds.setCOPPAIsAgeRestrictedUser(configuration.getChildDirected() == 1 ? 1 : 0);
      }
      // The channel and all privacy flags are set before TaurusXAds.init receives the context and
      // app id.
      TaurusXAds.setChannel("Pangle");
      TaurusXAds.init(context,appId);
      // Success is reported as soon as init returns; no completion signal from the SDK is awaited.
      callback.onInitializationSucceeded();
    }
  }

  @Override
  public void loadBannerAd(@NonNull PAGMBannerAdConfiguration configuration,
                           @NonNull PAGMAdLoadCallback<PAGMBannerAd> callback) {
  }

  @Override
  public void loadInterstitialAd(@NonNull PAGMInterstitialAdConfiguration configuration,
                                 @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
  }

  @Override
  public void loadNativeAd(@NonNull PAGMNativeAdConfiguration configuration,
                           @NonNull PAGMAdLoadCallback<PAGMNativeAd> callback) {
  }

  @Override
  public void loadRewardAd(@NonNull PAGMRewardAdConfiguration configuration,
                           @NonNull PAGMAdLoadCallback<PAGMRewardAd> callback) {
    Log.d(TAG, "loadRewardAd");
    // A reward load starts only when there is a configuration with a context.
    if (configuration != null && configuration.getContext() != null ){
      TxRewardedAd txRewardedAd = new TxRewardedAd(configuration, callback);
      txRewardedAd.loadAd();
    }
  }

  @Nullable
  @Override
  public PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(@NonNull Context context) {
    // Two fixed sizes, 320x50 and 300x250, are offered whatever the context is;
    // TxBannerAd.getBannerSizeCollection builds an identical list.
    List<PAGMBannerSize> sizes = new ArrayList<>();
    sizes.add(new PAGMBannerSize(320, 50));
    sizes.add(new PAGMBannerSize(300, 250));
    return new PAGMBannerUtils.PAGMBannerCollection(sizes, true);
  }


}
