/*
 * Wraps the ad network's native ad so it fits the mediation layer's native adapter contract.
 * loadCustomAd reads the placement id, an optional bid payload and a name from localParams and an
 * image-download flag from tpParams, then starts SDK init. On success, request() creates the
 * native ad object and loads it either from the bid payload or normally. Load failures go to
 * mLoadAdapterListener, while click and impression callbacks go to the mTaurusxNativeAd wrapper.
 * getBiddingToken is a separate path that starts init and requests a bid token for the placement.
 */
package com.tradplus.ads.taurusx;

import android.content.Context;
import android.text.TextUtils;

import com.taurusx.tax.api.BidManager;
import com.taurusx.tax.api.OnTaurusXNativeListener;
import com.taurusx.tax.api.OnTaurusXTokenListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXAds;
import com.taurusx.tax.api.TaurusXNativeAds;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

import unnamed.ErrorUtils;
import unnamed.LogUtils;

public class TaurusxNative extends TPNativeAdapter {
    private TaurusXNativeAds mTaurusXNativeAds;

    /**
     * Set true only when tpParams holds need_down_load_img equal to "true".
     */
    private boolean mNeedDownloadImg = false;

    private static final String TAG = "TaurusxNative";
    private String mPlacementId;
    private String serverBiddingAdm;
    private String mName;

    /**
     * Receives the click and impression events forwarded from the SDK listener.
     */
    private TaurusxNativeAd mTaurusxNativeAd;

    @Override
    public String getNetworkName() {
        return mName;
    }

    @Override
    public String getNetworkVersion() {
        return TaurusXAds.getSdkVersion();
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> tpParams, Map<String, String> localParams) {
        // Without a load listener there is nowhere to report results, so the method returns before
        // reading params or starting init.
        if (mLoadAdapterListener == null) {
            return;
        }

        // With null or empty localParams, the placement id, bid payload and name keep their
        // earlier values.
        if (localParams != null && localParams.size() > 0) {
            mPlacementId = localParams.get("placementId");
            String adm = localParams.get("Bidding-Payload");
            if (!TextUtils.isEmpty(adm)) {
                // Only a non-empty payload replaces the stored one, so an empty value leaves the
                // payload from an earlier load in place.
                this.serverBiddingAdm = adm;
            }

            if (localParams.containsKey("name")) {
                mName = localParams.get("name");
            }
        }

        if (tpParams != null && tpParams.size() > 0) {
            if (tpParams.containsKey("need_down_load_img")) {
                String needDownloadImg = (String) tpParams.get("need_down_load_img");
                // Only the exact lowercase string "true" turns the flag on. A non-String value
                // throws ClassCastException, and a null value throws NullPointerException at
                // equals.
                if (needDownloadImg.equals("true")) {
                    mNeedDownloadImg = true;
                }
            }
        }
        // request() is reached only from init success. An init failure becomes a load failure that
        // carries the SDK's code and message.
        TaurusxInitManager.getInstance().initSDK(context, tpParams, localParams, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                request();
            }

            @Override
            public void onFailed(String code,String msg) {
                if (mLoadAdapterListener != null) {
                    TPError tpError = LogUtils.error("Third-party network SDK failed to init", code, msg);
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }
        });

    }

    private void request() {
        // The context comes from the global singleton. A null context fails the load before any ad
        // object exists.
        Context context = GlobalTradPlus.getInstance().getContext();
        if (context == null) {
            if (mLoadAdapterListener != null) {
                TPError tpError = ErrorUtils.createError("Context == null", "Context == null");
                mLoadAdapterListener.loadAdapterLoadFailed(tpError);
            }
            return;
        }
        // A fresh native ad object replaces the field on each request.
        mTaurusXNativeAds = new TaurusXNativeAds(context);
        mTaurusXNativeAds.setAdUnitId(mPlacementId);
        // A non-empty bid payload selects a load from that bid. Otherwise a regular load for the
        // placement runs.
        if (!TextUtils.isEmpty(serverBiddingAdm)) {
            mTaurusXNativeAds.loadNativeFromBid(serverBiddingAdm);
        } else {
            mTaurusXNativeAds.loadNative();
        }

        mTaurusXNativeAds.setListener(new OnTaurusXNativeListener() {
            @Override
            public void onAdLoaded(TaurusXNativeAds taurusXNativeAds) {
            }

            @Override
            public void onAdFailedToLoad(TaurusXAdError taurusXAdError) {
                // The SDK's int code is stored as a string, so 204 becomes "204". With a null SDK
                // error, only the generic message is reported.
                TPError tpError = new TPError("Third-party network failed to provide an ad.");
                if (taurusXAdError != null) {
                    int code = taurusXAdError.getCode();
                    String message = taurusXAdError.getMessage();
                    tpError.setErrorMessage(message);
                    tpError.setErrorCode("" + code);
                }
                if (mLoadAdapterListener != null) {
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }

            @Override
            public void onClicked() {
                // Clicks and impressions go through the wrapper, not a show listener, and are
                // dropped while the wrapper is null.
                if (mTaurusxNativeAd != null) {
                    mTaurusxNativeAd.onAdClick();
                }
            }

            @Override
            public void onImpression() {
                if (mTaurusxNativeAd != null) {
                    mTaurusxNativeAd.onAdShown();
                }
            }
        });

    }

    @Override
    public void clean() {
        if (mTaurusXNativeAds != null) {
            // Detaching the listener stops later SDK events from reaching this adapter. Nulling
            // the field lets the next request start fresh.
            mTaurusXNativeAds.setListener(null);
            mTaurusXNativeAds = null;
        }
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
                onS2STokenListener.onTokenResult("",null);
            }
            return;
        }
        // The init state is set to "2" and init is started, but its outcome is ignored and the
        // token request follows at once.
        TaurusxInitManager.getInstance().setInitState("2");
        TaurusxInitManager.getInstance().initSDK(context,tpParam,localParams, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String code,String error) {
            }
        });

        // The token is forwarded unchanged with a null second argument. It is dropped when the
        // listener is null.
        BidManager.getInstance().getToken(mPlacementId, new OnTaurusXTokenListener() {
            @Override
            public void getToken(String token) {
                if (null != onS2STokenListener) {
                    onS2STokenListener.onTokenResult(token,null);
                }
            }
        });
    }
}
