/*
 * A chapter panel for a book: a header with cover, name, author and chapter count over a vertical
 * list of chapters. The constructor inflates the layout into this frame, binds it, and attaches
 * the list to a single ChapterAdapter that lives as long as the view. Callers fill the header
 * through the setters and the list through setCategoryList. setCategoryList also rewrites the
 * count text, so it should be called whenever the chapters change. Row clicks reach the caller
 * through the listener handed to the same adapter.
 */
package com.teltavik.eromance.ugs.ui.views.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.eromance.ugs.R;

import app.shared.core.common.data.model.reader.chapter.ChapterItem;

import java.util.List;

/**
 * A book's chapter list with its cover, name, author and chapter count; locked chapters carry a
 * lock mark. Used by the reader's drawer and by ChapterDialog.
 */
public class ChapterNavigationView extends FrameLayout {
    public TextView bookNameTv;
    public RecyclerView categoryRecyclerView;
    public ImageView categoryNavigateBar;
    public ImageView bookCoverIv;
    public TextView authorTv;
    public TextView chaptersTv;

    /**
     * Final and public, so the instance the list shows is the same one that setCategoryList fills
     * and setCategoryItemClickListener configures.
     */
    public final ChapterAdapter adapter = new ChapterAdapter();

    public ChapterNavigationView(Context context) {
        this(context, null);
    }

    public ChapterNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChapterNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this frame before binding
        // runs.
        LayoutInflater.from(context).inflate(R.layout.view_chapter_navigation, this, true);
        ButterKnife.bind(this);
        // LinearLayoutManager(context) lays the rows out vertically, top to bottom.
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        categoryRecyclerView.setAdapter(adapter);
    }

    public void setBookNameTv(String name) {
        bookNameTv.setText(name);
    }

    public void setAuthor(String author) {
        authorTv.setText(author);
    }

    /**
     * Glide.with(context) ties the load to that context's lifecycle; the same placeholder shows
     * while the image loads and stays when the load fails.
     */
    public void setCover(Context context, String url) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.ic_cover_placeholder).error(R.drawable.ic_cover_placeholder))
                .into(bookCoverIv);
    }

    /**
     * Jumps without animation; position is an index into the adapter's current list.
     */
    public void setScrollToPosition(int position) {
        categoryRecyclerView.scrollToPosition(position);
    }

    public void setCategoryItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setCategoryList(List<ChapterItem> chapters) {
        adapter.setList(chapters);
        // The count is read after setList, so it reflects the new list: 25 chapters passed in fill
        // the reader_chapters string with 25.
        chaptersTv.setText(getContext().getString(R.string.reader_chapters, adapter.getItemCount()));
    }

    /** One row per chapter: its title, and the lock mark when it is locked. */
    public static class ChapterAdapter extends BaseQuickAdapter<ChapterItem, BaseViewHolder> {
        public ChapterAdapter() {
            super(R.layout.item_chapter);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ChapterItem item) {
            holder.setText(R.id.chapterTitleTv, item.title);
            // setGone hides the view when its second argument is true, so an unlocked chapter
            // (locked false) has its lock mark removed and a locked one keeps it.
            holder.setGone(R.id.chapterLockIv, !item.locked);
        }
    }
}
