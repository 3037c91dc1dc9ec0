/*
 * Data binding for a loading-state layout that has no variables. The static map gives slots 1 to 3
 * to the loading stub, the empty stub and the refresh view, which go to the base class, while slot
 * 0 is the root FrameLayout kept here. The dirty flags only record whether a rebind is pending.
 * executeBindings clears them without setting anything on views, setVariable accepts every
 * variable, and field changes never cause a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.eromance.ugs.R;

public class LoadingStateBinding extends LoadingStateBindingBase {
    @NonNull
    public final FrameLayout container;
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.stubLoadingView, 1);
        viewIdMap.put(R.id.stubEmptyView, 2);
        viewIdMap.put(R.id.stub_tv_refresh_View, 3);
    }

    /**
     * Any non-zero value means a rebind is pending; the constructor's invalidateAll sets it to 1
     * and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public LoadingStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 binding slots: the root at index 0 plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private LoadingStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayoutCompat) bindings[2],
                (FrameLayout) bindings[1],
                (TextView) bindings[3]);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are read and written only under the binding's lock, so a rebind running on
        // another thread sees a consistent value.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, even though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int flag, Object changedField, int fieldId) {
        return false;
    }
}
