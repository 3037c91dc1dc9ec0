/*
 * Wraps the ad network's app-open ad so it fits the mediation layer's splash adapter contract.
 * loadCustomAd reads the placement id, an optional bid payload, a name and a mute setting from
 * localParams, then starts SDK init. On success, request() creates the app-open ad object,
 * attaches a listener, and loads either from the bid payload or normally. Load failures go to
 * mLoadAdapterListener, while shown, show-failure, click and close events go to mShowListener.
 * getBiddingToken runs on its own path, starting init and asking the bid manager for a token for
 * the placement.
 */
package com.tradplus.ads.taurusx;

import android.content.Context;
import android.text.TextUtils;

import com.taurusx.tax.api.BidManager;
import com.taurusx.tax.api.OnTaurusXAppOpenAdListener;
import com.taurusx.tax.api.OnTaurusXTokenListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXAds;
import com.taurusx.tax.api.TaurusXAppOpenAds;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

import unnamed.ErrorUtils;
import unnamed.LogUtils;

public class TaurusxSplash extends TPSplashAdapter {
    private static final String TAG = "TaurusxSplash";

    private TaurusXAppOpenAds taurusXAppOpenAds;
    private String mPlacementId;

    private String mName;
    /**
     * Bid payload taken from Bidding-Payload. When it is non-empty, request() loads from it
     * instead of running a plain load.
     */
    private String serverBiddingAdm;
    /**
     * 1 means muted. video_mute overrides it, so any other integer, for example 0, leaves sound
     * on.
     */
    private int isVideoMute = 1;

    private void request() {
        // The context comes from the global singleton, not from the loadCustomAd argument. A null
        // context fails the load before any ad object is built.
        Context context = GlobalTradPlus.getInstance().getContext();
        if (context == null) {
            if (mLoadAdapterListener != null) {
                TPError tpError = ErrorUtils.createError("Context == null", "Context == null");
                mLoadAdapterListener.loadAdapterLoadFailed(tpError);
            }
            return;
        }

        // A new app-open object is created on each request and replaces the field.
        taurusXAppOpenAds = new TaurusXAppOpenAds(context);
        taurusXAppOpenAds.setAdUnitId(mPlacementId);
        taurusXAppOpenAds.setMute(isVideoMute == 1);
        // The listener is set before the load call below, so load results from the SDK find it in
        // place.
        taurusXAppOpenAds.setListener(new OnTaurusXAppOpenAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(TaurusXAdError adError) {
                // The SDK's int code is stored as a string, so 3 becomes "3". With a null SDK
                // error, only the generic message is sent, to the load listener.
                TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                if (adError != null) {
                    int code = adError.getCode();
                    String message = adError.getMessage();
                    tpError.setErrorMessage(message);
                    tpError.setErrorCode("" + code);
                }
                if (mLoadAdapterListener != null) {
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }

            @Override
            public void onAdShown() {
                if (mShowListener != null) {
                    mShowListener.onAdShown();
                }
            }

            @Override
            public void onAdShowFailed(TaurusXAdError adError) {
                // A show failure reaches mShowListener through onAdVideoError, with the SDK's code
                // and message when an error object is given.
                TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                if (adError != null) {
                    int code = adError.getCode();
                    String message = adError.getMessage();
                    tpError.setErrorMessage(message);
                    tpError.setErrorCode("" + code);
                }
                if (mShowListener != null) {
                    mShowListener.onAdVideoError(tpError);
                }
            }

            @Override
            public void onAdClicked() {
                if (mShowListener != null) {
                    mShowListener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (mShowListener != null) {
                    mShowListener.onAdClosed();
                }
            }
        });
        // A non-empty bid payload selects a load from that server-side bid. Otherwise a regular
        // load for the placement runs.
        if (!TextUtils.isEmpty(serverBiddingAdm)) {
            taurusXAppOpenAds.loadAdFromBid(serverBiddingAdm);
        } else {
            taurusXAppOpenAds.loadAd();
        }
    }

    @Override
    public void showAd() {
    }

    @Override
    public void clean() {
        // Destroying and nulling the object makes isReady return false until the next request
        // builds a new one.
        if (taurusXAppOpenAds != null) {

            taurusXAppOpenAds.destroy();
            taurusXAppOpenAds = null;
        }
    }

    @Override
    public String getNetworkName() {
        return mName;
    }

    @Override
    public String getNetworkVersion() {
        return TaurusXAds.getSdkVersion();
    }

    @Override
    public boolean isReady() {
        // The short-circuit returns false when there is no ad object, instead of calling into a
        // null reference.
        return taurusXAppOpenAds != null && taurusXAppOpenAds.isReady();
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> tpParams, Map<String, String> localParams) {
        // Without a load listener there is nowhere to report results, so nothing is read and init
        // is not started.
        if (mLoadAdapterListener == null) {
            return;
        }
        // With null or empty localParams, the placement id, payload, name and mute setting keep
        // their earlier or default values.
        if (localParams != null && localParams.size() > 0) {
            mPlacementId = localParams.get("placementId");
            String adm = localParams.get("Bidding-Payload");
            if (!TextUtils.isEmpty(adm)) {
                // Only a non-empty payload replaces the stored one, so an empty value keeps the
                // payload from an earlier load.
                this.serverBiddingAdm = adm;
            }
            if (localParams.containsKey("name")) {
                mName = localParams.get("name");
            }
            String videoMute = localParams.get("video_mute");
            if (!TextUtils.isEmpty(videoMute)) {
                // Non-numeric text throws NumberFormatException out of loadCustomAd. Only a parsed
                // value of 1 mutes the ad in request().
                isVideoMute = Integer.parseInt(videoMute);
            }
        }

        // request() runs only from onSuccess. An init failure is reported as a load failure with
        // the SDK's code and message.
        TaurusxInitManager.getInstance().initSDK(context, tpParams, localParams, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                request();
            }

            @Override
            public void onFailed(String code, String msg) {
                if (mLoadAdapterListener != null) {
                    TPError tpError = LogUtils.error("Third-party network SDK failed to init", code, msg);
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }
        });
    }

    @Override
    public void getBiddingToken(Context context, Map<String, String> localParams, Map<String, Object> tpParam, TPBaseAdapter.OnS2STokenListener onS2STokenListener) {
        // With null or empty localParams, an empty token is reported and the request ends there.
        if (localParams != null && localParams.size() > 0) {
            // The placement id is stored in the shared field and reused for the token request
            // below.
            mPlacementId = localParams.get("placementId");
        } else {
            if (null != onS2STokenListener) {
                onS2STokenListener.onTokenResult("", null);
            }
            return;
        }
        // The init state is set to "2" and init is started, but both callbacks are empty and the
        // token is requested without waiting.
        TaurusxInitManager.getInstance().setInitState("2");
        TaurusxInitManager.getInstance().initSDK(context, tpParam, localParams, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String code, String error) {
            }
        });

        // The token is forwarded unchanged with a null second argument. It is dropped if the
        // listener is null.
        BidManager.getInstance().getToken(mPlacementId, new OnTaurusXTokenListener() {
            @Override
            public void getToken(String token) {
                if (null != onS2STokenListener) {
                    onS2STokenListener.onTokenResult(token, null);
                }
            }
        });
    }
}
