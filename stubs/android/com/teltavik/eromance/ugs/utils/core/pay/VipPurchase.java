/*
 * Stand-in for the VIP purchase (the first commit names no billing SDK): no payment can be made,
 * so every purchase answers "unpaid". Only a test may call setPaidForTest.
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

    private static boolean paidForTest;

    private VipPurchase() {
    }

    /** Starts the VIP purchase; the stand-in answers unpaid (a test may have set it paid). */
    public static void purchase(Activity activity, Callback callback) {
        final boolean paid = paidForTest;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(paid));
    }

    /** For tests only. A paid answer does not unlock anything by itself: the server decides. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
