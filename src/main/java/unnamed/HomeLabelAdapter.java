/*
 * RecyclerView adapter that always shows exactly one label row. It inflates the label binding,
 * makes the row span every column of a staggered grid, sizes the label text from a dimension
 * resource and hides the action view.
 */
package unnamed;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teltavik.eromance.ugs.R;

public final class HomeLabelAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        // Always one row; there is no backing list.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        HomeViewHolder viewHolder = (HomeViewHolder) holder;
        RuntimeChecks.checkNotNullParameter(viewHolder, "holder");
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = null;
        // Only a StaggeredGridLayoutManager supplies these params; under any other layout manager
        // the full-span step is skipped.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        }
        if (layoutParams2 != null) {
            layoutParams2.setFullSpan(true);
        }
        // The holder's binding must be a HomeLabelBinding or this cast throws.
        HomeLabelBinding binding = (HomeLabelBinding) viewHolder.binding;
        // getDimension already returns pixels, so passing px avoids
        // scaling a second time.
        binding.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.getRoot().getContext().getResources().getDimension(R.dimen.home_item_label_size));
        binding.actionView.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RuntimeChecks.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to parent, since RecyclerView attaches the row itself; the
        // view type argument is ignored.
        ViewDataBinding inflate = HomeLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        RuntimeChecks.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new HomeViewHolder(inflate.getRoot());
    }
}
