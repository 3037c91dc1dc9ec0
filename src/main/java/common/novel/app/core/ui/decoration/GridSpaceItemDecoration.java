package common.novel.app.core.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps of {@code space} px between the columns and rows of a grid, none on the outer edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no gap.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Throws ClassCastException unless the list uses a GridLayoutManager; each item is taken
        // to fill one span.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        // Each column gives up the same width: e.g. 3 columns, 11px: 0/7, 4/4, 7/0.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only the first row has no top gap; every later row gets space above it.
        outRect.top = position >= spanCount ? space : 0;
    }
}
