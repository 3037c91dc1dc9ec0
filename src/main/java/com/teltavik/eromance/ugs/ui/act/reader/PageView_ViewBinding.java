/*
 * Binds a PageView's list, pull-to-refresh container, title, page-position labels and its embedded
 * lock overlay from a root view, and clears them on unbind. The constructor needs every listed id
 * present with the stated class or it throws, and unbind throws if called a second time.
 */
package com.teltavik.eromance.ugs.ui.act.reader;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.teltavik.eromance.ugs.R;

import butterknife.internal.Utils;

public class PageView_ViewBinding implements Unbinder {
    public PageView target;

    @UiThread
    public PageView_ViewBinding(PageView target, View source) {
        this.target = target;

        target.readRecyclerView = Utils.findRequiredViewAsType(source, R.id.readRecyclerView, "field 'readRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.curPagePositionTv = Utils.findRequiredViewAsType(source, R.id.curPagePositionTv, "field 'curPagePositionTv'", TextView.class);
        target.allPagePositionTv = Utils.findRequiredViewAsType(source, R.id.allPagePositionTv, "field 'allPagePositionTv'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        // The overlay is itself a LockChapterView, whose inner views are filled by its own binding
        // class; this line only sets the PageView field.
        target.lockChapterView = Utils.findRequiredViewAsType(source, R.id.lockChapterView, "field 'lockChapterView'", LockChapterView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields ends the PageView's hold on these views; no listeners are removed
        // because this binding sets none.
        target.readRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.titleTv = null;
        target.curPagePositionTv = null;
        target.allPagePositionTv = null;
        target.rootLayout = null;
        target.lockChapterView = null;
    }
}
