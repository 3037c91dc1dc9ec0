/*
 * WebChromeClient that hands each page-load progress value, from 0 to 100, to a Kotlin callback.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class ProgressWebChromeClient extends WebChromeClient {
    public final Function1 progressListener;
    public ProgressWebChromeClient(Function1 listener) {
        super();
        progressListener = listener;
    }

    @Override
    public void onProgressChanged(WebView view,  int newProgress) {
        // The int is boxed to Integer, and the callback runs before the default handling.
        progressListener.invoke(newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
