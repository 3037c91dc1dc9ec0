/*
 * Inflates mine_fragment_layout and wraps its root, which must be a NestedScrollView. The
 * one-argument inflate forwards here with no parent and no attaching.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltavik.eromance.ugs.R;

/**
 * View binding for the mine fragment layout; holds its root view.
 */

public final class MineFragmentBinding implements androidx.viewbinding.ViewBinding {
	@NonNull public final androidx.core.widget.NestedScrollView rootView;

	public MineFragmentBinding(@NonNull androidx.core.widget.NestedScrollView rootView) {
		this.rootView = rootView;
	}

	@NonNull
	public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return MineFragmentBinding.inflate(inflater, null, false);
	}

	@Override
	@NonNull
	public View getRoot() {
		return this.rootView;
	}

	@NonNull
	public static MineFragmentBinding inflate(	@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Always inflates unattached, so the parent only supplies layout params, then adds the
		// view itself when asked. attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.mine_fragment_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		if (root == null) {
			throw new NullPointerException("rootView");
		} else {
			// A root of any other type throws ClassCastException.
			return new MineFragmentBinding((androidx.core.widget.NestedScrollView)root);
		}
	}
}
