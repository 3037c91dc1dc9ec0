/*
 * Data-binding class for a layout whose root is a ConstraintLayout holding a BannerViewPager, an
 * IndicatorView and an AppCompatImageView. It binds no variables, so a binding pass only clears a
 * dirty flag. The static table gives four view ids their slots, the public constructor has
 * ViewDataBinding.mapBindings fill a five-slot array from the root, and the private constructor
 * passes the typed views to the superclass. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.eromance.ugs.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public class BannerViewBinding extends BannerViewBindingBase {

    /**
     * Each value is an index into the array that mapBindings returns; slot 0 is not in this table
     * and is cast below to the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        BannerViewBinding.sViewsWithIds.put(R.id.bg, 1);
        BannerViewBinding.sViewsWithIds.put(R.id.banner_view, 2);
        BannerViewBinding.sViewsWithIds.put(R.id.play, 3);
        BannerViewBinding.sViewsWithIds.put(R.id.indicator_view, 4);
    }


    public BannerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 must stay one more than the highest slot in sViewsWithIds (4), or the
        // indexing in the private constructor would run past the array.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null,
                        BannerViewBinding.sViewsWithIds));
    }

    private BannerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout; a mismatch throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, (BannerViewPager) bindings[2], (IndicatorView) bindings[4],
                (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0]);
        // The root layout's tag is cleared and setRootTag records this binding on the root before
        // invalidateAll requests the first pass.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty so that a first pass is requested right after construction.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 inside the lock makes hasPendingBindings report true until
            // executeBindings resets it; requestRebind is called after the lock is released.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending; the field starts at all ones, so a new
            // instance reports pending even before invalidateAll runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables or expressions to apply, so executing only resets the flags
            // to 0.
            this.mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value, so every variable is reported as
        // accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
