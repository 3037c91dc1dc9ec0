/*
 * Data binding for an empty-result layout with a trending section. It maps four slots, the root
 * plus three ids, and passes only the root ConstraintLayout to EmptyBaseBinding. dirtyFlags
 * records only a pending rebind: invalidateAll sets it to 1, executeBindings clears it to 0, and
 * hasPendingBindings reports any non-zero value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.eromance.ugs.R;

public class TrendingEmptyBinding extends EmptyBaseBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding stays pending until executeBindings first runs.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.noResultDataLayout, 1);
        viewsWithIds.put(R.id.trendingGroup, 2);
        viewsWithIds.put(R.id.trendingTv, 3);
    }

    public TrendingEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views for ids 1 to 3 are found by mapBindings but not kept here.
        super(bindingComponent, root, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds)[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Synchronized so hasPendingBindings sees writes made by the other methods.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
