/*
 * Fills each store card with its title and, below it, one inflated row for each book in the card's
 * detail list, giving the book's name, its author and a cover that Glide loads from the image base
 * URL plus the book's cover path. A tap on a book reports the tab, a "title_index" position, and
 * the book's id and name, then opens the detail screen for that id.
 */
package com.teltavik.eromance.ugs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.act.EBookDetailActivity;
import com.teltavik.eromance.ugs.utils.analytics.EventReporter;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookMallEntity;

import java.util.List;

import app.novel.android.main.config.ApiConfig;

/**
 * The store's cards (types 52, 53, 54, 55, 58): each one its title over the list of its books.
 * Tapping a book opens its detail.
 */
public class BookMallAdapter extends BaseQuickAdapter<BookMallEntity, BaseViewHolder> {
    /** The store tab the cards belong to, reported with each book tap. */
    private final String tab;

    /** The context is the RecyclerView's (getContext()); the one given here is not kept. */
    public BookMallAdapter(Context context, List<BookMallEntity> list, String tab) {
        super(R.layout.item_book_mall_card, list);
        this.tab = tab;
    }

    @Override
    protected void convert(BaseViewHolder holder, BookMallEntity item) {
        holder.setText(R.id.card_title_tv, item.title);
        LinearLayout books = holder.getView(R.id.card_books_layout);
        // A recycled card still holds the rows of the item it last showed; without this they would
        // pile up.
        books.removeAllViews();
        // With no detail list the card shows only its title.
        if (item.detail == null) {
            return;
        }
        for (int i = 0; i < item.detail.size(); i++) {
            BookMallEntity.DetailBean book = item.detail.get(i);
            // Null books are skipped, but i still counts them, so the reported index matches the
            // book's place in detail.
            if (book == null) {
                continue;
            }
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_book_mall_book, books, false);
            ((TextView) row.findViewById(R.id.book_name_tv)).setText(book.name);
            ((TextView) row.findViewById(R.id.book_author_tv)).setText(book.author);
            // The placeholder shows while the cover loads and stays if the load fails.
            Glide.with(getContext()).load(ApiConfig.IMAGE_BASE_URL + book.cover)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_cover_placeholder).error(R.drawable.ic_cover_placeholder))
                    .into((ImageView) row.findViewById(R.id.book_cover_iv));
            // For a card titled "Hot", its third book gives "Hot_2". It is worked out before the
            // lambda, so each row keeps its own value.
            String position = item.title + "_" + i;
            row.setOnClickListener(v -> {
                EventReporter.getInstance().trackBookClick(tab, position, book.id, book.name);
                EBookDetailActivity.gotoActivity(v.getContext(), book.id);
            });
            books.addView(row);
        }
    }
}
