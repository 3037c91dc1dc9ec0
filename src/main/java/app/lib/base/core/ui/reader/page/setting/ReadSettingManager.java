package app.lib.base.core.ui.reader.page.setting;

import app.lib.base.core.ui.reader.page.style.PageStyle;
import app.novel.android.main.util.common.SpUtils;

/**
 * The reader's settings, kept in the app's preferences: page style, text size, font type,
 * brightness and whether brightness follows the system.
 */
public class ReadSettingManager {
    public static final String KEY_PAGE_STYLE = "read_page_style";
    /** The last style that is not night, restored when night mode is switched off. */
    public static final String KEY_DAY_PAGE_STYLE = "read_day_page_style";
    public static final String KEY_TEXT_SIZE = "read_text_size";
    /** true: Roboto (sans serif), false: Poly (serif). StyleSettingDialog reads this key too. */
    public static final String KEY_FONT_TYPE = "read_font_type";
    public static final String KEY_BRIGHTNESS = "read_brightness";
    /** BrightnessObserver reads this key too. */
    public static final String KEY_BRIGHTNESS_AUTO = "read_brightness_is_auto";

    /** Text size in sp. */
    public static final int MIN_TEXT_SIZE = 12;
    public static final int MAX_TEXT_SIZE = 32;
    public static final int DEFAULT_TEXT_SIZE = 18;
    public static final int TEXT_SIZE_STEP = 2;
    /** Brightness 0..255, as the system setting. */
    public static final int DEFAULT_BRIGHTNESS = 128;

    /**
     * volatile, so the double-checked getInstance never hands out a half-built instance.
     */
    private static volatile ReadSettingManager sInstance;

    private ReadSettingManager() {
    }

    public static ReadSettingManager getInstance() {
        if (sInstance == null) {
            synchronized (ReadSettingManager.class) {
                // Checked again under the lock, so two threads that both saw null create only one
                // instance.
                if (sInstance == null) {
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }

    public PageStyle getPageStyle() {
        // A stored name that matches no style falls back to white_mode.
        return style(SpUtils.getString(KEY_PAGE_STYLE, PageStyle.white_mode.name()));
    }

    public void setPageStyle(PageStyle style) {
        SpUtils.putString(KEY_PAGE_STYLE, style.name());
        // Night is never stored as the day style, so switching night off always lands on a day
        // style.
        if (style != PageStyle.night_mode) {
            SpUtils.putString(KEY_DAY_PAGE_STYLE, style.name());
        }
    }

    public PageStyle getDayPageStyle() {
        return style(SpUtils.getString(KEY_DAY_PAGE_STYLE, PageStyle.white_mode.name()));
    }

    /**
     * A loop instead of valueOf, which throws on unknown names; null or an unknown name gives
     * white_mode.
     */
    private static PageStyle style(String name) {
        for (PageStyle style : PageStyle.values()) {
            if (style.name().equals(name)) {
                return style;
            }
        }
        return PageStyle.white_mode;
    }

    public int getTextSize() {
        return SpUtils.getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void increaseTextSize() {
        // Capped at 32: from 18 in steps of 2, seven increases reach 32 and further ones leave it
        // there.
        SpUtils.putInt(KEY_TEXT_SIZE, Math.min(MAX_TEXT_SIZE, getTextSize() + TEXT_SIZE_STEP));
    }

    public void decreaseTextSize() {
        // Floored at 12: three decreases from 18 reach it.
        SpUtils.putInt(KEY_TEXT_SIZE, Math.max(MIN_TEXT_SIZE, getTextSize() - TEXT_SIZE_STEP));
    }

    /** true for Roboto, false for Poly. */
    public boolean isRobotoFont() {
        // Poly (false) until the user toggles.
        return SpUtils.getBoolean(KEY_FONT_TYPE, false);
    }

    public void toggleFontType() {
        SpUtils.putBoolean(KEY_FONT_TYPE, !isRobotoFont());
    }

    public int getBrightness() {
        return SpUtils.getInt(KEY_BRIGHTNESS, DEFAULT_BRIGHTNESS);
    }

    public void setBrightness(int brightness) {
        // Stored as given; BrightnessUtils.setBrightness clamps it to 1..255 when applied.
        SpUtils.putInt(KEY_BRIGHTNESS, brightness);
    }

    public boolean isBrightnessAuto() {
        // Brightness follows the system until the user turns that off.
        return SpUtils.getBoolean(KEY_BRIGHTNESS_AUTO, true);
    }

    public void setAutoBrightness(boolean auto) {
        SpUtils.putBoolean(KEY_BRIGHTNESS_AUTO, auto);
    }
}
