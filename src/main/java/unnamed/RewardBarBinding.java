/*
 * Data-binding class for the reward bar layout, with no variables or expressions: the constructor
 * resolves the layout's views, and the binding methods only track a dirty flag. invalidateAll
 * marks the binding dirty and requests a rebind, and executeBindings clears the flag without
 * touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.eromance.ugs.R;

public class RewardBarBinding extends RewardBarBindingBase {

    /**
     * Maps view ids to slots 1 to 4 of the bindings array; slot 0 holds the root, which is why
     * five slots are requested.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, with all bits set, so hasPendingBindings returns true even before
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.get_reward_bar_layout, 1);
        viewIdMap.put(R.id.ad_free_tip_title, 2);
        viewIdMap.put(R.id.go, 3);
        viewIdMap.put(R.id.cancel_btn, 4);
    }

    public RewardBarBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 0);

        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap);

        // The typed views are locals and are not kept; only the root's tag is reset.
        TextView adFreeTipTitle = (TextView) mapBindings[2];
        AppCompatImageView cancelBtn = (AppCompatImageView) mapBindings[4];
        ConstraintLayout rewardBarLayout = (ConstraintLayout) mapBindings[1];
        TextView goButton = (TextView) mapBindings[3];
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        constraintLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId, and the value is not stored.
        return true;
    }
}
