package com.teltavik.eromance.ugs.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltavik.eromance.ugs.R;

import g.c.b;
import g.c.c;

import per.wsj.library.AndRatingBar;

/**
 * Wires a RatingusDialog's views and click handlers from a source view; unbind() reverses it
 * exactly once.
 */
public class RatingusDialog_ViewBinding implements Unbinder {
    public RatingusDialog target;
    public View cancelView;
    public View bindView;

    @UiThread
    public RatingusDialog_ViewBinding(final RatingusDialog target, View source) {
        this.target = target;
        // The close image lives under R.id.iv_closeDlgImg but is stored in target.bg.
        target.bg = c.d(source, R.id.iv_closeDlgImg, "field 'bg'", ImageView.class);
        View cancel = c.c(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = cancel;
        this.cancelView = cancel;
        // Both cancel and bind route to the same onClick, so the dialog must tell them apart by
        // view id.
        cancel.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View bind = c.c(source, R.id.bind, "field 'bind' and method 'onClick'");
        target.bind = bind;
        this.bindView = bind;
        bind.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.ratingbar = c.d(source, R.id.rb_ratingBar, "field 'ratingbar'", AndRatingBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RatingusDialog target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.bg = null;
        target.cancel = null;
        target.bind = null;
        target.ratingbar = null;
        // Listeners are cleared so the views no longer hold the dialog through the anonymous
        // handlers.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.bindView.setOnClickListener(null);
        this.bindView = null;
    }
}
