/*
 * Long-click listener that keeps a binder and a data item and lets the click pass through.
 */
package unnamed;

import android.view.View;

// Обработчик долгого нажатия: событие не потребляется.
public final class LongClickHandler implements View.OnLongClickListener {

    public final ViewHolderBinder target;
    public final Object data;

    public LongClickHandler(ViewHolderBinder target, ViewHolder view, Object data, int position) {
        this.target = target;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View v) {
        // getClass() throws NullPointerException if target is null.
        target.getClass();
        return false;
    }
}
