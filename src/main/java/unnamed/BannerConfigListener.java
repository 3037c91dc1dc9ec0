/*
 * Handles the result of a cross-promotion config fetch for one banner manager, reading and writing
 * that manager's fields directly. On failure it records an open-API start event, a network-load
 * start event and a load-end event with the parsed error code and elapsed time. It then reports
 * the failure to the manager's ad listener. On success it takes the stored config for the campaign
 * and fails the same way if there is none. Otherwise it records the ad id, parses the assets and
 * starts the ad load with a callback that carries the parse result.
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
import com.tradplus.crosspro.network.banner.CPBannerMgr;

public final class BannerConfigListener implements CPAdConfigController.OnConfigListener {
    public final CPBannerMgr bannerMgr;

    public BannerConfigListener(CPBannerMgr bannerMgr) {
        this.bannerMgr = bannerMgr;
    }

    @Override
    public final void onError(int code, String error) {
        CPBannerMgr bannerMgr = this.bannerMgr;
        // No events are recorded and no callback is made when no listener is attached, so the
        // events and the failure callback only ever happen together.
        if (bannerMgr.mCPBannerAdListener != null) {
            EventSendMessageUtil.getInstance().sendOpenAPIStart(bannerMgr.getContext(), "", bannerMgr.adSourceId, "");
            EventSendMessageUtil.getInstance().sendLoadAdNetworkStart(bannerMgr.getContext(), bannerMgr.campaignId, bannerMgr.adSourceId);
            EventLoadEndRequest eventLoadEndRequest = new EventLoadEndRequest(bannerMgr.getContext(), EventPushMessageUtils.EventPushStats.EV_LOAD_AD_END.getValue());
            eventLoadEndRequest.setCampaign_id(bannerMgr.campaignId);
            eventLoadEndRequest.setAsu_id(bannerMgr.adSourceId);
            eventLoadEndRequest.setError_code(TPError.parseErrorCode(code));
            eventLoadEndRequest.setLoad_time("" + RequestUtils.getInstance().countRuntime(eventLoadEndRequest.getCreateTime()));
            TPPushCenter.getInstance().saveCrossEvent(eventLoadEndRequest);
            bannerMgr.mCPBannerAdListener.onAdLoadFailed(CPErrorUtil.getErrorCode(code, error));
        }
    }

    @Override
    public final void onSuccess(String result) {
        CPBannerMgr bannerMgr = this.bannerMgr;
        // The response comes from the manager's stored config for this campaign. The result string
        // passed in is not used.
        bannerMgr.cpAdResponse = CPAdManager.getInstance(bannerMgr.getContext()).getCpAdConfig(bannerMgr.campaignId);
        TPDataManager.getInstance().putIds(bannerMgr.adSourceId);
        EventSendMessageUtil.getInstance().sendLoadAdNetworkStart(bannerMgr.getContext(), bannerMgr.campaignId, bannerMgr.adSourceId);
        // A missing config is still saved as a load-end event with a fixed message even when no
        // listener is set. Only the failure callback needs one.
        if (bannerMgr.cpAdResponse == null) {
            EventLoadEndRequest eventLoadEndRequest = new EventLoadEndRequest(bannerMgr.getContext(), EventPushMessageUtils.EventPushStats.EV_LOAD_AD_END.getValue());
            eventLoadEndRequest.setCampaign_id(bannerMgr.campaignId);
            eventLoadEndRequest.setAsu_id(bannerMgr.adSourceId);
            eventLoadEndRequest.setError_code("必传素材为空");
            eventLoadEndRequest.setLoad_time("" + RequestUtils.getInstance().countRuntime(eventLoadEndRequest.getCreateTime()));
            TPPushCenter.getInstance().saveCrossEvent(eventLoadEndRequest);
            if (bannerMgr.mCPBannerAdListener != null) {
                bannerMgr.mCPBannerAdListener.onAdLoadFailed(new TPError("必传素材为空"));
                return;
            }
            return;
        }
        bannerMgr.mAdId = bannerMgr.cpAdResponse.getAd_id();
        // The parse result goes to the load callback and is not checked here, so loading starts
        // even when parseAssets returns false.
        boolean parseAssets = bannerMgr.parseAssets(bannerMgr.cpAdResponse);
        CPAdManager.getInstance(bannerMgr.getContext()).load(bannerMgr.campaignId, new AdLoadCallback(this, parseAssets), bannerMgr.adSourceId);
    }
}
