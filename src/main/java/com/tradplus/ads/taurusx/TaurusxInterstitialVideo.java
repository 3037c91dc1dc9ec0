/*
 * Wraps the ad network's rewarded video ad so it fits the mediation layer's reward adapter
 * contract. loadCustomAd copies the placement id, an optional bid payload, the reward, name and
 * mute settings, and custom data into fields, then starts SDK init. Only on init success does
 * request() build the ad object and start either a bid-payload load or a plain load. SDK callbacks
 * go to the load and show listeners, and the reward flag set during playback is read when the ad
 * closes. getBiddingToken is a separate path that starts init and asks the bid manager for a token
 * for the placement.
 */
package com.tradplus.ads.taurusx;

import android.content.Context;
import android.text.TextUtils;

import com.taurusx.tax.api.BidManager;
import com.taurusx.tax.api.OnTaurusXRewardListener;
import com.taurusx.tax.api.OnTaurusXTokenListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXAds;
import com.taurusx.tax.api.TaurusXRewardedAds;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

import unnamed.ErrorUtils;
import unnamed.LogUtils;

public class TaurusxInterstitialVideo extends TPRewardAdapter {
    private TaurusXRewardedAds mTaurusXRewardedAds;
    private static final String TAG = "TaurusxRewardVideo";
    private String mPlacementId;

    /**
     * Set when the SDK reports a reward. onAdClosed reads it to decide whether onReward is sent
     * before onAdClosed.
     */
    private boolean hasGrantedReward = false;

    private String mName;

    /**
     * True only when always_reward parses to 1. The user then gets onReward at close even without
     * a reward callback from the SDK.
     */
    private boolean alwaysRewardUser;

    /**
     * Bid payload taken from Bidding-Payload. When it is non-empty, request() loads from it
     * instead of running a plain load.
     */
    private String serverBiddingAdm;

    /**
     * 1 means muted. loadCustomAd overwrites it from video_mute, so any other integer, for example
     * 0, leaves sound on in request().
     */
    private int isVideoMute = 1;

    private void request() {
        // The context comes from the global mediation singleton, not from the loadCustomAd
        // argument. If it is null, the load fails with an error and no ad object is created.
        Context context = GlobalTradPlus.getInstance().getContext();
        if (context == null) {
            if (mLoadAdapterListener != null) {
                TPError tpError = ErrorUtils.createError("Context == null", "Context == null");
                mLoadAdapterListener.loadAdapterLoadFailed(tpError);
            }
            return;
        }
        // A new ad object is built on each request; a previous instance is destroyed, not reused.
        if (mTaurusXRewardedAds != null) {
            mTaurusXRewardedAds.destroy();
        }
        mTaurusXRewardedAds = new TaurusXRewardedAds(context);
        mTaurusXRewardedAds.setAdUnitId(mPlacementId);
        // Custom data is passed on only when non-empty. loadCustomAd turns a null value into an
        // empty string, which is skipped here.
        if (!TextUtils.isEmpty(customData)) {
            mTaurusXRewardedAds.setCustomData(customData);

        }
        mTaurusXRewardedAds.setMute(isVideoMute == 1);
        // A non-empty bid payload wins and the ad is loaded from that server-side bid. Otherwise a
        // regular load for the placement runs.
        if (!TextUtils.isEmpty(serverBiddingAdm)) {
            mTaurusXRewardedAds.loadRewardFromBid(serverBiddingAdm);
        } else {
            mTaurusXRewardedAds.loadReward();
        }
        // Callbacks translate SDK events. Load failure goes to mLoadAdapterListener and display
        // events go to mShowListener, each behind a null check.
        mTaurusXRewardedAds.setListener(new OnTaurusXRewardListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(TaurusXAdError taurusXAdError) {
                // The SDK's int code is stored as a string, so 3 becomes "3". With a null SDK
                // error, only the generic message is reported and no code is set.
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
            public void onRewarded(TaurusXRewardedAds.RewardItem rewardItem) {
                hasGrantedReward = true;
            }

            @Override
            public void onRewardFailed() {
            }

            @Override
            public void onAdShown() {
                if (mShowListener != null) {
                    mShowListener.onAdShown();
                }
            }

            @Override
            public void onAdShowFailed(TaurusXAdError taurusXAdError) {
                TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                if (taurusXAdError != null) {
                    int code = taurusXAdError.getCode();
                    String message = taurusXAdError.getMessage();
                    tpError.setErrorMessage(message);
                    tpError.setErrorCode("" + code);
                }
                if(mShowListener != null){
                    mShowListener.onAdVideoError(tpError);
                }
            }

            @Override
            public void onAdClosed() {
                if (mShowListener != null) {
                    // The reward is decided at close. It is sent if onRewarded fired or
                    // always_reward was 1, and it always comes before onAdClosed. With no show
                    // listener, nothing is reported.
                    if (hasGrantedReward || alwaysRewardUser) {
                        mShowListener.onReward();
                    }
                    mShowListener.onAdClosed();
                }
            }

            @Override
            public void onAdClicked() {
                if(mShowListener != null){
                    mShowListener.onAdClicked();
                }
            }

            @Override
            public void onVideoStart() {
                if (mShowListener != null) {
                    mShowListener.onAdVideoStart();
                }
            }

            @Override
            public void onVideoCompleted() {
                if (mShowListener != null) {
                    mShowListener.onAdVideoEnd();
                }
            }
        });

    }

    @Override
    public void showAd() {

    }

    @Override
    public void clean() {
        if (mTaurusXRewardedAds != null) {
            // Detaching the listener before destroy stops later SDK events from reaching this
            // adapter's listeners. Nulling the field makes isReady return false.
            mTaurusXRewardedAds.setListener(null);
            mTaurusXRewardedAds.destroy();
            mTaurusXRewardedAds = null;
        }
    }

    @Override
    public void getBiddingToken(Context context, Map<String, String> localParams, Map<String, Object> tpParam, TPBaseAdapter.OnS2STokenListener onS2STokenListener) {
        // With null or empty localParams, an empty token is reported at once and the request ends.
        if (localParams != null && localParams.size() > 0) {
            // The placement id is stored in the shared field and is also used for the token
            // request below.
            mPlacementId = localParams.get("placementId");
        } else {
            if (null != onS2STokenListener) {
                onS2STokenListener.onTokenResult("",null);
            }
            return;
        }
        // The init manager's state is set to "2" before init starts on the token path. Init
        // results are ignored and the token is requested right away.
        TaurusxInitManager.getInstance().setInitState("2");
        TaurusxInitManager.getInstance().initSDK(context,tpParam,localParams, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String code,String error) {
            }
        });

        // The token is passed on unchanged with a null second argument. If the listener is null,
        // the token is dropped.
        BidManager.getInstance().getToken(mPlacementId, new OnTaurusXTokenListener() {
            @Override
            public void getToken(String token) {
                if (null != onS2STokenListener) {
                    onS2STokenListener.onTokenResult(token,null);
                }
            }
        });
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
        // With no ad object, either before any request or after clean, the adapter reports not
        // ready. Otherwise the SDK decides.
        if (mTaurusXRewardedAds != null) {
            return mTaurusXRewardedAds.isReady();
        } else {
            return false;
        }
    }

    private String customData ;

    @Override
    public void loadCustomAd(Context context, Map<String, Object> tpParams, Map<String, String> localParams) {
        if (mLoadAdapterListener == null) {
            return;
        }
        // With null or empty localParams, none of these settings are read, and request() runs with
        // earlier or default values.
        if (localParams != null && localParams.size() > 0) {
            mPlacementId = localParams.get("placementId");
            String adm = localParams.get("Bidding-Payload");
            if (!TextUtils.isEmpty(adm)) {
                this.serverBiddingAdm = adm;
            }

            String alwaysReward = localParams.get("always_reward");
            if (!TextUtils.isEmpty(alwaysReward)) {
                // Only the value 1 turns on always-reward, so "0" or "2" set it false. Non-numeric
                // text throws NumberFormatException out of this method.
                alwaysRewardUser = (Integer.parseInt(alwaysReward) == 1);
            }

            if (localParams.containsKey("name")) {
                mName = localParams.get("name");
            }
            String videoMute = localParams.get("video_mute");
            if (!TextUtils.isEmpty(videoMute)) {
                // Non-numeric text throws NumberFormatException here too. request() mutes only
                // when the parsed result is 1.
                isVideoMute = Integer.parseInt(videoMute);
            }
        }

        if (tpParams != null && tpParams.size() > 0) {
            // custom_data is cast to String. A null value is normalized to an empty string, which
            // request() then skips.
            if (tpParams.containsKey("custom_data")) {
                customData = (String) tpParams.get("custom_data");
                if(TextUtils.isEmpty(customData)){
                    customData = "";
                }
            }
        }
        // request() runs only from onSuccess. An init failure is reported as a load failure that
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
}
