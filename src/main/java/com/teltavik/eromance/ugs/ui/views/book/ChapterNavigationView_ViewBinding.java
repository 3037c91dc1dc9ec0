/*
 * Copies six child views of a source view into fields of a ChapterNavigationView, and clears them
 * again on unbind. The constructor looks up each view by resource id with Butter Knife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind
 * may run only once: it drops the target reference, and a second call throws.
 */
package com.teltavik.eromance.ugs.ui.views.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltavik.eromance.ugs.R;

import butterknife.internal.Utils;

public class ChapterNavigationView_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the bound fields; null once unbind has run, which marks the bindings
   * as cleared.
   */
  public ChapterNavigationView target;

  @UiThread
  public ChapterNavigationView_ViewBinding(ChapterNavigationView target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception raised when this view cannot be found or
    // cast.
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_RecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    target.categoryNavigateBar = Utils.findRequiredViewAsType(source, R.id.category_navigate_bar, "field 'categoryNavigateBar'", ImageView.class);
    target.bookCoverIv = Utils.findRequiredViewAsType(source, R.id.book_cover_iv, "field 'bookCoverIv'", ImageView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTv'", TextView.class);
    target.chaptersTv = Utils.findRequiredViewAsType(source, R.id.chapters_tv, "field 'chaptersTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterNavigationView target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding is marked spent even if a later
    // step throws.
    this.target = null;

    target.bookNameTv = null;
    target.categoryRecyclerView = null;
    target.categoryNavigateBar = null;
    target.bookCoverIv = null;
    target.authorTv = null;
    target.chaptersTv = null;
  }
}
