/*
 * Binds a language list row by mapping its root and three child views by ID, with no data
 * variables. invalidateAll sets a dirty flag and requests a rebind, executeBindings clears the
 * flag, and hasPendingBindings reports it. setVariable accepts any variable without storing it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.R;

public class LanguageSelectBinding extends LanguageItemBinding {
    @SuppressWarnings("UnusedDeclaration")
    public long mDirtyFlags = -1;

    public LanguageSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four view slots. Slot 0 is the root container, and slots 1 to 3 come from the ID
        // table below; the private constructor casts each slot by that position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LanguageSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (RelativeLayout) bindings[0], (ImageView) bindings[3]);
        // Clears the container's tag after mapping, then marks the root as belonging to this
        // binding.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The slot numbers here must match the casts in the private constructor, or a
     * ClassCastException is thrown there.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.teltavik.eromance.ugs.R.id.language, 2);
        sViewsWithIds.put(com.teltavik.eromance.ugs.R.id.select, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
