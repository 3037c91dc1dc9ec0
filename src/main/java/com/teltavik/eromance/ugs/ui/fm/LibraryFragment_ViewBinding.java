/*
 * Binds seven views of a LibraryFragment from an inflated layout into its fields, and clears them
 * again. The constructor looks each view up by id in the source view using Butter Knife's required
 * lookup, which throws if an id is absent or its view has the wrong type, so the layout must
 * contain all seven. unbind nulls the same seven fields and may run only once per binding.
 */
package com.teltavik.eromance.ugs.ui.fm;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltavik.eromance.ugs.R;

public class LibraryFragment_ViewBinding implements Unbinder {
    public LibraryFragment target;

    @UiThread
    public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
        this.target = target;

        target.mRvBookShelfRecycleView = Utils.findRequiredViewAsType(source, R.id.mRvBookShelfRecycleView, "field 'mRvBookShelfRecycleView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.library_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
        target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", ImageView.class);
        target.libTopZone = Utils.findRequiredViewAsType(source, R.id.libTopZone, "field 'libTopZone'", ConstraintLayout.class);
        // titleBar is bound as a plain View, so any view type with this id is accepted.
        target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryFragment target = this.target;
        // A second unbind call on the same binding fails here because target was nulled by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing the fragment's fields.
        this.target = null;

        target.mRvBookShelfRecycleView = null;
        target.mSmartRefreshLayout = null;
        target.nestedScrollView = null;
        target.edit = null;
        target.history = null;
        target.libTopZone = null;
        target.titleBar = null;
    }
}
