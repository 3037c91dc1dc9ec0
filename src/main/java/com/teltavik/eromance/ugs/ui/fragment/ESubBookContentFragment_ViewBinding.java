/*
 * Binds the fourteen view fields of ESubBookContentFragment to views of an inflated layout by id,
 * and clears them on unbind. The constructor looks up each id in source, and a missing view or
 * wrong type fails with a message naming the field. unbind drops the target reference and then
 * nulls every field, so a second unbind throws IllegalStateException.
 */
package com.teltavik.eromance.ugs.ui.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.eromance.ugs.R;

public class ESubBookContentFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null here means the bindings were already cleared.
     */
    public ESubBookContentFragment target;

    @UiThread
    public ESubBookContentFragment_ViewBinding(ESubBookContentFragment target, View source) {
        this.target = target;

        // Each lookup uses the ButterKnife helper that throws when the id is absent from source or
        // the view is not the given class; the quoted field name only appears in that error
        // message.
        target.bookDescTv = Utils.findRequiredViewAsType(source, R.id.book_desc_tv, "field 'bookDescTv'", TextView.class);
        target.unfoldView = Utils.findRequiredViewAsType(source, R.id.unfoldView, "field 'unfoldView'", ImageView.class);
        target.bookFirstContentTv = Utils.findRequiredViewAsType(source, R.id.book_firstcontent_tv, "field 'bookFirstContentTv'", TextView.class);
        target.bookContentLayout = Utils.findRequiredViewAsType(source, R.id.book_content_layout, "field 'bookContentLayout'", LinearLayout.class);
        target.openBookTv = Utils.findRequiredViewAsType(source, R.id.openBook, "field 'openBookTv'", TextView.class);
        target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
        target.openBookLayout = Utils.findRequiredViewAsType(source, R.id.openBookLayout, "field 'openBookLayout'", ConstraintLayout.class);
        target.bookRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_recommend_rv, "field 'bookRecommendRecyclerView'", RecyclerView.class);
        target.chaptersTv = Utils.findRequiredViewAsType(source, R.id.chapters_tv, "field 'chaptersTv'", TextView.class);
        target.bookStateTv = Utils.findRequiredViewAsType(source, R.id.book_state_tv, "field 'bookStateTv'", TextView.class);
        target.chapters_rl = Utils.findRequiredViewAsType(source, R.id.chapters_rl, "field 'chapters_rl'", RelativeLayout.class);
        target.mChapterTitle = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'mChapterTitle'", TextView.class);
        target.tags_layout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'tags_layout'", LinearLayout.class);
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_sv, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ESubBookContentFragment target = this.target;
        // This check makes unbind a one-time call: a second call throws instead of silently
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer points at the
        // fragment once unbind has run.
        this.target = null;

        // After this, fragment code that reads these fields, such as the null check in the chapter
        // callback, sees null.
        target.bookDescTv = null;
        target.unfoldView = null;
        target.bookFirstContentTv = null;
        target.bookContentLayout = null;
        target.openBookTv = null;
        target.arrowIv = null;
        target.openBookLayout = null;
        target.bookRecommendRecyclerView = null;
        target.chaptersTv = null;
        target.bookStateTv = null;
        target.chapters_rl = null;
        target.mChapterTitle = null;
        target.tags_layout = null;
        target.mHorizontalScrollView = null;
    }
}
