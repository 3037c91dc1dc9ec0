/*
 * Dialog docked at the bottom of the screen that sets screen brightness from a seek bar or by
 * switching to automatic brightness. On creation it inflates and binds its views, places the
 * window, colours itself from the current page style, and reads the system level, the stored
 * manual level and the auto flag to place the bar and toggle icon. Releasing the bar saves and
 * applies a manual level and turns auto off; tapping the toggle flips auto and applies the system
 * or the stored level. ReadSettingManager holds the persisted values, and BrightnessUtils reads
 * and applies brightness on the activity given to setActivity.
 */
package com.teltavik.eromance.ugs.ui.act.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.base.BaseActivity;

import app.lib.base.core.ui.reader.page.setting.BrightnessUtils;
import app.lib.base.core.ui.reader.page.setting.ReadSettingManager;
import app.lib.base.core.ui.reader.page.style.PageStyle;

public class BrightnessDialog extends Dialog {
    /**
     * Must be supplied through setActivity before the dialog is shown, because onCreate and both
     * listeners read and apply brightness through it.
     */
    public BaseActivity activity;
    /**
     * Local copy of the stored auto flag, kept in step with ReadSettingManager by both listeners.
     */
    public boolean autoBrightness;
    public int systemBrightness;
    public int savedBrightness;

    @BindView(R.id.brightnessBar)
    public AppCompatSeekBar brightnessBar;

    @BindView(R.id.descTv)
    public TextView descTv;

    @BindView(R.id.toggleBrightnessIv)
    public ImageView toggleBrightnessIv;

    @BindView(R.id.leftBrightnessIc)
    public ImageView leftBrightnessIc;

    @BindView(R.id.rightBrightnessIc)
    public ImageView rightBrightnessIc;

    @BindView(R.id.rootLayout)
    public ConstraintLayout rootLayout;

    public BrightnessDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BrightnessDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.style_dialog_reader);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_brightness);
        // Binding must follow setContentView, since the annotated views are looked up in the
        // content just set.
        ButterKnife.bind(this);
        setupWindow();

        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        // Comparing enum names gives the same result as comparing the constants; only night mode
        // gets the night icons, and every other style gets the day icons.
        if (pageStyle.name().equals(PageStyle.night_mode.name())) {
            leftBrightnessIc.setImageResource(R.drawable.ic_brightness_left_night);
            rightBrightnessIc.setImageResource(R.drawable.ic_brightness_right_night);
        } else {
            leftBrightnessIc.setImageResource(R.drawable.ic_brightness_left_day);
            rightBrightnessIc.setImageResource(R.drawable.ic_brightness_right_day);
        }
        rootLayout.setBackgroundColor(pageStyle.getBgColor());
        descTv.setTextColor(pageStyle.getFontColor());

        systemBrightness = BrightnessUtils.getScreenBrightness(activity);
        savedBrightness = ReadSettingManager.getInstance().getBrightness();
        autoBrightness = ReadSettingManager.getInstance().isBrightnessAuto();

        // In auto mode the bar shows the live system level, otherwise the stored manual level;
        // either value goes into the bar unchanged, so the bar and both brightness sources share
        // one scale.
        if (autoBrightness) {
          brightnessBar.setProgress(systemBrightness);
        } else {
          brightnessBar.setProgress(savedBrightness);
        }

        if (autoBrightness) {
            toggleBrightnessIv.setImageResource(R.drawable.ic_toggle_brightness_on);
        } else {
            toggleBrightnessIv.setImageResource(R.drawable.ic_toggle_brightness_off);
        }

        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is saved and applied only here, when the finger leaves the bar; the
                // empty callbacks above mean dragging itself changes nothing on screen.
                Tracker.onStopTrackingTouch(seekBar);
                int progress = seekBar.getProgress();
                ReadSettingManager.getInstance().setBrightness(progress);
                BrightnessUtils.setBrightness(activity, progress);
                // Dragging the bar switches automatic brightness off
                toggleBrightnessIv.setImageResource(R.drawable.ic_toggle_brightness_off);
                ReadSettingManager.getInstance().setAutoBrightness(false);
                autoBrightness = false;
            }
        });


        toggleBrightnessIv.setOnClickListener(this::onToggleClick);
    }

    private void onToggleClick(View v) {
        Tracker.onClick(v);
        // The flag flips first and decides the branch: a tap while auto is off stores auto on and
        // applies the current system brightness, and a tap while auto is on re-applies the stored
        // manual level. The bar position is not moved in either case.
        autoBrightness = !autoBrightness;
        if (autoBrightness) {
            toggleBrightnessIv.setImageResource(R.drawable.ic_toggle_brightness_on);
            ReadSettingManager.getInstance().setAutoBrightness(true);
            systemBrightness = BrightnessUtils.getScreenBrightness(activity);
            BrightnessUtils.setBrightness(activity, systemBrightness);
        } else {
            toggleBrightnessIv.setImageResource(R.drawable.ic_toggle_brightness_off);
            ReadSettingManager.getInstance().setAutoBrightness(false);
            savedBrightness = ReadSettingManager.getInstance().getBrightness();
            BrightnessUtils.setBrightness(activity, savedBrightness);
        }
    }


    /**
     * Returns early if the dialog has no window; otherwise makes the window full width, as tall as
     * its content, transparent behind the layout, and anchored to the bottom with the bottom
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
     * Returns this so the call can be chained between construction and show().
     */
    public BrightnessDialog setActivity(BaseActivity activity) {
        this.activity = activity;
        return this;
    }
}
