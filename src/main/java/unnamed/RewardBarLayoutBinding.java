/*
 * Data-binding class for a layout whose root is a ConstraintLayout, exposing an AppCompatTextView
 * and a LinearLayout. It binds no variables, so a binding pass only clears a dirty flag. The
 * static table gives three view ids their slots, mapBindings fills a four-slot array from the
 * root, and the private constructor passes the typed views to the superclass. The dirty flag is
 * read and written under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.eromance.ugs.R;

public class RewardBarLayoutBinding extends RewardBarLayoutBindingBase {

    /**
     * Slots start at 1 because slot 0 of the bindings array holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        RewardBarLayoutBinding.sViewsWithIds.put(R.id.get_reward_bar_layout, 1);
        RewardBarLayoutBinding.sViewsWithIds.put(R.id.cancelTV, 2);
        RewardBarLayoutBinding.sViewsWithIds.put(R.id.viewLayout, 3);
    }


    public RewardBarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 covers the root slot plus the three registered ids; an id added at slot 4
        // would need this raised to 5.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null,
                        RewardBarLayoutBinding.sViewsWithIds));
    }

    private RewardBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] and bindings[3] must be the text view and the linear layout declared in the
        // layout, or the casts throw ClassCastException.
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (LinearLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag has been cleared and this binding is recorded on the root before the
        // first rebind is requested.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writing 1 under the lock marks work as pending; requestRebind is called after the
            // lock is released.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at all ones, so a new instance counts as pending until
            // executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only resets the flags to 0.
            this.mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores its value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false for every field change, so none of them leads to a rebind.
        return false;
    }
}
