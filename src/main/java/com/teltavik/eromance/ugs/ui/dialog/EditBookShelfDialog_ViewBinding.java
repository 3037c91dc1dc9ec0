/*
 * Injects the six views of the shelf edit dialog by id onto its public fields and clears them
 * again in unbind. Unlike the other dialog bindings here it attaches no click listeners; the
 * dialog sets its own in onCreate. A missing view or one of the wrong type makes the constructor
 * throw, naming the field in the message.
 */
package com.teltavik.eromance.ugs.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltavik.eromance.ugs.R;

import butterknife.internal.Utils;

public class EditBookShelfDialog_ViewBinding implements Unbinder {
  public EditBookShelfDialog target;

  @UiThread
  public EditBookShelfDialog_ViewBinding(EditBookShelfDialog target, View source) {
    this.target = target;

    target.bookDeleteFootTv = Utils.findRequiredViewAsType(source, R.id.dialog_edit_book_shelf_delete_foot, "field 'bookDeleteFootTv'", TextView.class);
    target.selectAllTv = Utils.findRequiredViewAsType(source, R.id.dialog_edit_book_shelf_select_all, "field 'selectAllTv'", TextView.class);
    target.selectCancelTv = Utils.findRequiredViewAsType(source, R.id.dialog_edit_book_shelf_select_cancel, "field 'selectCancelTv'", ImageView.class);
    target.bookDeleteHeadLayout = Utils.findRequiredViewAsType(source, R.id.dialog_edit_book_shelf_head_layout, "field 'bookDeleteHeadLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_edit_book_shelf_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.dialog_edit_book_shelf_delete, "field 'deleteIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBookShelfDialog target = this.target;
    // A second unbind throws because target is already null, leaving the dialog's fields as the
    // first call set them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookDeleteFootTv = null;
    target.selectAllTv = null;
    target.selectCancelTv = null;
    target.bookDeleteHeadLayout = null;
    target.recyclerView = null;
    target.deleteIcon = null;
  }
}
