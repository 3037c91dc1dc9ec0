/*
 * Data binding for a title-and-image layout that has no variables. The map gives slots 1 to 4 to
 * four views. The image view in slot 2 and the text view in slot 4 go to the base class, the root
 * ConstraintLayout is slot 0, and slots 1 and 3 are mapped but not kept. The dirty flags only mark
 * a pending rebind, and executeBindings clears them without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.eromance.ugs.R;

public class TitleImageBinding extends BindingBase {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.root_layout, 1);
        viewIdMap.put(R.id.ivImg, 2);
        viewIdMap.put(R.id.gaosiIv, 3);
        viewIdMap.put(R.id.titleTv, 4);
    }

    public long dirtyFlags = -1L;

    public TitleImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 binding slots: the root at index 0 plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private TitleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the binding's lock, the same lock that executeBindings and invalidateAll
            // use to write the flags.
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
        // Returns true for every id, so every variable looks accepted although none is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int flag, Object changedField, int fieldId) {
        return false;
    }
}
