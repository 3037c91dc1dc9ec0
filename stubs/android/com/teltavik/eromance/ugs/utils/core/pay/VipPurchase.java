/*
 * Stand-in for the VIP purchase (the first commit names no billing SDK): no payment can be made,
 * so every purchase answers "unpaid".
 */
package com.teltavik.eromance.ugs.utils.core.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class VipPurchase {

    /** Told on the main thread whether the purchase was paid. */
    public interface Callback {
        void onResult(boolean paid);
    }

    private VipPurchase() {
    }

    /** Starts the VIP purchase; the stand-in answers unpaid. */
    public static void purchase(Activity activity, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(false));
    }
}
