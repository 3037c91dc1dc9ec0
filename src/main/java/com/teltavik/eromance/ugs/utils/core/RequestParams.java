package com.teltavik.eromance.ugs.utils.core;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Query parameters that requests to the book server share. */
public final class RequestParams {
    private RequestParams() {
    }

    /** The client's platform and language. */
    public static Map<String, String> getBaseParam() {
        // A new map on every call, so a caller may add its own keys.
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        // Language code only, read from the default locale at call time, e.g. "en". The region is
        // left out.
        params.put("lang", Locale.getDefault().getLanguage());
        return params;
    }
}
