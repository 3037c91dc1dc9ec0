/*
 * Fills a BrightnessDialog's seek bar, toggle, two side icons, root layout and description text
 * from a root view, and nulls them on unbind, throwing if unbind runs a second time. Each lookup
 * throws when its id is absent or holds a view of another class.
 */
package com.teltavik.eromance.ugs.ui.act.reader.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.eromance.ugs.R;

import butterknife.internal.Utils;

public class BrightnessDialog_ViewBinding implements Unbinder {
    public BrightnessDialog target;

    @UiThread
    public BrightnessDialog_ViewBinding(BrightnessDialog target, View source) {
        this.target = target;

        // The layout must hold an AppCompatSeekBar here; the dialog calls setProgress on it and
        // sets a change listener right after binding.
        target.brightnessBar = Utils.findRequiredViewAsType(source, R.id.brightnessBar, "field 'brightnessBar'", AppCompatSeekBar.class);
        target.toggleBrightnessIv = Utils.findRequiredViewAsType(source, R.id.toggleBrightnessIv, "field 'toggleBrightnessIv'", ImageView.class);
        target.leftBrightnessIc = Utils.findRequiredViewAsType(source, R.id.leftBrightnessIc, "field 'leftBrightnessIc'", ImageView.class);
        target.rightBrightnessIc = Utils.findRequiredViewAsType(source, R.id.rightBrightnessIc, "field 'rightBrightnessIc'", ImageView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrightnessDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that a repeat call fails at the check above.
        this.target = null;

        target.brightnessBar = null;
        target.toggleBrightnessIv = null;
        target.leftBrightnessIc = null;
        target.rightBrightnessIc = null;
        target.rootLayout = null;
        target.descTv = null;
    }
}
