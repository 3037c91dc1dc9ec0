/*
 * Holds three strings and an optional ListenerProvider, and passes events on to an AdEventListener
 * taken from the provider. Most events reach the listener only while the provider's bound record
 * has a key equal to third. The listener and the record are read from the provider on every call,
 * so a change to either takes effect at once. Error events skip the binding check.
 */
package unnamed;

import android.text.TextUtils;

public class ServiceCallbackHolder {
    public final String first;
    public final String second;
    public final String third;
    public final ListenerProvider listener;

    /**
     * Parameters arrive in the order second, first, third, unlike the field order; callbacks pass
     * second before first to the listener.
     */
    public ServiceCallbackHolder(String second, String first, String third, ListenerProvider listener) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.listener = listener;
    }

    public final AdEventListener getListenerOwner() {
        ListenerProvider provider = this.listener;
        if (provider != null) {
            // The provider must be a ListenerRegistry, or this cast throws ClassCastException.
            return ((ListenerRegistry) provider).listener;
        }
        return null;
    }

    public final boolean isListenerBound() {
        BindingRecord record;
        ListenerProvider provider = this.listener;
        // Returns false when there is no provider or the provider has no bound record; otherwise
        // TextUtils.equals compares the record's key with third and counts two nulls as equal.
        if (provider == null || (record = ((ListenerRegistry) provider).boundRecord) == null) {
            return false;
        }
        return TextUtils.equals(ListenerRegistry.keyOf(record), this.third);
    }

    public final void onClickInternal(String value) {
        // The listener is fetched once to check it and again to call it, so the provider must
        // return the same non-null listener both times.
        if (getListenerOwner() == null || !isListenerBound()) {
            return;
        }
        getListenerOwner().onClick();
    }

    public final void onCompleteInternal() {
        if (getListenerOwner() == null || !isListenerBound()) {
            return;
        }
        getListenerOwner().onComplete(this.second, this.first);
    }

    /**
     * Code 3 calls only onErrorCode3; any other code calls the plain onError first and then the
     * two-string onError. This path needs a listener but not a bound record.
     */
    public final void onErrorInternal(int code) {
        if (getListenerOwner() != null) {
            if (code == 3) {
                getListenerOwner().onErrorCode3();
                return;
            }
            getListenerOwner().onError();
            getListenerOwner().onError(this.second, this.first);
        }
    }

    /**
     * The reward string is passed third, after second and first.
     */
    public final void onRewardInternal(String reward) {
        if (getListenerOwner() == null || !isListenerBound()) {
            return;
        }
        getListenerOwner().onReward(this.second, this.first, reward);
    }

    public final void onCloseInternal() {
        if (getListenerOwner() == null || !isListenerBound()) {
            return;
        }
        getListenerOwner().onClose(this.second, this.first);
    }

    public final void onShowInternal() {
        if (getListenerOwner() == null || !isListenerBound()) {
            return;
        }
        getListenerOwner().onShow();
    }

    public final void onRewardedInternal(RewardData reward) {
        if (getListenerOwner() == null || !isListenerBound()) {
            return;
        }
        getListenerOwner().onRewarded();
    }

    public final void onImpressionInternal() {
        if (getListenerOwner() == null || !isListenerBound()) {
            return;
        }
        getListenerOwner().onImpression(this.second, this.first);
    }
}
