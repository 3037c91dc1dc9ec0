/*
 * Adapts a TaurusX banner to the TradPlus banner adapter. loadCustomAd reads the placement, an
 * optional bid payload, a size code and a name from the server parameters. It then asks
 * TaurusxInitManager to initialise the SDK, and only on init success does request build the banner
 * on the current Activity. Load failures go to mLoadAdapterListener, whether they come from a
 * missing Activity, a failed init or the network, while click, close and shown events go to
 * mTpBannerAd. getBiddingToken is a separate path that fetches a bid token for a placement, and
 * clean releases the banner object.
 */
package com.tradplus.ads.taurusx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.taurusx.tax.api.BidManager;
import com.taurusx.tax.api.OnTaurusXBannerListener;
import com.taurusx.tax.api.OnTaurusXTokenListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXAds;
import com.taurusx.tax.api.TaurusXBannerAds;
import com.taurusx.tax.core.AdSize;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.banner.TPBannerAdImpl;
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

import unnamed.ErrorUtils;
import unnamed.LogUtils;

public class TaurusxBanner extends TPBannerAdapter {
    private final static String TAG = "TaurusxBanner";
    /**
     * Built anew on each request and released by clean, so it is null before the first successful
     * init and after clean.
     */
    private TaurusXBannerAds mTaurusXBannerAds;
    private String mPlacementId;
    /**
     * When non-empty, request loads from this payload instead of calling loadBanner. loadCustomAd
     * only overwrites it with a non-empty payload, so otherwise an earlier value stays in place.
     */
    private String serverBiddingAdm;
    /**
     * Size code read from the key "ad_size" plus the placement id, and turned into an AdSize by
     * calculateAdSize.
     */
    private String mAdSize;
    private String mName;
    /**
     * Click, close and shown events are forwarded only while this is non-null.
     */
    private TPBannerAdImpl mTpBannerAd;

    /**
     * Needs an Activity, not just any Context, taken from GlobalTradPlus; without one the load
     * fails at once. Auto refresh is turned off on each new banner.
     */
    private void request() {
        Activity activity = GlobalTradPlus.getInstance().getActivity();
        if (activity == null) {
            if (mLoadAdapterListener != null) {
                TPError tpError = ErrorUtils.create("Context is not Acvitiy context", "Context is not Acvitiy context");
                mLoadAdapterListener.loadAdapterLoadFailed(tpError);
            }
            return;
        }
        mTaurusXBannerAds = new TaurusXBannerAds(activity);
        mTaurusXBannerAds.setAdUnitId(mPlacementId);
        mTaurusXBannerAds.setAutoRefresh(false);
        mTaurusXBannerAds.setAdSize(calculateAdSize(mAdSize));

        if (!TextUtils.isEmpty(serverBiddingAdm)) {
            mTaurusXBannerAds.loadBannerFromBid(serverBiddingAdm);
        } else {
            mTaurusXBannerAds.loadBanner();
        }
        mTaurusXBannerAds.setListener(new OnTaurusXBannerListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(TaurusXAdError error) {
                TPError tpError = new TPError("Third-party network failed to provide an ad.");
                if (error != null){
                    int code = error.getCode();
                    tpError.setErrorMessage(error.getMessage());
                    tpError.setErrorCode(code+"");
                }
                if (mLoadAdapterListener != null) {
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }

            @Override
            public void onAdClicked() {
                if (mTpBannerAd != null){
                    mTpBannerAd.adClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (mTpBannerAd != null){
                    mTpBannerAd.adClosed();
                }
            }

            @Override
            public void onAdShown() {
                if (mTpBannerAd != null){
                    mTpBannerAd.adShown();
                }
            }
        });
    }

    /**
     * Maps the server size code to a banner size: "2" gives 300x250, and anything else gives
     * 320x50, including null, since "2".equals(null) is false; for example "1" gives
     * Banner_320_50.
     */
    public AdSize calculateAdSize(String adSize) {
        if ("2".equals(adSize)){
            return AdSize.Banner_300_250;
        }
        return AdSize.Banner_320_50;
    }

    @Override
    public void loadCustomAd(final Context context, final Map<String, Object> localParams, final Map<String, String> serverParams) {

        // Without a load listener there is nowhere to report a result, so neither init nor load
        // starts.
        if (mLoadAdapterListener == null) {
            return;
        }
        if (serverParams != null && serverParams.size() > 0) {
            mPlacementId = serverParams.get("placementId");
            String payload = serverParams.get("Bidding-Payload");
            if (!TextUtils.isEmpty(payload)) {
                serverBiddingAdm = payload;
            }
            // The size key is per placement: placement "abc" is looked up as "ad_sizeabc", and a
            // missing placementId makes the key "ad_sizenull".
            if (serverParams.containsKey("ad_size" + mPlacementId)) {
                mAdSize = serverParams.get("ad_size" + mPlacementId);
            }
            if (serverParams.containsKey("name")) {
                mName = serverParams.get("name");
            }
        }
        // request runs only from onSuccess, so no banner is built before the init callback reports
        // success.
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
    public void clean() {
        // The listener is cleared before destroy so no late callback reaches this adapter; the
        // null check makes a second clean do nothing.
        if (mTaurusXBannerAds != null) {
            mTaurusXBannerAds.setListener(null);
            mTaurusXBannerAds.destroy();
            mTaurusXBannerAds = null;
        }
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
    public void getBiddingToken(Context context, final Map<String, String> map, Map<String, Object> serverExtrasIntent, final OnS2STokenListener onS2STokenListener) {
        if (map!=null&&map.size()>0){
            mPlacementId = map.get("placementId");
        }else {
            // An empty map reports an empty token and ends the request.
            if (onS2STokenListener != null){
                onS2STokenListener.onTokenResult("", null);
            }
            return;
        }
        // Sets init state "2" before calling init; both init callbacks are empty, so the token
        // request below does not wait for init to finish.
        TaurusxInitManager.getInstance().setInitState("2");
        TaurusxInitManager.getInstance().initSDK(context, serverExtrasIntent, map, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
        // Forwards whatever token the SDK returns, with null as the second argument.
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
