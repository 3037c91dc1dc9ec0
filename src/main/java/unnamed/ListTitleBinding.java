/*
 * Data binding for a layout with a constraint root, a title row, a title text view and a list. It
 * binds no data, so binding only clears a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. The flag is read
 * and written only under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.eromance.ugs.R;

public class ListTitleBinding extends BindingBase {
   /**
    * Maps view ids to slots in the array that mapBindings fills; slot 0 holds the root.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with all bits set, so the binding counts as pending until the first executeBindings;
    * the constructor's invalidateAll then sets it to 1.
    */
   public long mDirtyFlags = -1L;
   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Returns true for any variable id and stores nothing.
      return true;
   }

   static {
      sViewsWithIds.put(R.id.lTitle, 1);
      sViewsWithIds.put(R.id.tvTitle, 2);
      sViewsWithIds.put(R.id.list, 3);
   }

   public ListTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      // Four slots: the root plus the three views with ids above.
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
      LinearLayout lTitle = (LinearLayout)bindings[1];
      RecyclerView list = (RecyclerView)bindings[3];
      TextView tvTitle = (TextView)bindings[2];
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      // The root's tag is cleared before setRootTag attaches this binding to the root.
      rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      // The rebind request is made after the lock is released.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable field is tracked, so a field change never triggers a rebind.
      return false;
   }
}
