/*
 * Keeps the running application in a static field so any code can reach its context. On first
 * start it gives the install a random session token, and it tracks the activity resumed last. The
 * token is created only when the stored value is empty, so it is kept on later starts.
 */
package com.teltavik.eromance.ugs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.UUID;

import app.novel.android.main.util.common.SpUtils;

public class App extends Application {
    private static App instance;

    /** The activity last resumed; the ad helpers work through it. */
    public WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static App getInstance() {
        return instance;
    }

    /**
     * instance is set in onCreate, so calling this earlier fails with a NullPointerException.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before the SpUtils calls below, which reach the preferences through
        // getAppContext.
        instance = this;
        // The session token of this install; the library's first load waits until there is one.
        if (SpUtils.getString("BOOK_SESSION_TOKEN", "").isEmpty()) {
            SpUtils.putString("BOOK_SESSION_TOKEN", UUID.randomUUID().toString());
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // A weak reference lets a finished activity still be collected, so get() may
                // return null.
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
