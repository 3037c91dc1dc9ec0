/*
 * Handles Handler messages for one of two targets, chosen by kind when the callback is built. With
 * kind 0, message 1000 is a load timeout for a TimeSource: the source's state is updated, its load
 * listener gets status 5, and the stats reporter records AD_ERROR_TIMEOUT. With any other kind,
 * message 1 is passed to a MessageDispatcher for delivery and message 2 goes to its tracker for
 * release. The target's real type must match the kind, or the cast fails with ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

public final class AdHandlerCallback implements Handler.Callback {
    /**
     * 0 means the target is a TimeSource; any other value means it is a MessageDispatcher.
     */
    public final int kind;
    public final Object target;

    public AdHandlerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // A null message or any other code returns false, so the Handler's own
                // handleMessage still runs.
                if (message == null || message.what != 1000) {
                    return false;
                }
                TimeSource timeSource = (TimeSource) obj;
                AdLog.log("simple", timeSource.getAdId() + " - " + timeSource.getAdType() + " - " + timeSource.kind.label + " - load time out");
                timeSource.updateState(4, false);
                // Interstitial, reward, banner and native ad types all get onLoadStatus(5); any
                // other type gets no listener call, but the error is still reported below.
                if (!TextUtils.equals(timeSource.getAdType(), "interstitial") && !TextUtils.equals(timeSource.getAdType(), "reward")) {
                    if ((TextUtils.equals(timeSource.getAdType(), "banner") || TextUtils.equals(timeSource.getAdType(), "native")) && timeSource.getLoadListener() != null) {
                        timeSource.getLoadListener().onLoadStatus(5);
                    }
                } else if (timeSource.getLoadListener() != null) {
                    timeSource.getLoadListener().onLoadStatus(5);
                }
                StatsReporter statsReporter = timeSource.statsReporter;
                if (statsReporter != null) {
                    statsReporter.reportError(timeSource.placement, timeSource.getName(), timeSource.getAdId(), timeSource.getAdType(), "AD_ERROR_TIMEOUT");
                }
                return true;
            default:
                int what = message.what;
                MessageDispatcher dispatcher = (MessageDispatcher) obj;
                if (what == 1) {
                    dispatcher.deliver((PendingMessage) message.obj);
                    return true;
                }
                if (what != 2) {
                    return false;
                }
                PendingMessage pending = (PendingMessage) message.obj;
                // Returns false even after the release, so the Handler's own handleMessage also
                // sees message 2.
                dispatcher.tracker.release(pending);
                return false;
        }
    }
}
