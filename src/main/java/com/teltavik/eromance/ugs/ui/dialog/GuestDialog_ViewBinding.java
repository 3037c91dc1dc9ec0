/*
 * Injects the guest dialog's background and two buttons, routing both buttons' clicks through
 * debouncing listeners to onClick. It keeps its own references to the buttons so unbind can remove
 * their listeners after nulling the dialog's fields.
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

public class GuestDialog_ViewBinding implements Unbinder {
  public GuestDialog target;

  public View cancel;

  public View bind;

  @UiThread
  public GuestDialog_ViewBinding(GuestDialog target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.dialog_book_shelf_bg, "field 'bg'", ImageView.class);
    View view;
    // The description string names both the field and the method, so a lookup failure points at
    // what needed the view.
    view = Utils.findRequiredView(source, R.id.dialog_book_shelf_foot_cancel, "field 'cancel' and method 'onClick'");
    target.cancel = view;
    cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_user_bind_confirm, "field 'bind' and method 'onClick'");
    target.bind = view;
    bind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.cancel = null;
    target.bind = null;

    // Listeners are cleared through the binding's own references, since the dialog's fields were
    // already nulled above.
    cancel.setOnClickListener(null);
    cancel = null;
    bind.setOnClickListener(null);
    bind = null;
  }
}
