/*
 * Connects a StyleSettingDialog to its layout. For each of eight ids it finds the view, stores it
 * in the dialog's field, and routes clicks on it to the dialog's single onClick method. It also
 * keeps its own reference to every clickable view, so unbind can detach the listeners as well as
 * clear the dialog's fields. Construction must happen after the layout exists, and unbind may run
 * only once, because a second call throws.
 */
package com.teltavik.eromance.ugs.ui.act.reader.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.eromance.ugs.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StyleSettingDialog_ViewBinding implements Unbinder {
    public StyleSettingDialog target;

    /**
     * These eight fields exist so unbind can reach the same views and remove their click
     * listeners; they are non-null from construction until unbind.
     */
    public View subjoinClickView;

    public View subsideClickView;

    public View toggleFontClickView;

    public View nightClickView;

    public View whiteClickView;

    public View greenClickView;

    public View yellowClickView;

    public View rootClickView;

    @UiThread
    public StyleSettingDialog_ViewBinding(StyleSettingDialog target, View source) {
        this.target = target;

        View view;
        // The view is fetched once as a plain View; Utils.castView then casts that same instance
        // for the typed field, and the listener goes on the uncast reference.
        view = Utils.findRequiredView(source, R.id.tv_subjoin, "field 'subjoinTv' and method 'onClick'");
        target.subjoinTv = Utils.castView(view, R.id.tv_subjoin, "field 'subjoinTv'", TextView.class);
        subjoinClickView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable step has run
        // on the main thread, so two taps at the same instant count only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, and onClick picks the action by its id, so all
                // eight listeners share one method.
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_subside, "field 'subsideTv' and method 'onClick'");
        target.subsideTv = Utils.castView(view, R.id.tv_subside, "field 'subsideTv'", TextView.class);
        subsideClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_toggle_font, "field 'toggleFontIv' and method 'onClick'");
        target.toggleFontIv = Utils.castView(view, R.id.iv_toggle_font, "field 'toggleFontIv'", ImageView.class);
        toggleFontClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.book_style_night, "field 'bookStyleNight' and method 'onClick'");
        target.bookStyleNight = Utils.castView(view, R.id.book_style_night, "field 'bookStyleNight'", ImageView.class);
        nightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.book_style_white, "field 'bookStyleWhite' and method 'onClick'");
        // The three swatches are declared as plain View in the dialog, so no cast is needed; the
        // field and the clickable view are the same instance.
        target.bookStyleWhite = view;
        whiteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.book_style_green, "field 'bookStyleGreen' and method 'onClick'");
        target.bookStyleGreen = view;
        greenClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.book_style_yellow, "field 'bookStyleYellow' and method 'onClick'");
        target.bookStyleYellow = view;
        yellowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout' and method 'onClick'");
        // The root layout gets a listener too, although onClick has no branch for its id.
        target.rootLayout = Utils.castView(view, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
        rootClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StyleSettingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Field clearing comes before listener removal, but both steps use references held in the
        // local or in this binding, so their order does not change the result.
        target.subjoinTv = null;
        target.subsideTv = null;
        target.toggleFontIv = null;
        target.bookStyleNight = null;
        target.bookStyleWhite = null;
        target.bookStyleGreen = null;
        target.bookStyleYellow = null;
        target.rootLayout = null;

        // Removing each listener breaks the link from the view to the anonymous listener that
        // holds the dialog; after this, clicks on those views reach nothing.
        subjoinClickView.setOnClickListener(null);
        subjoinClickView = null;
        subsideClickView.setOnClickListener(null);
        subsideClickView = null;
        toggleFontClickView.setOnClickListener(null);
        toggleFontClickView = null;
        nightClickView.setOnClickListener(null);
        nightClickView = null;
        whiteClickView.setOnClickListener(null);
        whiteClickView = null;
        greenClickView.setOnClickListener(null);
        greenClickView = null;
        yellowClickView.setOnClickListener(null);
        yellowClickView = null;
        rootClickView.setOnClickListener(null);
        rootClickView = null;
    }
}
