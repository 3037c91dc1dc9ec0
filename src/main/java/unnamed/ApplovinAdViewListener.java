/*
 * Relays AppLovin MAX ad-view events to the ApplovinAdAdapter stored in holder.adapter, which owns
 * the service callback, the StatsReporter, the context and the ad view. Each handler logs under
 * the "simple" tag. It then calls the callback when one is set and reports to statistics when a
 * reporter is set. Display events also gather the network name, revenue and placement for an
 * impression report, load failures update the adapter's load state, and hiding stops the view's
 * auto refresh. Every handler casts holder.adapter, so it must hold an ApplovinAdAdapter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.util.HashMap;

public final class ApplovinAdViewListener implements MaxAdViewAdListener {
    /**
     * Shared link to the adapter; each handler reads the adapter from here on every call instead
     * of caching it.
     */
    public final AdHolder holder;

    public ApplovinAdViewListener(AdHolder holder) {
        this.holder = holder;
    }

    /**
     * Nothing happens on load; only display, click, hide and load-failure events reach the
     * adapter.
     */
    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        AdLog.log("simple", "");
        AdHolder adHolder = this.holder;
        // The network name is resolved once and used for both the callback and the click report.
        String networkName = ApplovinAdAdapter.getNetworkName((ApplovinAdAdapter) adHolder.adapter, ad);
        ApplovinAdAdapter applovinAdAdapter2 = (ApplovinAdAdapter) adHolder.adapter;
        if (applovinAdAdapter2.getCallback() != null) {
            applovinAdAdapter2.getCallback().onAdClicked(networkName);
        }
        StatsReporter statsReporter = applovinAdAdapter2.statsReporter;
        if (statsReporter != null) {
            Context context = applovinAdAdapter2.context;
            String name = applovinAdAdapter2.getName();
            // holder.name is cast to String, so it must hold a String or null.
            statsReporter.reportClick(context, name, "applovin", applovinAdAdapter2.getAdType(), applovinAdAdapter2.getPlacementId(), networkName, (String) adHolder.name);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        AdHolder adHolder = this.holder;
        String name = ((ApplovinAdAdapter) adHolder.adapter).getName();
        ApplovinAdAdapter applovinAdAdapter2 = (ApplovinAdAdapter) adHolder.adapter;
        String message = "ad imp name : " + name + " , sdk : applovin , type : " + applovinAdAdapter2.getAdType() + ApplovinAdAdapter.describeAd(applovinAdAdapter2, ad);
        AdLog.log("simple", message);
        String networkName = ApplovinAdAdapter.getNetworkName(applovinAdAdapter2, ad);
        double revenue = ApplovinAdAdapter.getRevenue(applovinAdAdapter2, ad);
        HashMap hashMap = null;
        // A null ad gives a null placement, which takes the fallback below.
        String placement = ad != null ? ad.getPlacement() : null;
        // An empty or missing placement is replaced by resolvePlacement(null); a non-empty one
        // such as "home_banner" is used as is.
        String placementName = TextUtils.isEmpty(placement) ? applovinAdAdapter2.resolvePlacement(null) : placement;
        if (applovinAdAdapter2.getCallback() != null) {
            applovinAdAdapter2.getCallback().onAdShown(networkName);
        }
        // Extras carry only network_id and stay null when there is no ad, so reportImpression gets
        // a null map in that case.
        if (ad != null) {
            hashMap = new HashMap();
            hashMap.put("network_id", ad.getNetworkPlacement());
        }
        ((ApplovinAdAdapter) adHolder.adapter).reportImpression(networkName, revenue, hashMap, placementName, null);
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        AdLog.log("simple", "");
        AdHolder adHolder = this.holder;
        ServiceCallbackHolder callback = ((ApplovinAdAdapter) adHolder.adapter).getCallback();
        ApplovinAdAdapter applovinAdAdapter = (ApplovinAdAdapter) adHolder.adapter;
        if (callback != null) {
            applovinAdAdapter.getCallback().onAdClosed();
        }
        if (applovinAdAdapter.statsReporter != null) {
            StatsReporter.reportClose(applovinAdAdapter.context, applovinAdAdapter.getName(), "applovin", applovinAdAdapter.getAdType(), applovinAdAdapter.getPlacementId());
        }
        // Auto refresh is stopped after the ad is hidden; a null adView skips this step.
        MaxAdView adView = applovinAdAdapter.adView;
        if (adView != null) {
            adView.stopAutoRefresh();
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        AdHolder holder2 = this.holder;
        // The error text is built here for the log and again below for the stats report.
        String reason = ApplovinAdAdapter.describeError(error);
        ApplovinAdAdapter applovinAdAdapter2 = (ApplovinAdAdapter) holder2.adapter;
        String name = applovinAdAdapter2.getName();
        AdLog.log("simple", "reason : " + reason + " , placename : " + name + " , sdk : applovin , type : " + applovinAdAdapter2.getAdType() + " , pid : " + applovinAdAdapter2.getPlacementId());
        // The load state changes before the callback runs, so code in the callback sees the
        // updated state.
        applovinAdAdapter2.setLoadState(3, false);
        if (applovinAdAdapter2.getCallback() != null) {
            applovinAdAdapter2.getCallback().onAdFailed(4);
        }
        StatsReporter statsReporter = applovinAdAdapter2.statsReporter;
        if (statsReporter != null) {
            Context context = applovinAdAdapter2.context;
            String name1 = applovinAdAdapter2.getName();
            String type = applovinAdAdapter2.getAdType();
            statsReporter.reportLoadFailed(context, name1, "applovin", type, ApplovinAdAdapter.describeError(error));
        }
    }

    /**
     * Display failures, expansion and collapse are only logged; they reach neither the callback
     * nor the reporter.
     */
    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdLog.log("simple", "");
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
        AdLog.log("simple", "");
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
        AdLog.log("simple", "");
    }
}
