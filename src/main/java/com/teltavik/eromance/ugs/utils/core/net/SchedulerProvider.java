/*
 * One shared provider of an RxJava transformer that puts the thread hops on every request that
 * applies it.
 */
package com.teltavik.eromance.ugs.utils.core.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider {
    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    /** Requests run on io and answer on the main thread. */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn(io) runs the subscription, and so the request, on the io pool, and observeOn
        // hands the results to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
