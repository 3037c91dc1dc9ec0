/*
 * Holds a main-thread handler and a background handler that is started lazily, for posting delayed
 * work.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

// Утилиты Handler/Runnable для таймингов
public abstract class HandlerUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler backgroundHandler;

    /**
     * Synchronized so that concurrent first calls start only one "background" thread; later calls
     * reuse its handler. The delay is in milliseconds.
     */
    public static final synchronized void postDelayedOnBackground(long delayMs, Runnable runnable) {
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        Handler handler = backgroundHandler;
        Intrinsics.checkNotNull(handler);
        handler.postDelayed(runnable, delayMs);
    }
}
