/*
 * Asks the user to rate the app with a star bar. Showing the dialog records that it was shown;
 * cancel logs a decline event and closes, while confirm may open the store page, records that the
 * user rated, thanks them and logs the chosen stars before closing. Views are injected in
 * onCreate, and applyWindowLayout must run after that because it attaches a listener to the
 * injected rating bar.
 */
package com.teltavik.eromance.ugs.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.teltavik.eromance.ugs.ui.base.BaseAppCompatActivity;

import com.teltavik.eromance.ugs.utils.analytics.EventReporter;
import app.shared.core.common.utils.storage.prefs.RatingPrefs;
import app.novel.android.main.util.common.ToastUtils;

import java.util.HashMap;

import per.wsj.library.AndRatingBar;

public class RatingusDialog extends Dialog {
	
	public BaseAppCompatActivity activity;
	
	public RatingusDialog(@NonNull BaseAppCompatActivity activity) {
		this(activity, 0);
	}
	
	public RatingusDialog(@NonNull BaseAppCompatActivity activity, int themeResId) {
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
		ratingbar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {

		});
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void show() {
		// The shown flag is written only after super.show, and any exception from it is discarded
		// so the dialog stays up.
		super.show();
		try {
		    RatingPrefs.getInstance().markShown();
        } catch (Exception e) {}
	}

	@OnClick({R.id.dialog_book_shelf_foot_cancel, R.id.dialog_user_bind_confirm})
	public void onClick(View v){
		switch (v.getId()){
			case R.id.dialog_book_shelf_foot_cancel:
				EventReporter.getInstance().logEvent("Popup_Rate_No");
				dismiss();
				break;
			case R.id.dialog_user_bind_confirm:
				if (ratingbar!=null){
					// Good ratings are sent on to the store page
					if (ratingbar.getRating()>=4){
						Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						// NO_HISTORY keeps the store screen out of the back stack once left, and
						// NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task.
						goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
						try {
							activity.startActivity(goToMarket);
						} catch (ActivityNotFoundException e) {
							// Without an app that handles the market scheme, the same listing is
							// opened as a web page.
							activity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
						}
					}
				}
				// Marking as rated and the toast happen on every submit, whatever the star count.
				RatingPrefs.getInstance().markRated();
				ToastUtils.show("Thanks for your feedback");
				if (ratingbar != null) {
					float star = ratingbar.getRating();
					// Example: a rating of 3.5 skips the store and logs Popup_Rate_Click and
					// Popup_Rate_Submit with Rate 3.5; a rating of 0 logs only Popup_Rate_Submit
					// with Rate 0.0.
					if (star > 0) {
						HashMap<String, String> map = new HashMap<>();
						map.put("Rate", star + "");
						EventReporter.getInstance().logEventWithParams("Popup_Rate_Click", map);
					}
					HashMap<String, String> map = new HashMap<>();
					map.put("Rate", star + "");
					EventReporter.getInstance().logEventWithParams("Popup_Rate_Submit", map);
				}
				dismiss();
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_ratingus);
		ButterKnife.bind(this);
		applyWindowLayout();
	}

	@BindView(R.id.dialog_ratingus_bg)
	public ImageView bg;

	@BindView(R.id.dialog_book_shelf_foot_cancel)
	public View cancel;

	@BindView(R.id.dialog_user_bind_confirm)
	public View bind;

	@BindView(R.id.dialog_ratingus_ratingbar)
	public AndRatingBar ratingbar;
}
