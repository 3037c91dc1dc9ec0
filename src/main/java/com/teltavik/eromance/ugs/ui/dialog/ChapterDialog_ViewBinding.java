/*
 * Injects the chapter dialog's navigation view: the constructor finds the view in source by id and
 * assigns it to the dialog's field, and unbind clears both its own target and that field.
 */
package com.teltavik.eromance.ugs.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.views.book.ChapterNavigationView;

import butterknife.internal.Utils;

public class ChapterDialog_ViewBinding implements Unbinder {
  public ChapterDialog target;

  @UiThread
  public ChapterDialog_ViewBinding(ChapterDialog target, View source) {
    this.target = target;

    target.mChapterNavigationView = Utils.findRequiredViewAsType(source, R.id.dialogChapterNavigation, "field 'mChapterNavigationView'", ChapterNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterDialog target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChapterNavigationView = null;
  }
}
