/*
 * Shows a short toast with the given text, using the application context so no activity is needed.
 */
package app.novel.android.main.util.common;

import android.widget.Toast;

import com.teltavik.eromance.ugs.App;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String msg) {
        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
