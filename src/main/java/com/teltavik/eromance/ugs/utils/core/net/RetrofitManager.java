/*
 * One shared Retrofit for the book server. Each create call reads ApiConfig.getBaseUrl() and
 * rebuilds the client and Retrofit when the stored base URL no longer matches, so a changed server
 * takes effect on the next create. Services made earlier keep pointing at the old server.
 */
package com.teltavik.eromance.ugs.utils.core.net;

import java.util.concurrent.TimeUnit;

import app.novel.android.main.config.ApiConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit for the book server; rebuilt when the server setting changes. */
public final class RetrofitManager {
    private static final RetrofitManager INSTANCE = new RetrofitManager();
    private Retrofit retrofit;

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized, so two threads that see a changed URL do not build two clients and race to
     * assign the field.
     */
    public synchronized <T> T create(Class<T> service) {
        String baseUrl = ApiConfig.getBaseUrl();
        // Compares against the URL Retrofit stores; Retrofit rejects a base URL that does not end
        // in "/".
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // The connect and read timeouts are 10 seconds each.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        // Returns a new service proxy on each call.
        return retrofit.create(service);
    }
}
