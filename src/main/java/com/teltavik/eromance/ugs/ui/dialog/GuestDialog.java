/*
 * Prompts a guest user to sign in: cancel closes the dialog, and confirm opens the login activity
 * from the host activity and then closes it. Views are injected in onCreate, before the window is
 * sized to full width and content height.
 */
package com.teltavik.eromance.ugs.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.teltavik.eromance.ugs.ui.act.ELoginActivity;
import com.teltavik.eromance.ugs.ui.base.BaseAppCompatActivity;

public class GuestDialog extends Dialog {
	
	public BaseAppCompatActivity activity;
	
	public GuestDialog(@NonNull BaseAppCompatActivity activity) {
		this(activity, 0);
	}
	
	/**
	 * Only the host activity is kept; it is used later as the context for the login Intent.
	 */
	public GuestDialog(@NonNull BaseAppCompatActivity activity, int themeResId) {
		super(activity, R.style.style_dialog_center);
		this.activity = activity;
	}
	
	public final void applyWindowLayout() {
		Window window = getWindow();
		if (window == null) {
			return;
		}
		window.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
		window.setGravity(Gravity.CENTER);
	}
	
	@OnClick({R.id.dialog_book_shelf_foot_cancel, R.id.dialog_user_bind_confirm})
	public void onClick(View v){
		// Ids other than the two buttons fall through with no effect.
		switch (v.getId()){
			case R.id.dialog_book_shelf_foot_cancel:
				dismiss();
				break;
			case R.id.dialog_user_bind_confirm:
				// The login screen is started before dismiss, using the stored activity rather
				// than the dialog's context.
				activity.startActivity(new Intent(activity, ELoginActivity.class));
				dismiss();
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_guest);
		ButterKnife.bind(this);
		applyWindowLayout();
	}

	@BindView(R.id.dialog_book_shelf_bg)
	public ImageView bg;

	@BindView(R.id.dialog_book_shelf_foot_cancel)
	public View cancel;

	@BindView(R.id.dialog_user_bind_confirm)
	public View bind;
}
