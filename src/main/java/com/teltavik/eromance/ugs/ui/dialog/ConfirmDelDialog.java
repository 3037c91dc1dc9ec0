/*
 * Builds a bottom-styled confirm/cancel prompt whose layout is inflated and injected in the
 * constructor, so its views exist before show is called. Both buttons go through viewClick, which
 * calls the optional callback and then dismisses; back presses and outside touches are turned off,
 * so the buttons are the only way to close it.
 */
package com.teltavik.eromance.ugs.ui.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.base.BaseAppCompatActivity;

public class ConfirmDelDialog extends Dialog{
	
	public BaseAppCompatActivity activity;
	
	@OnClick({R.id.dialog_book_shelf_foot_confirm, R.id.dialog_book_shelf_foot_cancel})
	public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_book_shelf_foot_confirm:
				// The callback runs before dismiss, so the dialog is still showing while it runs;
				// with no callback set the button just closes the dialog.
				if (callback != null) {
					callback.onConfirm();
				}
				dismiss();
                break;
            case R.id.dialog_book_shelf_foot_cancel:
                if (callback != null) {
					callback.cancel();
				}
                dismiss();
                break;
            default:
                break;
        }
	}
	
	public ConfirmDelDialog(@NonNull BaseAppCompatActivity activity) {
		this(activity, 0);
	}
	
	public ConfirmDelDialog(@NonNull BaseAppCompatActivity activity, int themeResId) {
		super(activity, R.style.style_dialog_bottom);
		this.activity = activity;
		View view = View.inflate(activity, R.layout.dialog_confirm_del, null);
		ButterKnife.bind(this, view);
        setContentView(view);
		applyWindowLayout();
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}
	
	public final void applyWindowLayout() {
	    Window window = getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		window.setGravity(Gravity.CENTER);
	}
	
	public void setCallback(ConfirmCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void show() {
		super.show();
	}
	
	@BindView(R.id.dialog_book_shelf_bg)
	public ImageView bg;
	
	@BindView(R.id.dialog_book_shelf_foot_confirm)
	public View ok;

	@BindView(R.id.dialog_book_shelf_foot_cancel)
	public View cancel;
	
	/**
	 * Receives the user's choice; only one of the two methods is called per button press, always
	 * before the dialog closes.
	 */
	public interface ConfirmCallback {
		void onConfirm();

		void cancel();
	}
	
	 /**
	  * Null until setCallback is called; viewClick checks it before each use.
	  */
	 public ConfirmCallback callback;
	
}
