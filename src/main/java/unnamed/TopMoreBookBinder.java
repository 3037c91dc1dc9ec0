/*
 * Binds one book entry into a list item: the cover image is loaded with a placeholder and error
 * drawable, then title and read count are set, and badges for exclusive and audio books are shown
 * or hidden. A click on the cover goes to an ItemClickListener built with code 6, this binder and
 * the entry.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookMallEntity;

import java.util.Locale;

public class TopMoreBookBinder extends ViewHolderBinder {
    /**
     * The label argument is not stored.
     */
    public final String keyName;

    public TopMoreBookBinder(String label, String keyName) {
        this.keyName = keyName;
    }

    @Override
    public final int getItemType() {
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.top_more_6_item_layout;
    }

    @Override
    public final void bindView(ItemViewHolder holder, Object obj, int dataIndex) {
        BookMallEntity.DetailBean data = (BookMallEntity.DetailBean) obj;
        ImageView iv = (ImageView) holder.findViewById(R.id.book_cover_iv);

        // The cover path is appended to a fixed base address, and the same loading drawable is
        // shown while loading and on failure.
        Glide.with(holder.itemView.getContext()).load("https://cdn.example/images/" + data.cover).apply(((ImageRequestOptions) new ImageRequestOptions().placeholder(R.drawable.ic_book_loading_v)).error(R.drawable.ic_book_loading_v)).into(iv);
        holder.setText(R.id.book_name_tv, data.name);
        // The read count is divided by 1000 and shown with one decimal in the default locale: 1500
        // gives 1.5, shown as 1.5K.
        holder.setText(R.id.look_num, String.format(Locale.getDefault(), "%.1fK", Float.valueOf((float) (data.read_count / 1000.0f))));
        iv.setOnClickListener(new ItemClickListener(6, this, data));
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        holder.findViewById(R.id.exclusive_img).setVisibility(data.exclusive ? View.VISIBLE : View.GONE);
        holder.findViewById(R.id.listen_iv).setVisibility(data.with_audio ? View.VISIBLE : View.GONE);
    }
}
