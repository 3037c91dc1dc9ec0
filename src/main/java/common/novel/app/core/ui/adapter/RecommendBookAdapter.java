/*
 * Shows each recommended book as its name and a cover, and a tap on a row opens the reader with
 * that book's id, name, author and cover and the string "Recommend". Glide loads the cover from
 * the image base URL joined with the book's cover path.
 */
package common.novel.app.core.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.act.reader.EReaderActivity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.RecommendationEntity;

import java.util.List;

import app.novel.android.main.config.ApiConfig;

/**
 * Books recommended on a book's detail (layout: view_recommend_item). Tapping one opens the reader
 * at that book.
 */
public class RecommendBookAdapter extends BaseQuickAdapter<RecommendationEntity, BaseViewHolder> {

    /** The context is the RecyclerView's (getContext()); the one given here is not kept. */
    public RecommendBookAdapter(Context context, int layoutResId, List<RecommendationEntity> list) {
        super(layoutResId, list);
        // The listener reads the row back by position from the adapter's current data, so it
        // follows any list replaced through setItems.
        setOnItemClickListener((adapter, view, position) -> {
            RecommendationEntity book = getItem(position);
            EReaderActivity.gotoActivity(view.getContext(), book.id, book.name, book.author, book.cover, "Recommend");
        });
    }

    public void setItems(List<RecommendationEntity> list) {
        setList(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendationEntity item) {
        holder.setText(R.id.recommend_name_tv, item.name);
        // The cover path is appended to the base URL as is, and the same placeholder shows while
        // the image loads and when it fails.
        Glide.with(getContext()).load(ApiConfig.IMAGE_BASE_URL + item.cover)
                .apply(new RequestOptions().placeholder(R.drawable.ic_cover_placeholder).error(R.drawable.ic_cover_placeholder))
                .into((ImageView) holder.getView(R.id.recommend_cover_iv));
    }
}
