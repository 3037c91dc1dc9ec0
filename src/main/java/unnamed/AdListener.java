/*
 * Callbacks for an ad's life cycle: request, caching, readiness, impression, display, reward,
 * close and load failure.
 */
package unnamed;

import android.content.Context;

public interface AdListener {
    void onAdShown(String adId, String s);

    void onAdRequested(Context context, String s);

    void onAdCached(Context context, String s, AdRequestInfo o);

    void onAdClosed(String adId);

    void onAdRewarded(String adId);

    void onAdImpression(Context context, String s, String adId);

    void onAdReady(String adId);

    void onAdLoadFailed(String s, String s1);
}
