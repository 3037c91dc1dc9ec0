/*
 * Looks up VipDialog's image, name text and ok views into the dialog's fields, and routes ok
 * clicks through a debouncing listener to the dialog's onClick. unbind clears those fields and
 * detaches the listener. A second unbind throws because target is nulled first.
 */
package com.teltavik.eromance.ugs.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltavik.eromance.ugs.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipDialog_ViewBinding implements Unbinder {
    public VipDialog target;
    public View okView;

    @UiThread
    public VipDialog_ViewBinding(final VipDialog target, View source) {
        this.target = target;
        target.bg = Utils.findRequiredViewAsType(source, R.id.iv_closeDlgImg, "field 'bg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Throws with this description if the layout has no ok view.
        View ok = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = ok;
        this.okView = ok;
        ok.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.bg = null;
        target.tvName = null;
        target.ok = null;
        // Removing the listener drops the ok view's reference to the dialog.
        this.okView.setOnClickListener(null);
        this.okView = null;
    }
}
