/*
 * Opens on a book id and fetches that book's detail from the server. It fills the header with
 * name, author and cover, then hands the whole detail to ESubBookContentFragment. While the screen
 * is started it listens on the EventBus for ShowChapterListEvent; it then fetches the loaded
 * book's chapter list and opens it in a ChapterDialog. Both requests add their subscriptions to
 * one CompositeDisposable, which is disposed when the activity is destroyed.
 */
package com.teltavik.eromance.ugs.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.base.BaseActivity;
import com.teltavik.eromance.ugs.ui.dialog.ChapterDialog;
import com.teltavik.eromance.ugs.ui.fragment.ESubBookContentFragment;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookDetailEntity;
import com.teltavik.eromance.ugs.utils.core.net.ApiObserver;
import com.teltavik.eromance.ugs.utils.core.net.RetrofitManager;
import com.teltavik.eromance.ugs.utils.core.net.SchedulerProvider;
import com.teltavik.eromance.ugs.utils.core.net.api.BookService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.novel.android.main.config.ApiConfig;
import app.novel.android.main.util.common.ToastUtils;
import app.shared.core.common.data.model.reader.chapter.ChapterItem;
import common.novel.app.core.events.ShowChapterListEvent;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A book's detail: loads its BookDetailEntity from the server and shows it in
 * ESubBookContentFragment (argument "extra_data"); answers ShowChapterListEvent with the chapter
 * list.
 */
public class EBookDetailActivity extends BaseActivity {
    public static final String EXTRA_BOOK_ID = "book_id";

    public BookDetailEntity bookDetail;
    public ChapterDialog chapterDialog;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Starting an activity from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, so
     * the flag is added only in that case.
     */
    public static void gotoActivity(Context context, String bookId) {
        Intent intent = new Intent(context, EBookDetailActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        // The detail request starts on every creation of the activity, and its answer arrives
        // through the schedulers SchedulerProvider applies.
        RetrofitManager.getInstance().create(BookService.class).getBookDetail(getIntent().getStringExtra(EXTRA_BOOK_ID))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new ApiObserver<BookDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept so onDestroy can cancel the request if the
                        // screen closes before the answer.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(BookDetailEntity data) {
                        showDetail(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base observer's own failure handling runs first, and the toast is
                        // added after it.
                        super.onFailure(code, msg);
                        ToastUtils.show(getString(R.string.load_error));
                    }
                });
    }

    private void showDetail(BookDetailEntity data) {
        // A late answer after the screen is finishing, or an empty one, changes nothing.
        // bookDetail then stays null, so chapter list events are ignored.
        if (isUIFinish() || data == null) {
            return;
        }
        // bookDetail is stored before the views are filled, so onShowChapterList can use the
        // book's id.
        bookDetail = data;
        ((TextView) findViewById(R.id.detail_name_tv)).setText(data.name);
        ((TextView) findViewById(R.id.detail_author_tv)).setText(data.author);
        Glide.with(this).load(ApiConfig.IMAGE_BASE_URL + data.cover)
                .apply(new RequestOptions().placeholder(R.drawable.ic_cover_placeholder).error(R.drawable.ic_cover_placeholder))
                .into((ImageView) findViewById(R.id.detail_cover_iv));
        Bundle args = new Bundle();
        args.putParcelable("extra_data", data);
        ESubBookContentFragment fragment = new ESubBookContentFragment();
        fragment.setArguments(args);
        // replace swaps out any earlier content fragment. commitAllowingStateLoss lets the commit
        // go through even after the activity's state was saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, fragment).commitAllowingStateLoss();
    }

    /** Only the detail on screen answers: it listens while started. */
    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // onStart from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Listening stops when the screen leaves view, so a detail hidden behind another screen
        // does not open a chapter dialog.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowChapterList(ShowChapterListEvent event) {
        // The event is dropped until the book's detail has loaded, because the chapter request
        // needs its id.
        if (bookDetail == null) {
            return;
        }
        RetrofitManager.getInstance().create(BookService.class).getChapterList(bookDetail.id)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new ApiObserver<List<ChapterItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<ChapterItem> chapters) {
                        // The list may arrive after the screen has started finishing; no dialog is
                        // shown then.
                        if (isUIFinish()) {
                            return;
                        }
                        // Each event builds a new dialog, and the field then points to the latest
                        // one.
                        chapterDialog = new ChapterDialog(EBookDetailActivity.this, chapters, bookDetail);
                        chapterDialog.show();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        ToastUtils.show(getString(R.string.load_error));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any detail or chapter request still running, so their callbacks do not touch a
        // destroyed screen.
        disposables.dispose();
    }
}
