/*
 * Reads a book's id, name, author, cover, start chapter and source from the intent and records the
 * book in the reading history. It then fetches the chapter list and opens the start chapter,
 * clamped to the list. The drawer, PageView's next and previous callbacks and a VIP purchase
 * (which reloads the list) all change chapters through openChapter. There, a request counter and
 * the chapterLoading flag let only the newest answer count and block paging during a load. The
 * window follows the saved brightness unless brightness is automatic, and a BrightnessObserver
 * watches the system settings until destroy.
 */
package com.teltavik.eromance.ugs.ui.act.reader;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.act.EBookDetailActivity;
import com.teltavik.eromance.ugs.ui.act.reader.dialog.BrightnessDialog;
import com.teltavik.eromance.ugs.ui.act.reader.dialog.StyleSettingDialog;
import com.teltavik.eromance.ugs.ui.base.BaseActivity;
import com.teltavik.eromance.ugs.ui.dialog.ReportDialog;
import com.teltavik.eromance.ugs.ui.views.book.ChapterNavigationView;
import com.teltavik.eromance.ugs.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.eromance.ugs.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.eromance.ugs.utils.core.data.db.helper.BookHirstoryHelper;
import com.teltavik.eromance.ugs.utils.core.data.db.helper.CollBookHelper;
import com.teltavik.eromance.ugs.utils.core.data.entitys.EmptyEntity;
import com.teltavik.eromance.ugs.utils.core.net.ApiObserver;
import com.teltavik.eromance.ugs.utils.core.net.RetrofitManager;
import com.teltavik.eromance.ugs.utils.core.net.SchedulerProvider;
import com.teltavik.eromance.ugs.utils.core.net.api.BookService;

import app.lib.base.core.ui.reader.page.setting.BrightnessUtils;
import app.lib.base.core.ui.reader.page.setting.ReadSettingManager;
import app.lib.base.core.ui.reader.page.style.PageStyle;
import app.novel.android.main.config.ApiConfig;
import app.novel.android.main.util.common.DateFormatUtils;
import app.novel.android.main.util.common.LogUtils;
import app.novel.android.main.util.common.ToastUtils;
import app.shared.core.common.data.model.reader.chapter.ChapterItem;
import common.novel.app.core.utils.net.api.BookContentApi;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import unnamed.BrightnessObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The reading screen: loads the book's chapter list and a chapter's text from the server, shows
 * the chapter in PageView (a locked chapter under LockChapterView), and records the book in the
 * reading history. A tap on the page shows or hides the menus: back, detail, report, add to
 * library, contents (drawer), brightness, night and style settings.
 */
public class EReaderActivity extends BaseActivity implements PageView.Listener {
    public static final String EXTRA_BOOK_ID = "book_id";
    public static final String EXTRA_BOOK_NAME = "book_name";
    public static final String EXTRA_AUTHOR = "author";
    public static final String EXTRA_COVER = "cover";
    public static final String EXTRA_CHAPTER_INDEX = "chapter_index";
    public static final String EXTRA_SOURCE = "source";
    public static final String TAG = "EReaderActivity";

    public RelativeLayout headMenuLayout;
    public LinearLayout footMenuLayout;
    public PageView pageView;
    public ConstraintLayout rootLayout;
    public ImageView catalogIv;
    public ImageView brightnessIv;
    public ImageView nightViewIv;
    public ImageView settingIc;
    public ImageView back;
    public TextView bookNameTv;
    public ChapterNavigationView readChapterNavigationView;
    public DrawerLayout mDlSlide;
    public View bookDetailTv;
    public ImageView mReport;
    public ImageView addIcon;
    public TextView addLibBtn;
    public ConstraintLayout addLibZone;
    public LinearLayout bottomMenuZone;

    /** The system settings BrightnessObserver watches. */
    public final Uri brightnessModeUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    public final Uri brightnessUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    /**
     * This setting has no public constant, so its URI is built from the name; getUriFor does not
     * check that the setting exists.
     */
    public final Uri brightnessAdjUri = Settings.System.getUriFor("screen_auto_brightness_adj");
    public BrightnessObserver brightnessObserver;

    public String bookId;
    public String bookName;
    public String author;
    public String cover;
    public String source;
    public List<ChapterItem> chapters = new ArrayList<>();
    /** The chapter shown; a chapter being loaded takes its place once its text arrives. */
    public int chapterIndex;
    /** Counts chapter requests; only the answer to the latest one is shown. */
    public int chapterRequest;
    /**
     * True from the start of an unlocked chapter's load until its answer or error arrives.
     * onNextChapter and onPrevChapter do nothing while it is set.
     */
    public boolean chapterLoading;
    /**
     * Holds every network subscription of this screen and is disposed in onDestroy.
     */
    public final CompositeDisposable requests = new CompositeDisposable();

    public static void gotoActivity(Context context, String bookId, String bookName, String author, String cover, String source) {
        // Opens at chapter index 0.
        gotoActivity(context, bookId, bookName, author, cover, 0, source);
    }

    public static void gotoActivity(Context context, String bookId, String bookName, String author, String cover, int chapterIndex, String source) {
        Intent intent = new Intent(context, EReaderActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_BOOK_NAME, bookName);
        intent.putExtra(EXTRA_AUTHOR, author);
        intent.putExtra(EXTRA_COVER, cover);
        intent.putExtra(EXTRA_CHAPTER_INDEX, chapterIndex);
        intent.putExtra(EXTRA_SOURCE, source);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        // The views are bound here, so every view field is null before this call.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        bookId = intent.getStringExtra(EXTRA_BOOK_ID);
        bookName = intent.getStringExtra(EXTRA_BOOK_NAME);
        author = intent.getStringExtra(EXTRA_AUTHOR);
        cover = intent.getStringExtra(EXTRA_COVER);
        source = intent.getStringExtra(EXTRA_SOURCE);
        int startChapter = intent.getIntExtra(EXTRA_CHAPTER_INDEX, 0);
        LogUtils.info(TAG, "open " + bookId + " at chapter " + startChapter + " from " + source);

        bookNameTv.setText(bookName);
        readChapterNavigationView.setBookNameTv(bookName);
        readChapterNavigationView.setAuthor(author);
        // getBaseUrl also refreshes ApiConfig.IMAGE_BASE_URL, which other screens put in front of
        // cover paths.
        readChapterNavigationView.setCover(this, ApiConfig.getBaseUrl() + cover);
        readChapterNavigationView.setCategoryItemClickListener((adapter, view, position) -> {
            mDlSlide.closeDrawer(GravityCompat.START);
            // The tapped row's position is used as the chapter index, so the drawer's list must
            // keep the order of chapters.
            openChapter(position);
        });
        pageView.setListener(this);
        // Reloading the list fetches fresh lock flags, then reopens the current chapter, which the
        // purchase may have unlocked.
        pageView.lockChapterView.setOnVipPurchasedListener(() -> loadChapterList(chapterIndex));

        back.setOnClickListener(v -> finish());
        bookDetailTv.setOnClickListener(v -> EBookDetailActivity.gotoActivity(this, bookId));
        catalogIv.setOnClickListener(v -> {
            // Scrolls the drawer's list to the chapter shown before the drawer opens.
            readChapterNavigationView.setScrollToPosition(chapterIndex);
            mDlSlide.openDrawer(GravityCompat.START);
        });
        brightnessIv.setOnClickListener(v -> new BrightnessDialog(this).setActivity(this).show());
        nightViewIv.setOnClickListener(v -> toggleNightMode());
        settingIc.setOnClickListener(v -> new StyleSettingDialog(this).setActivity(this).show());
        // currentChapterId() is null while no chapter list has loaded.
        mReport.setOnClickListener(v -> new ReportDialog(this, bookId, currentChapterId(), "Reader").show());
        addLibZone.setOnClickListener(v -> addToLibrary());
        addLibBtn.setOnClickListener(v -> addToLibrary());
        // The add button shows only for a book that is not yet on the local shelf.
        addLibZone.setVisibility(CollBookHelper.getsInstance().findBookById(bookId) == null ? View.VISIBLE : View.GONE);

        // Colours the menus and the page before the first chapter arrives.
        initFootView();
        // With automatic brightness the window keeps the system level. Otherwise the saved reader
        // level (0..255) is applied to the window.
        if (!ReadSettingManager.getInstance().isBrightnessAuto()) {
            BrightnessUtils.setBrightness(this, ReadSettingManager.getInstance().getBrightness());
        }
        // This handler runs the observer's callbacks on the main thread.
        brightnessObserver = new BrightnessObserver(this, new Handler(Looper.getMainLooper()));
        ContentResolver resolver = getContentResolver();
        resolver.registerContentObserver(brightnessModeUri, false, brightnessObserver);
        resolver.registerContentObserver(brightnessUri, false, brightnessObserver);
        resolver.registerContentObserver(brightnessAdjUri, false, brightnessObserver);

        // The history entry is written at every opening, before the chapter list loads.
        BookHirstoryHelper.getsInstance().saveHistoryBook(new BookHistoryBean(bookId, bookName, author, cover));
        loadChapterList(startChapter);
    }

    @Override
    protected void onDestroy() {
        // One call removes the observer from all three URIs it was registered for.
        getContentResolver().unregisterContentObserver(brightnessObserver);
        // Cancels any chapter list, chapter text or shelf request still running, so none of their
        // callbacks reaches a destroyed screen.
        requests.dispose();
        super.onDestroy();
    }

    /** Loads the chapter list (with this reader's lock flags), then opens the chapter at index. */
    public final void loadChapterList(int index) {
        RetrofitManager.getInstance().create(BookService.class).getChapterList(bookId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new ApiObserver<List<ChapterItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requests.add(d);
                    }

                    @Override
                    public void onSuccess(List<ChapterItem> list) {
                        // A null list is treated as empty.
                        chapters = list != null ? list : new ArrayList<>();
                        readChapterNavigationView.setCategoryList(chapters);
                        // Clamps the index into the list. With 3 chapters, 5 opens index 2 and -1
                        // opens 0; with an empty list the result is 0, which openChapter rejects
                        // as out of range.
                        openChapter(Math.max(0, Math.min(index, chapters.size() - 1)));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Nothing is opened on failure, so the previous chapters and index stay as
                        // they were.
                        ToastUtils.show(getString(R.string.reader_load_failed));
                    }
                });
    }

    /** Shows the chapter at index: a locked one under the lock, any other from its text. */
    public final void openChapter(int index) {
        // An out-of-range index ends PageView's refreshing state and leaves the chapter shown
        // unchanged.
        if (index < 0 || index >= chapters.size()) {
            pageView.setRefreshing(false);
            return;
        }
        ChapterItem chapter = chapters.get(index);
        // Each open takes a new number, so text still loading for an earlier open is ignored when
        // it arrives.
        int request = ++chapterRequest;
        // A locked chapter needs no request: it becomes current at once and is saved as read.
        // Clearing chapterLoading frees paging even if an earlier load was still running.
        if (chapter.locked) {
            chapterIndex = index;
            saveReadChapter(index);
            chapterLoading = false;
            pageView.showLocked(chapter.title);
            return;
        }
        chapterLoading = true;
        BookContentApi.getInstance().loadChapterContent(bookId, chapter.id, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                requests.add(d);
            }

            @Override
            public void onNext(String text) {
                // Example: opening chapter 4 and then 5 quickly leaves chapterRequest at 2. The
                // text for 4 arrives with request 1 and is dropped, so only chapter 5 is shown.
                if (request == chapterRequest) {
                    chapterIndex = index;
                    saveReadChapter(index);
                    chapterLoading = false;
                    // The last argument tells PageView whether a next chapter exists; with 10
                    // chapters it is false only at index 9.
                    pageView.showChapter(chapter.title, text, index + 1 < chapters.size());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.warn(TAG, "chapter " + chapter.id + ": " + e.getMessage());
                // An error from a superseded request is only logged, and the current load keeps
                // its state.
                if (request == chapterRequest) {
                    chapterLoading = false;
                    pageView.setRefreshing(false);
                    ToastUtils.show(getString(R.string.reader_load_failed));
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onNextChapter() {
        // Does nothing at the last chapter or while text is loading, and in that case leaves
        // PageView's refreshing state as it is.
        if (!chapterLoading && chapterIndex + 1 < chapters.size()) {
            openChapter(chapterIndex + 1);
        }
    }

    @Override
    public void onPrevChapter() {
        if (!chapterLoading && chapterIndex > 0) {
            openChapter(chapterIndex - 1);
        } else {
            // Ends the refreshing state when there is no earlier chapter or a load is still
            // running.
            pageView.setRefreshing(false);
        }
    }

    @Override
    public void onPageTap() {
        // Both menus take the opposite of the head menu's visibility, so they show and hide
        // together.
        int visibility = headMenuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        headMenuLayout.setVisibility(visibility);
        bottomMenuZone.setVisibility(visibility);
    }

    public final String currentChapterId() {
        // Returns null while the list is empty, because chapterIndex 0 is then not below its size.
        return chapterIndex < chapters.size() ? chapters.get(chapterIndex).id : null;
    }

    /** A book on the local shelf keeps the chapter read last and moves to the top. */
    public final void saveReadChapter(int index) {
        // A book that is not on the local shelf is left unchanged.
        BookShelfDbBean book = CollBookHelper.getsInstance().findBookById(bookId);
        if (book != null) {
            book.setChapter_index(index);
            book.setSortlocaltime(now());
            CollBookHelper.getsInstance().saveBooks(Collections.singletonList(book));
        }
    }

    /** Puts the book on the local shelf and the server's, and hides the button. */
    public final void addToLibrary() {
        BookShelfDbBean book = new BookShelfDbBean();
        book.set_id(bookId);
        book.setName(bookName);
        book.setAuthor(author);
        book.setCover(cover);
        // Both values are 0 if the chapter list has not loaded yet.
        book.setChapter_count(chapters.size());
        book.setChapter_index(chapterIndex);
        // A book added from the reader is not marked as recommended.
        book.setIsRecommend(false);
        book.setSortlocaltime(now());
        // The local shelf is updated first, so the button hides and the toast shows without
        // waiting for the server.
        CollBookHelper.getsInstance().saveBooks(Collections.singletonList(book));
        addLibZone.setVisibility(View.GONE);
        ToastUtils.show(getString(R.string.reader_added_library));
        // Only success is handled here. A failed server add goes to ApiObserver's own failure
        // handling, and the book stays on the local shelf.
        RetrofitManager.getInstance().create(BookService.class).addBookShelf(new BookService.AddBookParams(bookId))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new ApiObserver<EmptyEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requests.add(d);
                    }

                    @Override
                    public void onSuccess(EmptyEntity data) {
                        LogUtils.info(TAG, "on the server's shelf: " + bookId);
                    }
                });
    }

    private static String now() {
        // Gives local time in the default time zone, to the second, with no zone offset in the
        // text.
        return DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss");
    }

    /** Switches between night and the last day style. */
    public final void toggleNightMode() {
        ReadSettingManager settings = ReadSettingManager.getInstance();
        // setPageStyle stores night without touching the day key, so the day style survives.
        // Green, then night, then back gives green again.
        settings.setPageStyle(settings.getPageStyle() == PageStyle.night_mode ? settings.getDayPageStyle() : PageStyle.night_mode);
        // This call is needed because setPageStyle only stores the style.
        initFootView();
    }

    /** Colours the menus and the page with the current page style. */
    public void initFootView() {
        // The menus use one day palette for every style other than night.
        boolean night = ReadSettingManager.getInstance().getPageStyle() == PageStyle.night_mode;
        int menu = ContextCompat.getColor(this, night ? R.color.reader_menu_night : R.color.reader_menu_day);
        int text = ContextCompat.getColor(this, night ? R.color.reader_menu_text_night : R.color.reader_menu_text_day);
        headMenuLayout.setBackgroundColor(menu);
        footMenuLayout.setBackgroundColor(menu);
        bookNameTv.setTextColor(text);
        nightViewIv.setImageResource(night ? R.drawable.ic_style_night_on : R.drawable.ic_style_night_off);
        pageView.applyStyle();
    }

    /** Lays the chapter out again with the current text size and font. */
    public void refreshContent() {
        pageView.refresh();
    }
}
