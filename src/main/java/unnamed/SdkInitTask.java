/*
 * Runnable that passes a controller and an initialization listener to one of two static k methods,
 * chosen by kind.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;

// Runnable‑обёртка для вызовов инициализации AppLovin SDK со слушателем.
public final class SdkInitTask implements Runnable {

    public final int kind;

    public final com.applovin.impl.sdk.k controller;
    public final AppLovinSdk.SdkInitializationListener listener;

    public SdkInitTask(com.applovin.impl.sdk.k controller, AppLovinSdk.SdkInitializationListener listener, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Kind 0 calls k.a and every other kind calls k.m, both with the same two arguments.
        switch (this.kind) {
            case 0:
                com.applovin.impl.sdk.k.a(controller, listener);
                break;
            default:
                com.applovin.impl.sdk.k.m(controller, listener);
                break;
        }
    }
}
