/*
 * Lists the reading history from BookHirstoryHelper in a RecyclerView built in code. It reloads
 * the list on each resume, so books opened in the meantime appear. A tap opens the book in
 * EReaderActivity at chapter index 0. The "from" value this screen was started with is passed on
 * as the reader's source.
 */
package com.teltavik.eromance.ugs.ui.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.act.reader.EReaderActivity;
import com.teltavik.eromance.ugs.ui.base.BaseActivity;
import com.teltavik.eromance.ugs.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.eromance.ugs.utils.core.data.db.helper.BookHirstoryHelper;

import app.novel.android.main.config.ApiConfig;

/**
 * The books read last, the latest first; tapping one opens it in the reader.
 */
public class EHistoryActivity extends BaseActivity {
    private static final String EXTRA_FROM = "from";

    /**
     * The adapter is attached to the list in onCreate, but its data is set only in onResume.
     */
    public HistoryAdapter adapter = new HistoryAdapter();
    public RecyclerView list;

    public static void gotoActivity(Activity activity, String from) {
        activity.startActivity(new Intent(activity, EHistoryActivity.class).putExtra(EXTRA_FROM, from));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            BookHistoryBean book = adapter.getData().get(position);
            // The source is null when from was null at launch.
            EReaderActivity.gotoActivity(this, book.bookId, book.title, book.author, book.cover, getIntent().getStringExtra(EXTRA_FROM));
        });
        setContentView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first show, so onCreate does not load the list itself.
        adapter.setList(BookHirstoryHelper.getsInstance().findAllHirstoryBooks10());
    }

    /**
     * Reuses the library's book row layout but binds only cover, title and author, leaving the
     * layout's other views as inflated.
     */
    public static class HistoryAdapter extends BaseQuickAdapter<BookHistoryBean, BaseViewHolder> {

        public HistoryAdapter() {
            super(R.layout.item_book_shelf);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, BookHistoryBean item) {
            // The cover URL is IMAGE_BASE_URL plus the stored cover path, with the default cover
            // shown while loading or on failure.
            Glide.with(helper.itemView.getContext()).load(ApiConfig.IMAGE_BASE_URL + item.cover).apply(new RequestOptions()
                    .placeholder(R.drawable.widget_bg_cover_default).error(R.drawable.widget_bg_cover_default))
                    .into((ImageView) helper.getView(R.id.book_img));
            helper.setText(R.id.book_title, item.title);
            helper.setText(R.id.book_author, item.author);
        }
    }
}
