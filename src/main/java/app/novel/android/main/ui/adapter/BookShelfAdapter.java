/*
 * Builds the library's rows from LibBookBean items and picks each row's layout from the item's
 * type field. Type 1 items get the shelf layout and are filled with cover, title, author, reading
 * progress and a badge. Every other type gets the store layout and is left as inflated.
 */
package app.novel.android.main.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.utils.core.data.bean.LibBookBean;

import java.util.List;

import app.novel.android.main.config.ApiConfig;

/**
 * The library list: type 1 rows are shelf books (recommended ones carry a badge); other types are
 * rows leading to the store.
 */
public class BookShelfAdapter extends BaseQuickAdapter<LibBookBean, BaseViewHolder> {

    public BookShelfAdapter(Context context, @Nullable List<LibBookBean> data) {
        super(R.layout.item_book_shelf, data);
    }

    /**
     * The row type is the item's own type value, so onCreateDefViewHolder receives it unchanged.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).type;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The super call inflates the layout given to the constructor, item_book_shelf.
            return super.onCreateDefViewHolder(parent, viewType);
        }
        return createBaseViewHolder(parent, R.layout.item_shelf_store);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LibBookBean item) {
        // Store rows carry no book data to bind.
        if (item.type != 1) {
            return;
        }
        // IMAGE_BASE_URL stays empty until ApiConfig.getBaseUrl() has run. A failed load keeps the
        // default cover.
        Glide.with(helper.itemView.getContext()).load(ApiConfig.IMAGE_BASE_URL + item.cover).apply(new RequestOptions()
                .placeholder(R.drawable.widget_bg_cover_default).error(R.drawable.widget_bg_cover_default))
                .into((ImageView) helper.getView(R.id.book_img));
        helper.setText(R.id.book_title, item.title);
        helper.setText(R.id.book_author, item.author);
        // -1 marks a book that has not been read yet. Any other value is raised to at least 1, so
        // 0 shows "Read to Chapter 1" and 7 shows "Read to Chapter 7".
        helper.setText(R.id.book_num, item.lastReadChapterPos == -1 ? "Recommended reading"
                : "Read to Chapter " + Math.max(1, item.lastReadChapterPos));
        // The badge shows only for a recommended book whose isUpdate is false.
        helper.getView(R.id.last_chapter).setVisibility(item.isRecommend && !item.isUpdate ? View.VISIBLE : View.GONE);
    }
}
