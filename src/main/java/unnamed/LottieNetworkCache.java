/*
 * Holds a Context and a kind code and serves three roles: it builds StreamFetcher instances for a
 * fetcher registry, names Lottie's network cache directory under the app cache, and supplies the
 * connectivity service as a value.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;
import java.io.InputStream;

public final class LottieNetworkCache implements FetcherFactory, LottieNetworkCacheProvider, ValueProvider {
    // Selects which fetcher createFetcher builds.
    public final int kind;
    public Context context;
    public static LottieNetworkCache instance;

    public LottieNetworkCache(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public DataFetcher createFetcher(FetcherRegistry fetcherRegistry) {
        // Kinds 1 to 3 give the fetcher this object as its source; kind 5 asks the registry for an
        // Integer-to-AssetFileDescriptor fetcher, and any other kind, including 0, asks for an
        // Integer-to-InputStream one.
        switch (this.kind) {
            case 1:
                return new StreamFetcher(this.context, this);
            case 2:
                return new StreamFetcher(this.context, this);
            case 3:
                return new StreamFetcher(this.context, this);
            case 5:
                return new StreamFetcher(this.context, fetcherRegistry.build(Integer.class, AssetFileDescriptor.class));
            default:
                return new StreamFetcher(this.context, fetcherRegistry.build(Integer.class, InputStream.class));
        }
    }

    @Override
    public Object get() {
        // Returns the connectivity service each time it is called, and needs a context; the no-arg
        // constructor leaves context null.
        return this.context.getSystemService("connectivity");
    }

    @Override
    public File getCacheDir() {
        // Only builds the path inside the context's cache directory; constructing the File does
        // not create the directory.
        return new File(this.context.getCacheDir(), "lottie_network_cache");
    }

    public LottieNetworkCache() {
        this.kind = 0;
    }
}
