/*
 * Routes Google Mobile Ads full-screen events to an AdManager, with one callback class serving
 * three cases picked by mode: 0 works on the manager's interstitialAd, 1 on its rewardedAd, and
 * any other value on the pendingAd reached through an AdWrapperHolder. For each event it logs
 * through Logger, forwards to the manager's callback when one is set, and passes click, dismiss
 * and impression data to the stats reporter. The owner must match the mode: modes 0 and 1 cast it
 * to AdOwnerHolder and every other mode casts it to AdWrapperHolder, so a mismatch throws
 * ClassCastException on the first event.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both fields are final, so one instance stays bound to one owner and one mode for its whole life.
 */
public final class AdCallbackWrapper extends FullScreenContentCallback {
    /**
     * Chooses the branch in every callback; only 0 and 1 have their own branches, and any other
     * value, negatives included, takes the default path.
     */
    public final int mode;

    /**
     * Typed as Object because the holder class differs by mode; each callback casts it before use.
     */
    public final Object owner;

    public AdCallbackWrapper(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {

        // Each branch reads the ad id once, before notifying, so the callback and the reporter
        // receive the same id.
        switch (this.mode) {
            case 0:
                AdOwnerHolder holder = (AdOwnerHolder) this.owner;
                Logger.log("simple", ((AdManager) holder.manager).formatLog("ad click"));

                AdManager manager = (AdManager) holder.manager;
                String adId = AdManager.getAdId(manager);
                // The callback and the reporter are both optional; a null one is skipped rather
                // than treated as an error.
                if (manager.getCallback() != null) {
                    manager.getCallback().onClickInternal(adId);
                }
                if (manager.statsReporter != null) {
                    // The unit id comes from the holder rather than the manager, so each holder
                    // reports its own unit.
                    manager.statsReporter.report(manager.context, manager.getName(), "admob", manager.getType(), manager.getPlacement(), adId, (String) holder.unitId);
                }
                return;

            case 1:

                AdOwnerHolder holder2 = (AdOwnerHolder) this.owner;
                Logger.log("simple", ((AdManager) holder2.manager).formatLog("ad click"));

                AdManager manager2 = (AdManager) holder2.manager;
                // Same flow as mode 0, but keyed to the rewarded ad id.
                String rewardedAdId = AdManager.getRewardedAdId(manager2);
                if (manager2.getCallback() != null) {
                    manager2.getCallback().onClickInternal(rewardedAdId);
                }

                if (manager2.statsReporter != null) {
                    manager2.statsReporter.report(manager2.context, manager2.getName(), "admob", manager2.getType(), manager2.getPlacement(), rewardedAdId, (String) holder2.unitId);
                }
                return;

            default:
                // AdWrapperHolder exposes its manager already typed as AdManager, so this branch
                // needs no cast on the field.
                AdWrapperHolder wrapperHolder = (AdWrapperHolder) this.owner;
                Logger.log("simple", wrapperHolder.manager.formatLog("ad click"));
                AdManager manager3 = wrapperHolder.manager;
                String bannerAdId = AdManager.getBannerAdId(manager3);
                if (manager3.getCallback() != null) {
                    manager3.getCallback().onClickInternal(bannerAdId);
                }
                if (manager3.statsReporter != null) {
                    manager3.statsReporter.report(manager3.context, manager3.getName(), "admob", manager3.getType(), manager3.getPlacement(), bannerAdId, wrapperHolder.unitId);
                }
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {

        // Dismissal order: the shown ad is released and its field set to null first, then
        // completion is signalled, then the dismiss is reported.
        switch (this.mode) {
            case 0:
                AdOwnerHolder holder = (AdOwnerHolder) this.owner;
                Logger.log("simple", ((AdManager) holder.manager).formatLog("ad dismissed full screen content"));
                AdManager manager = (AdManager) holder.manager;
                if (manager.interstitialAd != null) {
                    // AdUtils.release is called before the field is nulled; once the field is null
                    // the ad can no longer be reached from the manager.
                    AdUtils.release(manager.interstitialAd);
                    manager.interstitialAd = null;
                }
                if (manager.getCallback() != null) {
                    manager.getCallback().onCompleteInternal();
                }
                if (manager.statsReporter != null) {
                    AdStatsReporter.reportDismiss(manager.context, manager.getName(), "admob", manager.getType(), manager.getPlacement());
                }
                return;
            case 1:
                AdOwnerHolder holder2 = (AdOwnerHolder) this.owner;
                Logger.log("simple", ((AdManager) holder2.manager).formatLog("ad dismissed full screen content"));
                AdManager manager2 = (AdManager) holder2.manager;
                if (manager2.rewardedAd != null) {
                    AdUtils.release(manager2.rewardedAd);
                    manager2.rewardedAd = null;
                }
                if (manager2.getCallback() != null) {
                    manager2.getCallback().onCompleteInternal();
                }
                if (manager2.statsReporter != null) {
                    AdStatsReporter.reportDismiss(manager2.context, manager2.getName(), "admob", manager2.getType(), manager2.getPlacement());
                }
                return;
            default:
                // This branch logs an empty message rather than a formatted one.
                Logger.log("simple", "");
                AdWrapperHolder wrapperHolder = (AdWrapperHolder) this.owner;
                if (wrapperHolder.manager.pendingAd != null) {
                    wrapperHolder.manager.pendingAd = null;
                }
                if (wrapperHolder.manager.getCallback() != null) {
                    wrapperHolder.manager.getCallback().onCompleteInternal();
                }
                if (wrapperHolder.manager.statsReporter != null) {
                    // reportDismiss is static and takes the context directly, so the reporter
                    // instance is only checked for null and never called here.
                    AdStatsReporter.reportDismiss(wrapperHolder.manager.context, wrapperHolder.manager.getName(), "admob", wrapperHolder.manager.getType(), wrapperHolder.manager.getPlacement());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show only logs the formatted AdError and notifies the callback; no ad is
        // released and nothing goes to the stats reporter.
        switch (this.mode) {
            case 0:
                AdOwnerHolder holder = (AdOwnerHolder) this.owner;
                Logger.log("simple", ((AdManager) holder.manager).formatLog("ad show failed : " + AdManager.formatError((AdManager) holder.manager, adError)));
                if (((AdManager) holder.manager).getCallback() != null) {
                    ((AdManager) holder.manager).getCallback().onImpressionInternal();
                    return;
                }
                return;
            case 1:
                AdOwnerHolder holder2 = (AdOwnerHolder) this.owner;
                Logger.log("simple", ((AdManager) holder2.manager).formatLog("ad show failed : " + AdManager.formatError((AdManager) holder2.manager, adError)));
                if (((AdManager) holder2.manager).getCallback() != null) {
                    ((AdManager) holder2.manager).getCallback().onImpressionInternal();
                    return;
                }
                return;
            default:
                Logger.log("simple", "");
                AdWrapperHolder wrapperHolder = (AdWrapperHolder) this.owner;

                if (wrapperHolder.manager.getCallback() != null) {
                    wrapperHolder.manager.getCallback().onImpressionInternal();
                    return;
                }
                return;
        }
    }

    @Override
    public void onAdImpression() {

        // Modes 0 and 1 resolve the ad id and the ad info for the manager's adUnit before
        // notifying, then pass both to reportImpression, which runs even when no callback is set.
        switch (this.mode) {
            case 0:
                AdOwnerHolder holder = (AdOwnerHolder) this.owner;
                Logger.log("simple", ((AdManager) holder.manager).formatLog("ad impression"));
                String adId = AdManager.getAdId((AdManager) holder.manager);

                String adUnit = ((AdManager) holder.manager).getAdInfo(((AdManager) holder.manager).adUnit);
                if (((AdManager) holder.manager).getCallback() != null) {
                    ((AdManager) holder.manager).getCallback().onRewardInternal(adId);
                }

                AdManager.reportImpression((AdManager) holder.manager, adId, adUnit);
                return;
            case 1:

                AdOwnerHolder holder2 = (AdOwnerHolder) this.owner;
                Logger.log("simple", ((AdManager) holder2.manager).formatLog("ad impression"));
                String rewardedAdId = AdManager.getRewardedAdId((AdManager) holder2.manager);

                String adUnit2 = ((AdManager) holder2.manager).getAdInfo(((AdManager) holder2.manager).adUnit);
                if (((AdManager) holder2.manager).getCallback() != null) {
                    ((AdManager) holder2.manager).getCallback().onRewardInternal(rewardedAdId);
                }

                AdManager.reportImpression((AdManager) holder2.manager, rewardedAdId, adUnit2);
                return;

            default:
                // Other modes fall back to the base implementation here; their impression
                // reporting happens in onAdShowedFullScreenContent instead.
                super.onAdImpression();
                return;
        }

    }

    @Override
    public final void onAdShowedFullScreenContent() {

        // For modes 0 and 1, showing the ad is only logged.
        switch (this.mode) {
            case 0:
                Logger.log("simple", ((AdManager) ((AdOwnerHolder) this.owner).manager).formatLog("ad showed full screen content"));
                return;
            case 1:
                Logger.log("simple", ((AdManager) ((AdOwnerHolder) this.owner).manager).formatLog("ad showed full screen content"));
                return;
            default:
                Logger.log("simple", "");
                AdWrapperHolder wrapperHolder = (AdWrapperHolder) this.owner;

                String bannerAdId = AdManager.getBannerAdId(wrapperHolder.manager);

                // Uses the holder's own adUnit, unlike modes 0 and 1, which use the manager's.
                String adUnit3 = wrapperHolder.manager.getAdInfo(wrapperHolder.adUnit);
                if (wrapperHolder.manager.getCallback() != null) {
                    wrapperHolder.manager.getCallback().onRewardInternal(bannerAdId);
                }

                AdManager.reportImpression(wrapperHolder.manager, bannerAdId, adUnit3);
                return;
        }
    }
}
