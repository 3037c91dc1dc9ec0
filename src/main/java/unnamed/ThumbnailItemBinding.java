/*
 * Data binding for a thumbnail item: it maps the root layout, a rounded thumbnail image and a
 * title text into three slots and hands them to ItemBaseBinding. No variable is stored, so
 * dirtyFlags only records whether a rebind is pending. invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.eromance.ugs.R;

public class ThumbnailItemBinding extends ItemBaseBinding {
    /**
     * Slot per view id; slot 0 holds the root, so three slots are requested in all.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a new binding counts as pending until its first executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.thumbnail_iv, 1);
        viewsWithIds.put(R.id.title_tv, 2);
    }

    public ThumbnailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    // Maps the views once and passes them on to the base binding.
    private ThumbnailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (RoundedImageView) bindings[1], (TextView) bindings[2]);
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Flag access is synchronized because rebind requests and executeBindings may run on
        // different threads.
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
        // Returns true for any variable id without storing anything.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
