/*
 * Receives messages posted from JavaScript in a WebView and forwards each one, with all five
 * arguments, to a Unity WebView bridge. The kind fixed at construction picks the handler: 0
 * selects the invocation handler and any other value selects the callback handler.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

public final class BridgeMessageListener implements WebViewCompat.WebMessageListener {


    public final int kind;
    public final WebViewBridgeInterface bridge;

    public BridgeMessageListener(WebViewBridgeInterface bridge, int kind) {
        this.kind = kind;
        this.bridge = bridge;

    }


    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat message, Uri uri, boolean isMainFrame, JavaScriptReplyProxy jsReplyProxy) {
        WebViewBridgeInterface webViewBridgeInterface = this.bridge;

        // Only 0 is special: for example, kind 1 and kind 7 both reach onHandleCallback.
        switch (this.kind) {
            case 0:
               webViewBridgeInterface.onHandleInvocation(webView, message, uri, isMainFrame,jsReplyProxy);
                break;
            default:
              webViewBridgeInterface.onHandleCallback(webView,message, uri, isMainFrame, jsReplyProxy);
        }
    }
}
