/*
 * Ties a request listener to lifecycle start and stop by adding it to, and removing it from, the
 * LifecycleRegistry for the application context. The registry's connectivity monitor is registered
 * when the set gains its first listener and unregistered when it loses its last. Both steps run
 * under the registry's lock, so trackers on different threads see a consistent set and flag.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;

public final class LifecycleRequestTracker implements Lifecycle2 {
    public final Context appContext;
    public final RequestListener listener;

    public LifecycleRequestTracker(Context context, RequestListener requestListener) {
        // Storing the application context means trackers built from different contexts of one app
        // pass the same key to LifecycleRegistry.get.
        this.appContext = context.getApplicationContext();
        this.listener = requestListener;
    }

    @Override
    public final void onStart() {
        LifecycleRegistry registry = LifecycleRegistry.get(this.appContext);
        RequestListener requestListener = this.listener;
        synchronized (registry) {
            ((HashSet) registry.requests).add(requestListener);
            if (!registry.isRegistered && !((HashSet) registry.requests).isEmpty()) {
                // The flag takes register()'s result, so a failed registration is tried again on
                // the next start.
                registry.isRegistered = ((NetworkCallbackMonitor) registry.connectivityMonitor).register();
            }
        }
    }

    @Override
    public final void onStop() {
        LifecycleRegistry registry = LifecycleRegistry.get(this.appContext);
        RequestListener requestListener = this.listener;
        synchronized (registry) {
            ((HashSet) registry.requests).remove(requestListener);
            if (registry.isRegistered && ((HashSet) registry.requests).isEmpty()) {
                ((NetworkCallbackMonitor) registry.connectivityMonitor).unregister();
                registry.isRegistered = false;
            }
        }
    }

    @Override
    public final void onDestroy() {
    }
}
