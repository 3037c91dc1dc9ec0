/*
 * Injects the confirm dialog's background image and two buttons, and hooks each button's clicks to
 * viewClick through ButterKnife's debouncing listener. The binding keeps its own references to the
 * buttons so unbind can detach their listeners after clearing the dialog's fields.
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

public class ConfirmDelDialog_ViewBinding implements Unbinder {
  public ConfirmDelDialog target;

  public View ok;

  public View cancel;

  @UiThread
  public ConfirmDelDialog_ViewBinding(ConfirmDelDialog target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.dialog_book_shelf_bg, "field 'bg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_book_shelf_foot_confirm, "field 'ok' and method 'viewClick'");
    target.ok = view;
    ok = view;
    // The debouncing listener ignores a second click that lands before the main thread re-enables
    // clicks after the first, so a quick double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_book_shelf_foot_cancel, "field 'cancel' and method 'viewClick'");
    target.cancel = view;
    cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDelDialog target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.ok = null;
    target.cancel = null;

    ok.setOnClickListener(null);
    ok = null;
    cancel.setOnClickListener(null);
    cancel = null;
  }
}
