/*
 * Bottom dialog for reader appearance: a font-family toggle, text size up and down, and four page
 * background styles. Clicks arrive through onClick, which writes the choice into
 * ReadSettingManager, redraws this dialog, and asks the EReaderActivity given to setActivity to
 * refresh. Font and size changes make the activity lay out the content again, and background
 * changes make it rebuild the footer. updateBackgroundStyle and updateFontToggle read the stored
 * settings back, so the dialog shows the stored state when it opens and after each change.
 */
package com.teltavik.eromance.ugs.ui.act.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.act.reader.EReaderActivity;
import com.teltavik.eromance.ugs.utils.analytics.EventReporter;

import app.lib.base.core.ui.reader.page.setting.ReadSettingManager;
import app.lib.base.core.ui.reader.page.style.PageStyle;
import app.novel.android.main.util.common.SpUtils;

public class StyleSettingDialog extends Dialog {
    /**
     * Must be set through setActivity before any click, because refreshFooter and refreshReader
     * call into it.
     */
    public EReaderActivity activity;

    @BindView(R.id.rootLayout)
    public ConstraintLayout rootLayout;
    @BindView(R.id.tv_subjoin)
    public TextView subjoinTv;
    @BindView(R.id.tv_subside)
    public TextView subsideTv;
    @BindView(R.id.iv_toggle_font)
    public ImageView toggleFontIv;
    @BindView(R.id.book_style_night)
    public ImageView bookStyleNight;
    @BindView(R.id.book_style_white)
    public View bookStyleWhite;
    @BindView(R.id.book_style_green)
    public View bookStyleGreen;
    @BindView(R.id.book_style_yellow)
    public View bookStyleYellow;


    public StyleSettingDialog(@NonNull Context context) {
        this(context, 0);
    }

    public StyleSettingDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.style_dialog_reader);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_style_setting);
        // Views are bound after setContentView so the two update calls below find them; those
        // calls make the icons and selection marks match the stored settings when the dialog
        // opens.
        ButterKnife.bind(this);
        setupWindow();
        updateFontToggle();
        updateBackgroundStyle();
    }

    /**
     * The root layout is also routed here but has no case, so a tap on it falls to default and
     * does nothing.
     */
    @OnClick({R.id.tv_subjoin, R.id.tv_subside, R.id.book_style_night, R.id.book_style_white, R.id.book_style_green, R.id.book_style_yellow, R.id.iv_toggle_font, R.id.rootLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            // Font and size changes re-lay out the reader content; background changes only recolour
            // the footer menus and the page.
            case R.id.iv_toggle_font:
                ReadSettingManager.getInstance().toggleFontType();
                updateFontToggle();
                refreshReader();
                break;
            case R.id.tv_subjoin:
                ReadSettingManager.getInstance().increaseTextSize();
                refreshReader();
                break;
            case R.id.tv_subside:
                ReadSettingManager.getInstance().decreaseTextSize();
                refreshReader();
                break;
            case R.id.book_style_night:
                // Each background case stores the style, sets the root colour, resets the
                // selection marks through updateBackgroundStyle, rebuilds the activity footer and
                // logs the choice; night uses its own root colour, and the other three use white.
                ReadSettingManager.getInstance().setPageStyle(PageStyle.night_mode);
                rootLayout.setBackgroundColor(Color.parseColor("#313539"));
                updateBackgroundStyle();
                refreshFooter();
                EventReporter.getInstance().logEvent("ReadMenu_Setting_BackgroundSwitch_Click", "night");
                break;
            case R.id.book_style_white:
                ReadSettingManager.getInstance().setPageStyle(PageStyle.white_mode);
                rootLayout.setBackgroundColor(Color.WHITE);
                updateBackgroundStyle();
                refreshFooter();
                EventReporter.getInstance().logEvent("ReadMenu_Setting_BackgroundSwitch_Click", "white");
                break;
            case R.id.book_style_green:
                ReadSettingManager.getInstance().setPageStyle(PageStyle.green_mode);
                rootLayout.setBackgroundColor(Color.WHITE);
                updateBackgroundStyle();
                refreshFooter();
                EventReporter.getInstance().logEvent("ReadMenu_Setting_BackgroundSwitch_Click", "green");
                break;
            case R.id.book_style_yellow:
                ReadSettingManager.getInstance().setPageStyle(PageStyle.yellow_mode);
                rootLayout.setBackgroundColor(Color.WHITE);
                updateBackgroundStyle();
                refreshFooter();
                EventReporter.getInstance().logEvent("ReadMenu_Setting_BackgroundSwitch_Click", "yellow");
                break;
            default:
                break;
        }
    }

    public final void updateBackgroundStyle() {
        // All four marks are cleared first so that only the stored style ends up marked; for
        // example, moving from green to yellow unselects green here and selects yellow below. A
        // style outside these four leaves every mark off and the root colour unchanged.
        bookStyleNight.setImageResource(R.drawable.ic_style_night_off);
        bookStyleWhite.setSelected(false);
        bookStyleGreen.setSelected(false);
        bookStyleYellow.setSelected(false);

        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        if (pageStyle.name().equals(PageStyle.white_mode.name())) {
            rootLayout.setBackgroundColor(Color.WHITE);
            bookStyleWhite.setSelected(true);
        } else if (pageStyle.name().equals(PageStyle.night_mode.name())) {
            bookStyleNight.setImageResource(R.drawable.ic_style_night_on);
            rootLayout.setBackgroundColor(Color.parseColor("#313539"));
        } else if (pageStyle.name().equals(PageStyle.green_mode.name())) {
            bookStyleGreen.setSelected(true);
            rootLayout.setBackgroundColor(Color.WHITE);
        } else if (pageStyle.name().equals(PageStyle.yellow_mode.name())) {
            bookStyleYellow.setSelected(true);
            rootLayout.setBackgroundColor(Color.WHITE);
        }
    }

    public final void updateFontToggle() {
        // The icon is chosen from the stored read_font_type flag rather than through
        // ReadSettingManager, and each call also logs the current font, including the call made
        // when the dialog opens.
        if (SpUtils.getBoolean("read_font_type", false)) {
            toggleFontIv.setImageResource(R.drawable.ic_toggle_font_on);
            EventReporter.getInstance().logEvent("ReadMenu_Setting_FrontSwitch_Click", "roboto");
        } else {
            toggleFontIv.setImageResource(R.drawable.ic_toggle_font_off);
            EventReporter.getInstance().logEvent("ReadMenu_Setting_FrontSwitch_Click", "poly");
        }
    }

    /**
     * Both refresh helpers delegate to the activity and fail with a null activity if setActivity
     * was never called.
     */
    public final void refreshFooter() {
        activity.initFootView();
    }

    public final void refreshReader() {
        activity.refreshContent();
    }

    /**
     * Same window set-up as the brightness dialog: skipped without a window, otherwise full width,
     * content height, transparent background, and anchored to the bottom with the bottom
     * animation.
     */
    public final void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.anim_dialog_bottom);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Returns this so the call can be chained before show().
     */
    public StyleSettingDialog setActivity(EReaderActivity activity) {
        this.activity = activity;
        return this;
    }
}
