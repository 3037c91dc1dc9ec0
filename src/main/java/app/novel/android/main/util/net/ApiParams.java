package app.novel.android.main.util.net;

import com.teltavik.eromance.ugs.utils.core.RequestParams;

import java.util.HashMap;

/** Query parameters of a request: the shared base parameters ({@link RequestParams}). */
public class ApiParams extends HashMap<String, String> {

    public static ApiParams create() {
        ApiParams params = new ApiParams();
        // The base parameters are copied in, so values added per request stay in this map.
        params.putAll(RequestParams.getBaseParam());
        return params;
    }
}
