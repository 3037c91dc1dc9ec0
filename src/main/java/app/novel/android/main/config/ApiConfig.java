package app.novel.android.main.config;

import com.teltavik.eromance.ugs.App;
import com.teltavik.eromance.ugs.R;

import app.novel.android.main.util.common.SpUtils;

public final class ApiConfig {
    /** The book server's address, from the "server_url" setting (default: R.string.server_url). */
    public static String getBaseUrl() {
        // Reading the URL also sets IMAGE_BASE_URL, so cover URLs are bare paths until
        // getBaseUrl() has run once.
        String url = SpUtils.getString("server_url", App.getAppContext().getString(R.string.server_url));
        IMAGE_BASE_URL = url;
        return url;
    }

    /** Covers are paths on the book server; set with each getBaseUrl(). */
    public static String IMAGE_BASE_URL = "";

    private ApiConfig() {
    }
}
