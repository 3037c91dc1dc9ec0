/*
 * Lets the user pick books from a shelf list and remove them. addBooks fills the list; onCreate
 * binds the views, sizes the window, attaches the adapter and wires the header and footer clicks.
 * Tapping a row flips its selection, the select-all control toggles every row, and either delete
 * control opens a ConfirmDelDialog whose confirm hands the selected ids to the DeleteCallback.
 * After each selection change refreshButtons recomputes the button states from the rows' flags.
 */
package com.teltavik.eromance.ugs.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.eromance.ugs.App;
import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.base.BaseAppCompatActivity;
import com.teltavik.eromance.ugs.utils.core.data.bean.LibBookBean;

import app.shared.core.common.config.AnalyticsEvents;
import app.novel.android.main.config.ApiConfig;
import com.teltavik.eromance.ugs.utils.analytics.EventReporter;

import java.util.ArrayList;
import java.util.List;

public class EditBookShelfDialog extends Dialog {
	
	public BaseAppCompatActivity activity;
	
	/**
	 * Holds only type 1 books, each starting deselected; this same list object is the one given to
	 * the adapter in setupRecyclerView.
	 */
	public List<LibBookBean> books = new ArrayList<>();

	public BookShelfAdapter adapter;

	/**
	 * Number of selected rows; refreshButtons recounts it from the flags, while toggleSelectAll
	 * sets it directly.
	 */
	public int selectedCount;

	public DeleteCallback deleteCallback;
	
	public EditBookShelfDialog(@NonNull BaseAppCompatActivity activity) {
		this(activity, 0);
		this.activity = activity;
	}
	
	public EditBookShelfDialog(@NonNull BaseAppCompatActivity activity, int themeResId) {
		super(activity, R.style.style_dialog_bottom);
		this.activity = activity;
	}
	
	private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
		// The row's flag is flipped in place, then only that row is redrawn before the count and
		// buttons are refreshed.
		LibBookBean bean = (LibBookBean) quickAdapter.getData().get(position);
		bean.isSelect = !bean.isSelect;
		adapter.notifyItemChanged(position);
		refreshButtons();
	}

	private void onSelectAllClick(View v) {
		Tracker.onClick(v);
		toggleSelectAll();
	}

	private void onCancelClick(View v) {
		Tracker.onClick(v);
		dismiss();
	}

	private void onDeleteIconClick(View v) {
		Tracker.onClick(v);
		showConfirmDelete();
	}

	private void onDeleteFootClick(View v) {
		Tracker.onClick(v);
		showConfirmDelete();
	}
	
	public final void toggleSelectAll() {
		boolean isSelectAll = true;
		// Select-all acts as a toggle: when every row is already selected it clears all, otherwise
		// it selects all. Example: with 3 books and 1 selected, all 3 become selected and the
		// count is 3; with an empty list, 0 equals 0, so it takes the clear branch and changes
		// nothing.
		if (this.selectedCount == books.size()) {
			this.selectedCount = 0;
			isSelectAll = false;
		} else {
			this.selectedCount = books.size();
		}

		for (LibBookBean bean : books) {
			bean.isSelect = isSelectAll;
		}
		// Every row may have changed, so the whole list is redrawn rather than single items.
		adapter.notifyDataSetChanged();
		refreshButtons();
	}

	public final void notifyDeleteSelection() {
		// Without a callback nothing is collected or logged.
		if (deleteCallback != null) {
			boolean hasRecommend = false;
			List<String> bookIds = new ArrayList<>();
			for (LibBookBean bean : books) {
				if (bean.isSelect) {
					bookIds.add(bean.bookId);

					if (bean.isRecommend) {
						hasRecommend = true;
					}
				}
			}
			// The id list goes out in shelf order and may be empty; the removal event is logged
			// once, after the callback, if any selected book was recommended.
			deleteCallback.onDelete(bookIds);
			if (hasRecommend) {
				EventReporter.getInstance().logEvent(AnalyticsEvents.REMOVE_RECOMMENDED_BOOK);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_book_shelf);
		ButterKnife.bind(this);
		applyWindowLayout();
		setupRecyclerView();
		// These listeners are set here rather than by the binding class, and each reports the
		// click to Tracker before acting.
		selectAllTv.setOnClickListener(this::onSelectAllClick);
		selectCancelTv.setOnClickListener(this::onCancelClick);
		deleteIcon.setOnClickListener(this::onDeleteIconClick);
		bookDeleteFootTv.setOnClickListener(this::onDeleteFootClick);
	}
	
	public final void applyWindowLayout() {
		Window window = getWindow();
		if (window == null) {
			return;
		}
		// The window fills the screen on a transparent background, so only the inflated layout is
		// visible.
		window.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		window.setGravity(Gravity.CENTER);
	}

	public final void setupRecyclerView() {
		adapter = new BookShelfAdapter(R.layout.item_book_shelf, books);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		// Row taps go to onItemClick with the adapter, so the tapped bean is read from the
		// adapter's data.
		adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
	}

	public final void refreshButtons() {
		selectedCount = 0;
		for (LibBookBean bean : books) {
			if (bean.isSelect) {
				selectedCount++;
			}
		}
		// Example: with 2 of 3 selected, this branch shows Select All in the accent colour, then
		// the next block, seeing a count of 2, switches the delete icon on and colours Remove as
		// accent; the second block alone decides the final icon.
		if (selectedCount == books.size()) {
			this.selectAllTv.setText("Unselect All");
			this.deleteIcon.setImageResource(R.drawable.ic_shelf_delete_on);
			this.selectAllTv.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_text_disabled));
		} else {
			this.deleteIcon.setImageResource(R.drawable.ic_shelf_delete_off);
			this.selectAllTv.setText("Select All");
			this.selectAllTv.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_text_accent));
		}

		if (selectedCount != 0) {
			this.deleteIcon.setImageResource(R.drawable.ic_shelf_delete_on);
			this.bookDeleteFootTv.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_text_accent));
			bookDeleteFootTv.setText("Remove");
		} else {
			this.deleteIcon.setImageResource(R.drawable.ic_shelf_delete_off);
			this.bookDeleteFootTv.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_text_disabled));
			this.bookDeleteFootTv.setText("Remove");
		}
	}

	public void setDeleteCallback(DeleteCallback deleteCallback) {
		this.deleteCallback = deleteCallback;
	}

	public interface DeleteCallback {
		void onDelete(List<String> list);
	}
	
	@BindView(R.id.dialog_edit_book_shelf_delete_foot)
	public TextView bookDeleteFootTv;

	@BindView(R.id.dialog_edit_book_shelf_select_all)
	public TextView selectAllTv;

	@BindView(R.id.dialog_edit_book_shelf_select_cancel)
	public ImageView selectCancelTv;

	@BindView(R.id.dialog_edit_book_shelf_head_layout)
	public RelativeLayout bookDeleteHeadLayout;

	@BindView(R.id.dialog_edit_book_shelf_recyclerView)
	public RecyclerView recyclerView;

	@BindView(R.id.dialog_edit_book_shelf_delete)
	public ImageView deleteIcon;
	
	public EditBookShelfDialog addBooks(List<LibBookBean> bookList) {
		for (LibBookBean book : bookList) {
			// Only type 1 entries are added, and their selection is reset; returning this lets the
			// call chain onto the constructor.
			if (book.type == 1) {
				book.isSelect = false;
				books.add(book);
			}
		}

		return this;
	}

	public static class BookShelfAdapter extends BaseQuickAdapter<LibBookBean, BaseViewHolder> {

		public BookShelfAdapter(int layoutResId, @Nullable List<LibBookBean> data) {
			super(layoutResId, data);
		}

		@Override
		public void convert(@NonNull BaseViewHolder helper, LibBookBean item) {
			// Rows for other types are left unbound.
			if (item.type != 1) {
				return;
			}
			ImageView coverView = helper.getView(R.id.book_img);
			ImageView ivUpdate = helper.getView(R.id.last_chapter);
			Glide.with(helper.itemView.getContext()).load(ApiConfig.IMAGE_BASE_URL + item.cover).apply(new RequestOptions()
					.error(R.drawable.ic_cover_placeholder)
					.placeholder(R.drawable.ic_cover_placeholder)
			).into(coverView);
			// The update badge shows only when the book is not marked updated and is recommended;
			// in every other case it is hidden.
			if (item.isUpdate) {
				ivUpdate.setVisibility(View.GONE);
			} else {
				if (item.isRecommend) {
					ivUpdate.setVisibility(View.VISIBLE);
					ivUpdate.setImageResource(R.drawable.ic_book_update);
				} else {
					ivUpdate.setVisibility(View.GONE);
				}
			}
			helper.setText(R.id.book_title, item.title);
			TextView tvLastReadChapter = helper.getView(R.id.book_num);
			// A position of -1 shows the recommendation text; any other value is floored at 1, so
			// 0 or -3 shows Read to Chapter 1 and 5 shows Read to Chapter 5.
			if (item.lastReadChapterPos == -1) {
				tvLastReadChapter.setText("Recommended reading");
			} else {
				int lastReadChapter = Math.max(1, item.lastReadChapterPos);
				tvLastReadChapter.setText("Read to Chapter " + lastReadChapter);
			}
			helper.setText(R.id.book_author, item.author);
			ImageView check = helper.getView(R.id.bookshelf_select);
			check.setVisibility(View.VISIBLE);

			if (item.isSelect) {
				check.setImageResource(R.drawable.ic_shelf_check_on);
			} else {
				check.setImageResource(R.drawable.ic_shelf_check_off);
			}
		}
	}

	public final void showConfirmDelete() {
		// A new confirm dialog is created for each request; its cancel does nothing, and this
		// dialog stays open either way.
		ConfirmDelDialog dialog = new ConfirmDelDialog(activity);
		dialog.setCallback(new ConfirmDelDialog.ConfirmCallback() {

			@Override
			public void onConfirm() {
				notifyDeleteSelection();
			}

			@Override
			public void cancel() {
			}
		});
		dialog.show();
	}
}
