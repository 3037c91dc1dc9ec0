package app.lib.base.core.ui.reader.page.setting;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness: the system setting (0..255, auto or manual) and the reader window's own level.
 */
public class BrightnessUtils {

    /**
     * Only static helpers; never instantiated.
     */
    private BrightnessUtils() {
    }

    /** Whether the system adjusts the screen brightness automatically. */
    public static boolean isAutoBrightness(Context context) {
        // Falls back to manual, so a device without the mode setting counts as manual.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /** The system's brightness setting, 0..255. */
    public static int getScreenBrightness(Context context) {
        // Falls back to DEFAULT_BRIGHTNESS (128) when the setting cannot be read.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                ReadSettingManager.DEFAULT_BRIGHTNESS);
    }

    /** Sets the activity window's brightness to a level of 0..255 (at least 1, so the screen never goes dark). */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // screenBrightness takes 0..1: the level is clamped to 1..255 and then scaled, e.g. 128
        // gives about 0.502 and 0 gives 1/255.
        params.screenBrightness = Math.max(1, Math.min(255, brightness)) / 255f;
        // The window takes the new level only once the params are set back.
        activity.getWindow().setAttributes(params);
    }
}
