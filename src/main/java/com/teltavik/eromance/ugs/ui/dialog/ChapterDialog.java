/*
 * Shows a book's chapter list as a full-height dialog pinned to the left edge of the screen. The
 * constructors only store the host activity, chapter list and book details; onCreate inflates the
 * layout, injects the navigation view, sizes the window and then fills the view from those fields.
 * Tapping a chapter opens the reader activity for that book at the tapped position.
 */
package com.teltavik.eromance.ugs.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.act.reader.EReaderActivity;
import com.teltavik.eromance.ugs.ui.base.BaseActivity;
import com.teltavik.eromance.ugs.ui.views.book.ChapterNavigationView;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookDetailEntity;

import app.novel.android.main.config.ApiConfig;
import app.shared.core.common.data.model.reader.chapter.ChapterItem;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import unnamed.DisplayUtils;

public class ChapterDialog extends Dialog {

	/**
	 * Chapter rows handed to the navigation view; when null or empty, the view is left unfilled.
	 */
	public List<ChapterItem> chapters;

	public BookDetailEntity bookDetail;

	public BaseActivity activity;

	public ChapterDialog(@NonNull BaseActivity baseActivity, List<ChapterItem> chapters, BookDetailEntity bookDetail) {
		this(baseActivity, 0, chapters, bookDetail);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_chapter);
		// Injection must run before bindChapterList, because mChapterNavigationView is only set by
		// the binding.
		ButterKnife.bind(this);
		applyWindowLayout();
		bindChapterList();
	}

	// 载入章节列表
	public final void bindChapterList() {
		// Requires both the book details and at least one chapter; otherwise the dialog opens with
		// the navigation view untouched.
		if (bookDetail != null && chapters != null && chapters.size() > 0) {
			mChapterNavigationView.setBookNameTv(bookDetail.name);
			mChapterNavigationView.setAuthor(bookDetail.author);
			// The stored cover value is appended to ApiConfig.IMAGE_BASE_URL to form the address
			// that is loaded.
			mChapterNavigationView.setCover(activity, ApiConfig.IMAGE_BASE_URL + bookDetail.cover);
			mChapterNavigationView.setScrollToPosition(0);
			mChapterNavigationView.setCategoryItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
					// The adapter position is passed straight through as the chapter index to
					// open, tagged with the source label ChapterList.
					EReaderActivity.gotoActivity(activity, bookDetail.id, bookDetail.name, bookDetail.author, bookDetail.cover, position, "ChapterList");
				}
			});
			mChapterNavigationView.setCategoryList(chapters);
		}
	}

	// Left-aligned drawer, 100dp narrower than the screen
	public final void applyWindowLayout() {
		Window window = getWindow();
		if (window == null) {
			return;
		}
		window.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams params = window.getAttributes();
		// Example: if getScreenWidth returns 1080 and dpToPx returns 300, the window is 780 pixels
		// wide and spans the full height.
		params.width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 100.0);
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		window.setGravity(Gravity.LEFT);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@BindView(R.id.dialogChapterNavigation)
	public ChapterNavigationView mChapterNavigationView;

	public ChapterDialog(@NonNull BaseActivity base, int themeResId, List<ChapterItem> chapters, BookDetailEntity bookDetail) {
		super(base, R.style.style_dialog_center);
		this.activity = base;
		this.chapters = chapters;
		this.bookDetail = bookDetail;
	}
}
