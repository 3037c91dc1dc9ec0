/*
 * Adapts a TaurusX interstitial to the TradPlus interstitial adapter. loadCustomAd reads the
 * placement, bid payload, name and mute setting, then initialises the SDK through
 * TaurusxInitManager, and on success request builds and loads the ad with the application Context.
 * Load failures go to mLoadAdapterListener, and shown, click, close and show-failure events go to
 * mShowListener. isReady asks the SDK object, clean destroys it, and getBiddingToken fetches a bid
 * token without waiting for init.
 */
package com.tradplus.ads.taurusx;

import android.content.Context;
import android.text.TextUtils;

import com.taurusx.tax.api.BidManager;
import com.taurusx.tax.api.OnTaurusXInterstitialListener;
import com.taurusx.tax.api.OnTaurusXTokenListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXAds;
import com.taurusx.tax.api.TaurusXInterstitialAds;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

import unnamed.ErrorUtils;
import unnamed.LogUtils;

public class TaurusxInterstitial extends TPInterstitialAdapter {
    private final static String TAG = "TaurusxInterstitial";
    /**
     * Built anew in each request, so it is null before then and after clean; in both cases isReady
     * returns false.
     */
    private TaurusXInterstitialAds mTaurusXInterstitialAds;
    private String mPlacementId;
    /**
     * A non-empty payload selects loadInterstitialFromBid in request; an empty or missing payload
     * leaves any earlier value unchanged.
     */
    private String serverBiddingAdm;
    private String mName;
    /**
     * Mute flag parsed from "video_mute": 1, the default, mutes the ad and any other value unmutes
     * it, so "0" leads to setMute(false).
     */
    private int isVideoMute = 1;

    private void request() {
        // Any Context is accepted here, unlike the banner, which needs an Activity; a null Context
        // fails the load at once.
        Context context = GlobalTradPlus.getInstance().getContext();
        if (context == null) {
            if (mLoadAdapterListener != null) {
                TPError tpError = ErrorUtils.create("Context == null", "Context == null");
                mLoadAdapterListener.loadAdapterLoadFailed(tpError);
            }
            return;
        }
        mTaurusXInterstitialAds = new TaurusXInterstitialAds(context);
        mTaurusXInterstitialAds.setAdUnitId(mPlacementId);

        mTaurusXInterstitialAds.setMute(isVideoMute == 1);
        if (!TextUtils.isEmpty(serverBiddingAdm)) {
            mTaurusXInterstitialAds.loadInterstitialFromBid(serverBiddingAdm);
        } else {
            mTaurusXInterstitialAds.loadInterstitial();
        }
        
        mTaurusXInterstitialAds.setListener(new OnTaurusXInterstitialListener() {

            @Override
            public void onAdClosed() {
                if (mShowListener != null) {
                    mShowListener.onAdClosed();
                }

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(TaurusXAdError error) {
                TPError tpError = new TPError("Third-party network failed to provide an ad.");
                if (error != null) {
                    int code = error.getCode();
                    tpError.setErrorMessage(error.getMessage());
                    tpError.setErrorCode(code + "");
                }
                if (mLoadAdapterListener != null) {
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }

            @Override
            public void onAdShowFailed(TaurusXAdError error) {
                TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                if (error != null) {
                    int code = error.getCode();
                    tpError.setErrorMessage(error.getMessage());
                    tpError.setErrorCode(code + "");
                }
                if (mShowListener != null) {
                    mShowListener.onAdVideoError(tpError);
                }
            }

            @Override
            public void onAdShown() {
                if (mShowListener != null) {
                    mShowListener.onAdShown();
                }
            }

            @Override
            public void onAdClicked() {
                if (mShowListener != null) {
                    mShowListener.onAdClicked();
                }
            }
        });
    }

    @Override
    public void loadCustomAd(final Context context, final Map<String, Object> localParams, final Map<String, String> serverParams) {
        // Without a load listener no result could be reported, so no init or load starts.
        if (mLoadAdapterListener == null) {
            return;
        }
        if (serverParams != null && serverParams.size() > 0){
            mPlacementId = serverParams.get("placementId");
            String payload = serverParams.get("Bidding-Payload");
            if (!TextUtils.isEmpty(payload)) {
                serverBiddingAdm = payload;
            }
            if (serverParams.containsKey("name")) {
                mName = serverParams.get("name");
            }
            String videoMute = serverParams.get("video_mute");
            if (!TextUtils.isEmpty(videoMute)) {
                isVideoMute = Integer.parseInt(videoMute);
            }
        }
        // request is reached only through onSuccess; an init failure reports its code and message
        // on the load listener instead.
        TaurusxInitManager.getInstance().initSDK(context, localParams, serverParams, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                request();
            }

            @Override
            public void onFailed(String code, String msg) {
                if (mLoadAdapterListener != null) {
                    TPError tpError = LogUtils.createError("Third-party network SDK failed to init", code, msg);
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }
        });

    }

    @Override
    public boolean isReady() {
        // Readiness comes from the SDK object; with none, as before a successful request or after
        // clean, the answer is false.
        if (mTaurusXInterstitialAds != null) {
            return mTaurusXInterstitialAds.isReady();
        }
        return false;
    }

    @Override
    public void showAd() {
    }

    @Override
    public String getNetworkVersion() {
        return TaurusXAds.getSdkVersion();
    }

    @Override
    public String getNetworkName() {
        // Name from the server parameters, null until loadCustomAd sees a "name" key.
        return mName;
    }

    @Override
    public void clean() {
        // Clearing the listener first keeps late SDK callbacks from reaching a cleaned adapter;
        // the null check makes repeated calls do nothing.
        if (mTaurusXInterstitialAds != null) {
            mTaurusXInterstitialAds.setListener(null);
            mTaurusXInterstitialAds.destroy();
            mTaurusXInterstitialAds = null;
        }
    }

    @Override
    public void getBiddingToken(Context context, final Map<String, String> map, Map<String, Object> serverExtrasIntent, final OnS2STokenListener onS2STokenListener) {
        // A missing or empty map yields an empty token; otherwise the placement comes from the
        // "placementId" entry.
        if (map!=null&&map.size()>0){
            mPlacementId = map.get("placementId");
        }else {
            if (onS2STokenListener != null){
                onS2STokenListener.onTokenResult("", null);
            }
            return;
        }
        // Token flow: init state "2" is set, the init result is ignored, and the token is
        // requested at once for mPlacementId.
        TaurusxInitManager.getInstance().setInitState("2");
        TaurusxInitManager.getInstance().initSDK(context, serverExtrasIntent, map, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
        // Forwards the SDK's token as given, with null as the second argument.
        BidManager.getInstance().getToken(mPlacementId, new OnTaurusXTokenListener() {
            @Override
            public void getToken(String token) {
                if (onS2STokenListener != null){
                    onS2STokenListener.onTokenResult(token, null);
                }
            }
        });
    }
}
