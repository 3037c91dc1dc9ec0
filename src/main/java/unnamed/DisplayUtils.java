/*
 * Converts density-independent pixels to pixels and reads the screen width from the display
 * metrics.
 */
package unnamed;

import android.content.Context;

import com.teltavik.eromance.ugs.App;

public final class DisplayUtils {
    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: density 2.75 and 10 dp
        // give 27.5 + 0.5 = 28.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5d);
    }

    public static int dp2px(int dp) {
        return dpToPx(App.getAppContext(), dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
