/*
 * Handles the result of a configuration request for one CPNativeAd, writing into that ad's fields
 * and saving tracking events. On error, start and load-end events are saved and a failed load is
 * reported, but only when the ad has a listener. On success the campaign's config is read, the ad
 * source id is recorded, and the ad is either checked and loaded through a NativeAdLoadCallback
 * holding this listener, or the load ends with a fixed failure message.
 */
package unnamed;

import com.tradplus.ads.base.common.TPDataManager;
import com.tradplus.ads.base.common.TPError;
import com.tradplus.ads.base.event.TPPushCenter;
import com.tradplus.ads.network.CPErrorUtil;
import com.tradplus.ads.pushcenter.event.EventSendMessageUtil;
import com.tradplus.ads.pushcenter.event.request.EventLoadEndRequest;
import com.tradplus.ads.pushcenter.event.utils.EventPushMessageUtils;
import com.tradplus.ads.pushcenter.utils.RequestUtils;
import com.tradplus.crosspro.manager.CPAdConfigController;
import com.tradplus.crosspro.manager.CPAdManager;
import com.tradplus.crosspro.network.nativead.CPNativeAd;
import com.tradplus.crosspro.network.nativead.NativeAd;

public final class NativeAdConfigListener implements CPAdConfigController.OnConfigListener {
    public final CPNativeAd nativeAd;

    public NativeAdConfigListener(CPNativeAd cPNativeAd) {
        this.nativeAd = cPNativeAd;
    }

    @Override
    public final void onError(int i, String message) {
        CPNativeAd cPNativeAd = this.nativeAd;
        // With no listener set, the error is dropped entirely and no tracking events are saved.
        if (cPNativeAd.cpNativeAdListener != null) {
            EventSendMessageUtil.getInstance().sendOpenAPIStart(cPNativeAd.getContext(), "", cPNativeAd.adSourceId, "");
            EventSendMessageUtil.getInstance().sendLoadAdNetworkStart(cPNativeAd.getContext(), cPNativeAd.campaignId, cPNativeAd.adSourceId);
            EventLoadEndRequest eventLoadEndRequest = new EventLoadEndRequest(cPNativeAd.getContext(), EventPushMessageUtils.EventPushStats.EV_LOAD_AD_END.getValue());
            eventLoadEndRequest.setCampaign_id(cPNativeAd.campaignId);
            eventLoadEndRequest.setAsu_id(cPNativeAd.adSourceId);
            // The event gets the parsed numeric code, while the listener later receives an error
            // built from both the code and the message.
            eventLoadEndRequest.setError_code(TPError.parseErrorCode(i));
            // Load time is counted from the event's own creation time and stored as text by
            // concatenating with an empty string.
            eventLoadEndRequest.setLoad_time("" + RequestUtils.getInstance().countRuntime(eventLoadEndRequest.getCreateTime()));
            TPPushCenter.getInstance().saveCrossEvent(eventLoadEndRequest);
            cPNativeAd.cpNativeAdListener.onAdLoadFailed(CPErrorUtil.getErrorCode(i, message));
        }
    }

    @Override
    public final void onSuccess(String result) {
        CPNativeAd cPNativeAd = this.nativeAd;
        // The config is looked up by campaign id and dereferenced on the next line, so a null
        // lookup result throws NullPointerException there.
        cPNativeAd.cpAdResponse = CPAdManager.getInstance(cPNativeAd.getContext()).getCpAdConfig(cPNativeAd.campaignId);
        cPNativeAd.mAdId = cPNativeAd.cpAdResponse.getAd_id();
        TPDataManager.getInstance().putIds(cPNativeAd.adSourceId);
        EventSendMessageUtil.getInstance().sendLoadAdNetworkStart(cPNativeAd.getContext(), cPNativeAd.campaignId, cPNativeAd.adSourceId);
        // A null check result ends the load; unlike the error path, the load-end event is saved
        // even when no listener is set.
        NativeAd checkCPAdNativeAd = cPNativeAd.checkCPAdNativeAd(cPNativeAd.cpAdResponse);
        if (checkCPAdNativeAd == null) {
            EventLoadEndRequest eventLoadEndRequest = new EventLoadEndRequest(cPNativeAd.getContext(), EventPushMessageUtils.EventPushStats.EV_LOAD_AD_END.getValue());
            eventLoadEndRequest.setCampaign_id(cPNativeAd.campaignId);
            eventLoadEndRequest.setAsu_id(cPNativeAd.adSourceId);
            // The same fixed message is used for the event's error code and for the TPError given
            // to the listener.
            eventLoadEndRequest.setError_code("必传素材为空");
            eventLoadEndRequest.setLoad_time("" + RequestUtils.getInstance().countRuntime(eventLoadEndRequest.getCreateTime()));
            TPPushCenter.getInstance().saveCrossEvent(eventLoadEndRequest);
            if (cPNativeAd.cpNativeAdListener != null) {
                cPNativeAd.cpNativeAdListener.onAdLoadFailed(new TPError("必传素材为空"));
                return;
            }
            return;
        }
        // Only a non-null checked ad reaches this load call, and it is handed to the callback
        // together with this listener.
        CPAdManager.getInstance(cPNativeAd.getContext()).load(cPNativeAd.campaignId, new NativeAdLoadCallback(this, checkCPAdNativeAd), cPNativeAd.adSourceId);
    }
}
