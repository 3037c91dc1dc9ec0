/*
 * Data-binding class for a list row layout. The static mapBindings call collects the root
 * ConstraintLayout and five child views into a six-slot array, and the private constructor casts
 * them to their widget types and passes them to ItemBindingBase. The layout has no binding
 * variables or observed fields, so executeBindings only clears dirtyFlags, and invalidateAll just
 * marks the binding dirty and requests a rebind.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltavik.eromance.ugs.R;

public class BookItemBinding extends ItemBindingBase {

    public BookItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The static helper runs inside the chained call so the views are found before super has
        // to be called.
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private BookItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow viewIds: slots 1 to 5 are the children listed there, and slot 0 has
        // no viewIds entry and is cast to the root ConstraintLayout.
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (View) bindings[1]
                , (View) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.left_space, 1);
        viewIds.put(R.id.thumbnail_iv, 2);
        viewIds.put(R.id.right_space, 3);
        viewIds.put(R.id.title_tv, 4);
        viewIds.put(R.id.indexTv, 5);
    }
    private static Object[] bindings(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        return androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds);
    }
    /**
     * -1 sets every bit, so a new instance reports pending bindings until executeBindings clears
     * it to 0.
     */
    public long dirtyFlags = -1L;
    @Override
    public final void executeBindings() {
        synchronized(this) {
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
