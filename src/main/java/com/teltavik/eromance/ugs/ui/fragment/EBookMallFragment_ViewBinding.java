/*
 * Binds and clears the list and refresh views of EBookMallFragment. Optional lookups leave a field
 * null when the layout lacks that id, instead of throwing. unbind nulls both fields and fails on a
 * second call.
 */
package com.teltavik.eromance.ugs.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltavik.eromance.ugs.R;

public final class EBookMallFragment_ViewBinding implements Unbinder {
    public EBookMallFragment target;

    @UiThread
    public EBookMallFragment_ViewBinding(EBookMallFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findOptionalViewAsType(source, R.id.mall_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EBookMallFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecyclerView = null;
            target.mSmartRefreshLayout = null;
        }
    }
}
