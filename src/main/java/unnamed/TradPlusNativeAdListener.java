/*
 * Adapts native ad SDK callbacks to a NetworkAdapter: each callback logs, notifies the adapter's
 * listener when one is set, and most also report to the adapter's stats reporter when present. The
 * time captured in onAdImpression is kept in impressionTime and sent with later click reports, so
 * a click before any impression reports null. Load success is ignored, and show failures are only
 * logged and passed to the listener.
 */
package unnamed;

import android.text.TextUtils;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;

import java.util.HashMap;

public final class TradPlusNativeAdListener extends NativeAdListener {
    public final NetworkAdapter adapter;
    public final TPNative tpNative;
    /**
     * Null until the first impression and overwritten on each later one.
     */
    public String impressionTime = null;

    public TradPlusNativeAdListener(NetworkAdapter adapter, TPNative tpNative) {
        super();
        this.adapter = adapter;
        this.tpNative = tpNative;
    }

    @Override
    public final void onAdClicked(TPAdInfo tPAdInfo) {
        NetworkAdapter adapter = this.adapter;
        String networkName = NetworkAdapter.getNetworkName(adapter, tPAdInfo);
        StringBuilder stringBuilder = new StringBuilder("network clk place name : ");
        stringBuilder.append(adapter.getName());
        stringBuilder.append(" , network : ");
        stringBuilder.append(networkName);
        stringBuilder.append(" , type : ");
        stringBuilder.append(adapter.getAdType());
        Logger.log("simple", stringBuilder.toString());
        // Listener and reporter are checked separately, so either may be absent without affecting
        // the other.
        if (adapter.getListener() != null) {
            adapter.getListener().onClicked(networkName);
        }
        StatsReporter statsReporter = adapter.statsReporter;
        if (statsReporter != null) {
            // Sends the most recent impression time, linking the click to that impression.
            statsReporter.reportClick(adapter.slotId, adapter.getName(), "tradplus", adapter.getAdType(), adapter.getPlacementId(), networkName, this.impressionTime);
        }
    }

    @Override
    public final void onAdClosed(TPAdInfo tPAdInfo) {
        Logger.log("simple", "");
        NetworkAdapter adapter = this.adapter;
        if (adapter.getListener() != null) {
            adapter.getListener().onClosed();
        }
        if (adapter.statsReporter != null) {
            // Close is reported through a static call, yet still only when the adapter has a
            // reporter.
            StatsReporter.reportClose(adapter.slotId, adapter.getName(), "tradplus", adapter.getAdType(), adapter.getPlacementId());
        }
    }

    @Override
    public final void onAdImpression(TPAdInfo tPAdInfo) {
        NetworkAdapter adapter = this.adapter;
        // Captured first, so trackImpression below and any later click report use the same
        // timestamp.
        String time = TimeSource.currentTime();
        this.impressionTime = time;
        String networkName = NetworkAdapter.getNetworkName(adapter, tPAdInfo);
        double revenue = NetworkAdapter.getRevenue(adapter, tPAdInfo);
        HashMap hashMap = null;
        // A null ad info gives a null scene id, which then falls back to the adapter's own scene
        // id.
        String infoSceneId = tPAdInfo != null ? tPAdInfo.sceneId : null;
        // fall back to the adapter's scene id when the ad info has none
        String sceneId = TextUtils.isEmpty(infoSceneId) ? adapter.getSceneId(null) : infoSceneId;
        StringBuilder stringBuilder = new StringBuilder("network imp place name : ");
        stringBuilder.append(adapter.getName());
        stringBuilder.append(" , network : ");
        stringBuilder.append(networkName);
        stringBuilder.append(" , type : ");
        stringBuilder.append(adapter.getAdType());
        Logger.log("simple", stringBuilder.toString());
        if (adapter.getListener() != null) {
            adapter.getListener().onImpression(networkName);
        }
        // Receives the stored field, which was just set to this impression's time.
        NetworkAdapter.trackImpression(adapter, tPAdInfo, this.impressionTime);
        if (adapter.statsReporter != null) {
            // The extra map carries only the network id and stays null when there is no ad info.
            if (tPAdInfo != null) {
                HashMap hashMap2 = new HashMap();
                hashMap2.put("network_id", NetworkAdapter.getNetworkId(tPAdInfo));
                hashMap = hashMap2;
            }
            adapter.statsReporter.reportImpression(adapter.slotId, adapter.getName(), "tradplus", adapter.getAdType(), adapter.getPlacementId(), networkName, revenue, hashMap, sceneId);
        }
    }

    @Override
    public final void onAdLoadFailed(TPAdError tPAdError) {
        String errorMsg;
        NetworkAdapter adapter = this.adapter;
        StringBuilder stringBuilder = new StringBuilder("aderror placename : ");
        stringBuilder.append(adapter.getName());
        stringBuilder.append(" , sdk : tradplus , type : ");
        stringBuilder.append(adapter.getAdType());
        stringBuilder.append(" , msg : ");
        // Stays null when no error object is given, so the reporter then receives null instead of
        // a message.
        String failMsg = null;
        if (tPAdError != null) {
            errorMsg = tPAdError.getErrorMsg();
        } else {
            errorMsg = null;
        }
        stringBuilder.append(errorMsg);
        stringBuilder.append(" , pid : ");
        stringBuilder.append(adapter.getPlacementId());
        Logger.logError(stringBuilder.toString());
        // The load state is set with code 3 and false before the listener runs, so the listener
        // already sees the updated state.
        adapter.setLoadState(3, false);
        if (adapter.getListener() != null) {
            LoadListener listener = adapter.getListener();
            int errorCode;
            if (tPAdError != null) {
                errorCode = tPAdError.getErrorCode();
            } else {
                // A missing error object reaches the listener as code 0.
                errorCode = 0;
            }
            listener.onLoadFailed(errorCode);
        }
        if (adapter.statsReporter != null) {
            StatsReporter statsReporter = adapter.statsReporter;
            String slotId = adapter.slotId;
            String name = adapter.getName();
            String adType = adapter.getAdType();
            if (tPAdError != null) {
                failMsg = tPAdError.getErrorMsg();
            }
            // The load-failure report carries no placement id, unlike the click, close and
            // impression reports.
            statsReporter.reportLoadFailed(slotId, name, "tradplus", adType, failMsg);
        }
    }

    @Override
    public final void onAdLoaded(TPAdInfo tPAdInfo, TPBaseAd tPBaseAd) {
    }

    @Override
    public final void onAdShowFailed(TPAdError tPAdError, TPAdInfo tPAdInfo) {
        NetworkAdapter adapter = this.adapter;
        // Show failures send no stats report, only a log line and the listener call.
        String errorMessage = NetworkAdapter.getErrorMessage(adapter, tPAdError);
        StringBuilder stringBuilder = new StringBuilder("show failed error message : ");
        stringBuilder.append(errorMessage);
        Logger.log("simple", stringBuilder.toString());
        if (adapter.getListener() != null) {
            adapter.getListener().onShowFailed();
        }
    }
}
