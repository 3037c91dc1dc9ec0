/*
 * Looks up the rating dialog's views in a source view and assigns them to the RatingusDialog's
 * fields. It routes both the cancel and bind views to the dialog's single onClick, which must tell
 * them apart by view id. unbind clears those fields and listeners again, and the target field
 * doubles as a flag so that a second unbind fails.
 */
package com.teltavik.eromance.ugs.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltavik.eromance.ugs.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import per.wsj.library.AndRatingBar;

public class RatingusDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks it to detect a repeated call.
     */
    public RatingusDialog target;
    public View cancelView;
    public View bindView;

    @UiThread
    public RatingusDialog_ViewBinding(final RatingusDialog target, View source) {
        this.target = target;
        // The close image lives under R.id.dialog_ratingus_bg and is stored in target.bg.
        target.bg = Utils.findRequiredViewAsType(source, R.id.dialog_ratingus_bg, "field 'bg'", ImageView.class);
        // findRequiredView throws an IllegalStateException carrying this description if the id is
        // missing from source, so the layout must contain every id looked up here.
        View cancel = Utils.findRequiredView(source, R.id.dialog_book_shelf_foot_cancel, "field 'cancel' and method 'onClick'");
        target.cancel = cancel;
        this.cancelView = cancel;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once.
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View bind = Utils.findRequiredView(source, R.id.dialog_user_bind_confirm, "field 'bind' and method 'onClick'");
        target.bind = bind;
        this.bindView = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.dialog_ratingus_ratingbar, "field 'ratingbar'", AndRatingBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RatingusDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind hits the check above and throws.
        this.target = null;
        target.bg = null;
        target.cancel = null;
        target.bind = null;
        target.ratingbar = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.bindView.setOnClickListener(null);
        this.bindView = null;
    }
}
