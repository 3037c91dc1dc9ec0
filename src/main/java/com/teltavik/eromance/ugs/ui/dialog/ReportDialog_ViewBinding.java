/*
 * Connects ReportDialog's layout to the dialog by storing the six reason text views, the
 * description container, the edit text and the counter in the dialog's fields. The six reason
 * views, plus cancel and submit, each get a debouncing listener that calls the same dialog
 * onClick, which dispatches on view id. Cancel and submit are kept only in this class, so their
 * listeners can be removed later. unbind nulls every dialog field, detaches all eight listeners,
 * and throws if called twice.
 */
package com.teltavik.eromance.ugs.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltavik.eromance.ugs.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportDialog_ViewBinding implements Unbinder {
    /**
     * Set until unbind; a null value marks the bindings as cleared.
     */
    public ReportDialog target;
    /**
     * Listener views are kept so that unbind can detach the click handlers attached here.
     */
    public View cancelView;
    public View content1View;
    public View content2View;
    public View content3View;
    public View content4View;
    public View content5View;
    public View content6View;
    public View submitView;

    @UiThread
    public ReportDialog_ViewBinding(final ReportDialog target, View source) {
        this.target = target;
        // If tv_content_1 is absent, the exception carries this description; castView likewise
        // fails with it if the view is not a TextView.
        View content1 = Utils.findRequiredView(source, R.id.tv_content_1, "field 'mContent1' and method 'onClick'");
        target.mContent1 = Utils.castView(content1, R.id.tv_content_1, "field 'mContent1'", TextView.class);
        this.content1View = content1;
        // The debouncing wrapper drops rapid repeat clicks, so a quick double tap toggles the
        // reason once rather than flipping it back.
        content1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View content2 = Utils.findRequiredView(source, R.id.tv_content_2, "field 'mContent2' and method 'onClick'");
        target.mContent2 = Utils.castView(content2, R.id.tv_content_2, "field 'mContent2'", TextView.class);
        this.content2View = content2;
        content2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View content3 = Utils.findRequiredView(source, R.id.tv_content_3, "field 'mContent3' and method 'onClick'");
        target.mContent3 = Utils.castView(content3, R.id.tv_content_3, "field 'mContent3'", TextView.class);
        this.content3View = content3;
        content3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View content4 = Utils.findRequiredView(source, R.id.tv_content_4, "field 'mContent4' and method 'onClick'");
        target.mContent4 = Utils.castView(content4, R.id.tv_content_4, "field 'mContent4'", TextView.class);
        this.content4View = content4;
        content4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View content5 = Utils.findRequiredView(source, R.id.tv_content_5, "field 'mContent5' and method 'onClick'");
        target.mContent5 = Utils.castView(content5, R.id.tv_content_5, "field 'mContent5'", TextView.class);
        this.content5View = content5;
        content5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View content6 = Utils.findRequiredView(source, R.id.tv_content_6, "field 'mContent6' and method 'onClick'");
        target.mContent6 = Utils.castView(content6, R.id.tv_content_6, "field 'mContent6'", TextView.class);
        this.content6View = content6;
        content6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views are looked up without listeners; the counter and visibility logic live
        // in the dialog.
        target.mDescRl = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'mDescRl'", RelativeLayout.class);
        target.mDescEt = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mDescEt'", EditText.class);
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNumTv'", TextView.class);
        // Cancel and submit are not written into the dialog; they serve only as click sources for
        // onClick.
        View cancel = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        this.cancelView = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A missing btn_submit makes construction fail, like the other required views.
        View submit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        this.submitView = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before anything else makes a later unbind throw at the check above.
        this.target = null;
        target.mContent1 = null;
        target.mContent2 = null;
        target.mContent3 = null;
        target.mContent4 = null;
        target.mContent5 = null;
        target.mContent6 = null;
        target.mDescRl = null;
        target.mDescEt = null;
        target.mNumTv = null;
        // Detaching listeners drops the references to the dialog that these views hold through the
        // anonymous classes.
        this.content1View.setOnClickListener(null);
        this.content1View = null;
        this.content2View.setOnClickListener(null);
        this.content2View = null;
        this.content3View.setOnClickListener(null);
        this.content3View = null;
        this.content4View.setOnClickListener(null);
        this.content4View = null;
        this.content5View.setOnClickListener(null);
        this.content5View = null;
        this.content6View.setOnClickListener(null);
        this.content6View = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
