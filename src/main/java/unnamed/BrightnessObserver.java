/*
 * Keeps the reader activity's window brightness in line with system brightness changes reported
 * for specific URIs. Changes to the mode URI are ignored. A brightness change while auto mode is
 * off reapplies the current screen brightness. An adjustment change while auto mode is on resets
 * the window so it follows the system.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.view.WindowManager;

import com.teltavik.eromance.ugs.ui.act.reader.EReaderActivity;

import app.lib.base.core.ui.reader.page.setting.BrightnessUtils;
import app.lib.base.core.ui.reader.page.setting.ReadSettingManager;
import app.novel.android.main.util.common.SpUtils;

public final class BrightnessObserver extends ContentObserver {
    public final EReaderActivity activity;

    public BrightnessObserver(EReaderActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // The null URI matches none of the three URIs compared below, so this call only performs
        // the base notification.
        onChange(selfChange, null);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange);
        ReadSettingManager.getInstance().getClass();
        SpUtils.getBoolean("read_brightness_is_auto", true);
        EReaderActivity eReaderActivity = this.activity;
        if (eReaderActivity.brightnessModeUri.equals(uri)) {
            return;
        }
        if (eReaderActivity.brightnessUri.equals(uri) && !BrightnessUtils.isAutoBrightness(eReaderActivity)) {
            BrightnessUtils.setBrightness(eReaderActivity, BrightnessUtils.getScreenBrightness(eReaderActivity));
            return;
        }
        if (eReaderActivity.brightnessAdjUri.equals(uri) && BrightnessUtils.isAutoBrightness(eReaderActivity)) {
            try {
                WindowManager.LayoutParams attributes = eReaderActivity.getWindow().getAttributes();
                // The value -1 means the window sets no brightness override, so the system's
                // automatic brightness applies.
                attributes.screenBrightness = -1.0f;
                eReaderActivity.getWindow().setAttributes(attributes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
