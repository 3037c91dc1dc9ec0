/*
 * Finds the locked-chapter overlay's views in a root view, stores them into a LockChapterView's
 * fields, and releases them on unbind, which may run only once per instance.
 */
package com.teltavik.eromance.ugs.ui.act.reader;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.eromance.ugs.R;

import butterknife.internal.Utils;

public class LockChapterView_ViewBinding implements Unbinder {
    public LockChapterView target;

    @UiThread
    public LockChapterView_ViewBinding(LockChapterView target, View source) {
        this.target = target;

        // gradientLockView and gotoVipzone are taken as plain View, so their class is not checked;
        // the other three lookups throw if the view has another type.
        target.gradientLockView = Utils.findRequiredView(source, R.id.gradientLockView, "field 'gradientLockView'");
        target.lockIv = Utils.findRequiredViewAsType(source, R.id.lockIv, "field 'lockIv'", ImageView.class);
        target.lockLayout = Utils.findRequiredViewAsType(source, R.id.lockLayout, "field 'lockLayout'", LinearLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
        target.gotoVipzone = Utils.findRequiredView(source, R.id.gotoVipzone, "field 'gotoVipzone'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LockChapterView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated unbind stop at the exception above.
        this.target = null;

        target.gradientLockView = null;
        target.lockIv = null;
        target.lockLayout = null;
        target.rootLayout = null;
        target.gotoVipzone = null;
    }
}
