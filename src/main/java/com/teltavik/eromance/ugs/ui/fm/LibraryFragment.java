/*
 * Shows the user's bookshelf as a list, with a header of recently read books, and keeps it in step
 * with the server. On the first resume while online, loadShelfData waits for a session token. It
 * then combines the shelf and recommendation responses in getNetData, merges them with stored rows
 * in mergeWithDb, saves them, and rereads the list through loadLocalBooks. Later resumes go
 * through reloadOnResume instead: it rereads the database after one second and replaces the list
 * only when its first item changed. getNetData sets the replaceRecommends flag and mergeWithDb
 * clears it, and loadLocalBooks refreshes historyBooks for the header and its click handlers.
 * Books deleted in the edit dialog are kept in a preference set so they never come back as
 * recommendations.
 */
package com.teltavik.eromance.ugs.ui.fm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.act.EHistoryActivity;
import com.teltavik.eromance.ugs.ui.act.EMainActivity;
import com.teltavik.eromance.ugs.ui.act.reader.EReaderActivity;
import com.teltavik.eromance.ugs.ui.base.BaseAppCompatActivity;
import com.teltavik.eromance.ugs.ui.dialog.EditBookShelfDialog;
import com.teltavik.eromance.ugs.utils.core.data.bean.BaseEntity;
import com.teltavik.eromance.ugs.utils.core.data.bean.LibBookBean;
import com.teltavik.eromance.ugs.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.eromance.ugs.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.eromance.ugs.utils.core.data.db.helper.BookHirstoryHelper;
import com.teltavik.eromance.ugs.utils.core.data.db.helper.CollBookHelper;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookMallEntity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookShelfListNetEntity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookShelfNewEntity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.EmptyEntity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.ReadProgressEntity;
import com.teltavik.eromance.ugs.utils.core.net.api.BookService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.novel.android.main.config.ApiConfig;
import app.novel.android.main.config.TrackEvents;
import com.teltavik.eromance.ugs.event.ScrollStateEvent;
import app.novel.android.main.ui.adapter.BookShelfAdapter;
import com.teltavik.eromance.ugs.ui.base.BaseFragment;
import app.novel.android.main.util.common.DateFormatUtils;
import app.novel.android.main.util.common.DateUtils;
import app.novel.android.main.util.common.JsonUtils;
import app.novel.android.main.util.common.LogUtils;
import app.novel.android.main.util.common.NetworkUtils;
import unnamed.DisplayUtils;
import app.novel.android.main.util.common.SpUtils;
import app.novel.android.main.util.common.ToastUtils;
import app.novel.android.main.util.net.ApiParams;
import com.teltavik.eromance.ugs.utils.core.net.RetrofitManager;
import app.novel.android.main.util.net.client.RetryFunction;
import app.novel.android.main.util.track.TrackKeys;
import com.teltavik.eromance.ugs.utils.analytics.EventReporter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LibraryFragment extends BaseFragment {
    /**
     * Fields marked BindView are filled by ButterKnife from the fragment's layout and stay null
     * until that binding has run.
     */
    @BindView(R.id.history)
    public ImageView history;
    @BindView(R.id.titleBar)
    public View titleBar;
    @BindView(R.id.libTopZone)
    public ConstraintLayout libTopZone;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.edit)
    public ImageView edit;
    /**
     * Created in initRecyclerView; the load, resume, header and delete paths call it directly, so
     * initView must run before any of them.
     */
    public BookShelfAdapter adapter;
    @BindView(R.id.mRvBookShelfRecycleView)
    public RecyclerView mRvBookShelfRecycleView;

    @BindView(R.id.library_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Replaced on every loadLocalBooks call; buildHeaderView and onHistoryCardClick both read it,
     * so cards and clicks use the list from the latest load.
     */
    public List<BookHistoryBean> historyBooks;

    /**
     * Cleared on the first onMyResume even when offline, so only that resume can start a
     * session-token network load.
     */
    public boolean isFirstLoad = true;

    /**
     * Five header cards: indices 0 to 3 show history covers, index 4 opens the full history.
     * buildHeaderView reassigns them from each newly inflated header.
     */
    public CardView[] historyCards = new CardView[5];

    /**
     * Only four covers, because the fifth card leads to the history list and shows no book.
     */
    public ImageView[] historyCovers = new ImageView[4];

    /**
     * Subscription of the current loadShelfData run, set in onSubscribe. A new load disposes it
     * first, reloadOnResume reads it to decide whether to skip, and onDestroy disposes it.
     */
    public Disposable disposable;

    /**
     * Set in getNetData when a type-57 recommendation row arrives. mergeWithDb reads it to drop
     * stored recommendations from the merge, then clears it after deleting them.
     */
    private boolean replaceRecommends;

    /**
     * Preference key for a JSON set of book ids the user deleted; getNetData adds them to its skip
     * set for recommendations.
     */
    public static String deleteRecommendKey = "DELETE_RECOMMEND_IDS";


    /**
     * mark first guide displayed
     */
    public final void markFirstGuideShown() {
        // Writes false only while the flag still has its default true, so repeat calls do no
        // write.
        if (SpUtils.getBoolean("first_guide_bookshelf", true)) {
            SpUtils.putBoolean("first_guide_bookshelf", false);
        }
    }

    public final void initRecyclerView() {
        // Pull-to-refresh calls onRefresh. Load-more is off because each load replaces the whole
        // list through setNewData.
        mSmartRefreshLayout.setOnRefreshListener(this::onRefresh);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Starts with no items; data arrives only through setNewData from a load, resume or
        // delete.
        adapter = new BookShelfAdapter(getActivity(), null);
        mRvBookShelfRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvBookShelfRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onItemClick(baseQuickAdapter, view, position);
        });

        // Posts scroll state on the default EventBus: 0 when the list comes to rest, 1 when a drag
        // starts; settling posts nothing.
        mRvBookShelfRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new ScrollStateEvent(0));
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    EventBus.getDefault().post(new ScrollStateEvent(1));
                }
            }
        });
    }

    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        LibBookBean libBookBean = (LibBookBean) baseQuickAdapter.getData().get(position);
        // Item type picks the action: 3 and 4 open the main store screen, 1 opens the reader, and
        // any other type does nothing.
        if (libBookBean.type == 3) {//go to store
            EventReporter.getInstance().trackEvent(TrackEvents.SHELF_STORE_CLICK);
            startActivity(new Intent(getActivity(), EMainActivity.class));
        } else if (libBookBean.type == 1) {//to read
            if (libBookBean.isRecommend) {
                EventReporter.getInstance().trackBookClick("ShelfRecommend", "", libBookBean.bookId, libBookBean.title);
            } else {
                EventReporter.getInstance().trackBookClick("BookShelf", "", libBookBean.bookId, libBookBean.title);
            }

            // Reader arguments come from the stored row, not the list item. This holds for type-1
            // items because loadLocalBooks builds them from findAllBooks.
            BookShelfDbBean dbBean = CollBookHelper.getsInstance().findBookById(libBookBean.bookId);
            EReaderActivity.gotoActivity(getActivity(), dbBean.get_id(), dbBean.getName(), dbBean.getAuthor(), dbBean.getCover(), "BookShelf");
        } else if (libBookBean.type == 4) {//go to store
            EventReporter.getInstance().trackEvent(TrackEvents.SHELF_STORE_CLICK);
            startActivity(new Intent(getActivity(), EMainActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_library;
    }

    /**
     * Offline, the spinner stops at once and nothing loads. Online, a direct network load runs
     * without the session wait, and its callbacks stop the spinner.
     */
    public void onRefresh(RefreshLayout refreshLayout) {

        if (!NetworkUtils.isConnected()) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
            }
            return;
        }

        // getContext is null once the fragment is detached, so no load starts then.
        if (getContext() != null) {
            loadShelfData(false);
        }
    }

    /**
     * Turns every stored shelf row into a type-1 item, in the order findAllBooks returns them, and
     * refreshes historyBooks as a side effect. From reloadOnResume it runs off the main thread;
     * from the load and delete callbacks it runs on the main thread.
     */
    public final List<LibBookBean> loadLocalBooks() {
        historyBooks = BookHirstoryHelper.getsInstance().findAllHirstoryBooks10();
        List<LibBookBean> results = new ArrayList<>();
        List<BookShelfDbBean> collBooks = CollBookHelper.getsInstance().findAllBooks();

        for (int i = 0; i < collBooks.size(); i++) {
            LibBookBean libBookBean = new LibBookBean();
            libBookBean.type = 1;
            libBookBean.title = collBooks.get(i).getName();
            libBookBean.bookId = collBooks.get(i).get_id();
            libBookBean.cover = collBooks.get(i).getCover();
            libBookBean.author = collBooks.get(i).getAuthor();
            libBookBean.chaptersCount = collBooks.get(i).getChapter_count();
            libBookBean.lastReadChapterPos = collBooks.get(i).getChapter_index();
            libBookBean.isRecommend = collBooks.get(i).getIsRecommend();
            libBookBean.isUpdate = collBooks.get(i).getIsUpdate();
            libBookBean.with_audio = collBooks.get(i).getWith_audio();
            results.add(libBookBean);
            LogUtils.debug("LibraryFragment", "to recycle:" + libBookBean.title + "---lastTime:" + collBooks.get(i).getSortlocaltime() + "---lastChapter:" + libBookBean.lastReadChapterPos);
        }

        // empty shelf: show a single entry leading to the store
        if (results.size() <= 0) {
            // The placeholder has no book id or title; onItemClick handles type 4 without reading
            // either.
            LibBookBean libBookBean = new LibBookBean();
            libBookBean.type = 4;
            results.add(libBookBean);
        }

        return results;
    }

    /**
     * Rereads the database one second after a resume and shows the result only when it differs.
     * When connected, it returns at once if disposable is null or still active, so online it
     * rereads only after a load subscription has been disposed. Offline it always rereads.
     */
    @SuppressLint("CheckResult")
    public final void reloadOnResume() {

        try {
            LogUtils.info("LibraryFragment", "lib onMyResume");

            if (NetworkUtils.isConnected()) {
                if (disposable == null || !disposable.isDisposed()) {
                    return;
                }
            }
            // The tick value is ignored. The delay, the database read and the comparison run off
            // the main thread, and only applyResumeResult runs on the main thread.
            Observable.timer(1, TimeUnit.SECONDS).map((ticks) -> {
                return localBooksOnTick(ticks);
            }).map(s -> {
                return checkNeedRefresh(s);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                applyResumeResult(result);

            });
        } catch (Exception ex) {
        }

    }

    public final void afterResumeHook() {

    }

    @Override
    public void initView() {
        // ImmersionBar offsets the title bar below the status bar, so the bound views must already
        // exist.
        ImmersionBar.with(this).titleBar(titleBar).init();

        // The adapter must exist before any resume or load reaches setNewData, so it is built here
        // during view setup.
        initRecyclerView();
        initClickListeners();
    }

    /**
     * Returns the new list when the adapter is empty or its first item differs in book id, last
     * read chapter or recommend flag. Otherwise it returns a plain Object, which applyResumeResult
     * treats as no change. Only the first items are compared. With an empty shelf, the
     * placeholder's bookId is null, so equals throws and the catch returns s.
     */
    private Object checkNeedRefresh(List<LibBookBean> s) throws Exception {
        try {
            boolean needRefresh = false;
            List<LibBookBean> recycleBooks = adapter != null ? adapter.getData() : null;
            if (recycleBooks != null && recycleBooks.size() > 0) {
                // check the data's update condition
                if (s != null && s.size() > 0 && recycleBooks != null && recycleBooks.size() > 0) {

                    // Example: the first stored book moved from chapter 3 to 5 since the list was
                    // shown, so lastReadChapterPos differs and the list is replaced.
                    if (!s.get(0).bookId.equals(recycleBooks.get(0).bookId) || s.get(0).lastReadChapterPos != recycleBooks.get(0).lastReadChapterPos) {
                        needRefresh = true;
                    }

                    if (s.get(0).isRecommend != recycleBooks.get(0).isRecommend) {
                        needRefresh = true;
                    }
                }


                if (needRefresh) {
                    return s;
                } else {
                    return new Object();
                }
            } else {
                return s;

            }
        } catch (Exception ex) {
            return s;
        }
    }

    /**
     * A List result replaces the items and stops the spinner. The header is rebuilt in both cases,
     * so history covers follow the historyBooks that the reread just refreshed.
     */
    private void applyResumeResult(Object result) throws Exception {
        if (result instanceof List) {
            LogUtils.info("LibraryFragment", "onMyResume need refresh");
            showContent();
            adapter.setNewData((List<LibBookBean>) result);
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
            }
        } else {
            LogUtils.info("LibraryFragment", "onMyResume no refresh");
        }
        buildHeaderView();
    }

    private List localBooksOnTick(Long e) throws Exception {
        return loadLocalBooks();
    }


    /**
     * Builds a new header on each call, adds it plus a 16 dp spacer to the adapter, and shows up
     * to four history covers and a more card. Any exception is swallowed, leaving the header as
     * far as it got.
     */
    public final void buildHeaderView() {
        try {
            // Empties the adapter's header container first, so repeated calls replace the old
            // header and spacer instead of stacking new ones under them.
            LinearLayout oldHeader = adapter.getHeaderLayout();
            if (oldHeader != null) {
                oldHeader.removeAllViews();
            }

            ViewGroup headerView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_lib_history_header, null);

            View emptyView = headerView.findViewById(R.id.empyview_lib);
            FlexboxLayout flexboxLayout = headerView.findViewById(R.id.history_wrap);
            View flexboxSpace = headerView.findViewById(R.id.flexbox_space);

            if (historyBooks != null && historyBooks.size() > 0) {
                historyCards[0] = headerView.findViewById(R.id.history_cardview1);
                historyCards[1] = headerView.findViewById(R.id.history_cardview2);
                historyCards[2] = headerView.findViewById(R.id.history_cardview3);
                historyCards[3] = headerView.findViewById(R.id.history_cardview4);
                historyCards[4] = headerView.findViewById(R.id.history_cardview5);

                historyCovers[0] = headerView.findViewById(R.id.history_cover1);
                historyCovers[1] = headerView.findViewById(R.id.history_cover2);
                historyCovers[2] = headerView.findViewById(R.id.history_cover3);
                historyCovers[3] = headerView.findViewById(R.id.history_cover4);

                int len = historyBooks.size();

                // Every card starts hidden and gets a click handler; finalI carries the loop index
                // into the lambda, so each card reports its own position.
                for (int i = 0; i < 5; i++) {
                    historyCards[i].setVisibility(View.GONE);
                    int finalI = i;
                    historyCards[i].setOnClickListener((v) -> {
                        onHistoryCardClick(finalI, v);
                    });

                }

                // Example: with 7 books, the fifth card shows and the row spreads its cards
                // evenly; with 3 books, the row packs them at the start.
                if (len > 4) {
                    // more than four books: the fifth card links to the full history
                    historyCards[4].setVisibility(View.VISIBLE);
                    flexboxLayout.setJustifyContent(JustifyContent.SPACE_BETWEEN);
                } else {

                    flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);
                }


                // Capped at four because only four cover views exist. Example: with len 2, only
                // cards 0 and 1 show covers.
                for (int i = 0; i < Math.min(4, len); i++) {
                    historyCards[i].setVisibility(View.VISIBLE);


                    BookHistoryBean bookHistoryBean = historyBooks.get(i);

                    // Cover paths are relative to the image base URL; the default cover shows
                    // while loading and when the load fails.
                    Glide.with(this).load(ApiConfig.IMAGE_BASE_URL + bookHistoryBean.cover).apply(
                            new RequestOptions().placeholder(R.drawable.widget_bg_cover_default).error(R.drawable.widget_bg_cover_default)).into(historyCovers[i]);
                }

            } else {
                // With no history, the header keeps only the spacer view visible.
                emptyView.setVisibility(View.GONE);
                flexboxLayout.setVisibility(View.GONE);


                flexboxSpace.setVisibility(View.VISIBLE);
            }

            if (headerView != null && headerView.getParent() != null) {
                ((ViewGroup) headerView.getParent()).removeAllViews();
            }
            // The header goes first and a 1 px by 16 dp Space second, so the spacer sits between
            // the history row and the shelf items. notifyDataSetChanged then rebinds everything.
            adapter.addHeaderView(headerView);
            Space space = new Space(getActivity());
            space.setMinimumHeight(DisplayUtils.dpToPx(getActivity(), 16));
            space.setMinimumWidth(1);
            adapter.addHeaderView(space);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {

        }

    }

    @Override
    public void onDestroy() {
        // Stops an unfinished shelf load so its callbacks do not reach views after the fragment is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onMyResume() {
        // Every resume reports two page-show events and marks the guide as seen. Only the first
        // resume, when online, loads from the network; the first offline resume and every later
        // one go through reloadOnResume.
        super.onMyResume();
        EventReporter.getInstance().trackEvent(TrackEvents.SHELF_SHOW);
        HashMap<String, String> args = new HashMap<>();
        args.put(TrackKeys.PAGE, "BookShelf");
        EventReporter.getInstance().trackEventWithParams("s_page_show", args);
        markFirstGuideShown();

        if (isFirstLoad) {
            if (NetworkUtils.isConnected()) {
                loadShelfData(true);
            } else {
                reloadOnResume();
            }
            isFirstLoad = false;
        } else {
            reloadOnResume();
        }
        afterResumeHook();
    }


    /**
     * Runs on the io scheduler. Each server book is matched against its stored row by id. A stored
     * recommendation keeps its recommend flag and sort time, or gets the current time if it has
     * none. A stored shelf book gets the later of the two sort times and an update mark when the
     * server has more chapters. The returned list keeps the input order.
     */
    private List<BookShelfDbBean> mergeWithDb(List<BookShelfDbBean> res) throws Exception {
        List<BookShelfDbBean> mergedRes = new ArrayList<>();
        for (int i = 0; i < res.size(); i++) {
            BookShelfDbBean netDbBean = res.get(i);

            BookShelfDbBean dbBean = CollBookHelper.getsInstance().findBookById(netDbBean.get_id());
            // a stored recommendation that the server now has on the shelf merges as a new shelf book
            if (replaceRecommends && dbBean != null && dbBean.getIsRecommend() && !netDbBean.getIsRecommend()) {
                dbBean = null;
            }

            if (dbBean != null) {
                if (dbBean.getIsRecommend()) {//recommend book

                    netDbBean.setIsRecommend(true);
                    if (TextUtils.isEmpty(dbBean.getSortlocaltime())) {
                        netDbBean.setSortlocaltime(DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                    } else {
                        netDbBean.setSortlocaltime(dbBean.getSortlocaltime());
                    }

                } else {
                    netDbBean.setIsRecommend(false);

                    // Example: stored count 120 and server count 125 mark the book updated;
                    // otherwise it keeps the false set in getNetData.
                    if (netDbBean.getChapter_count() > dbBean.getChapter_count()) {
                        netDbBean.setIsUpdate(true);
                    }

                    try {
                        // Any exception while comparing is only logged, and the bean keeps the
                        // server's sort time.
                        netDbBean.setSortlocaltime(pickLatestTime(netDbBean.getSortlocaltime(), dbBean.getSortlocaltime()));
                        LogUtils.debug("LibraryFragment", "find db collBookBean.getLastRead():" + netDbBean.getSortlocaltime() + "---dbBean.getSortlocaltime():" + dbBean.getSortlocaltime());

                    } catch (Exception ex) {
                        LogUtils.debug("LibraryFragment", "latestTime error:" + ex.toString() + "----title:" + netDbBean.getName());
                    }

                }

                // A nonempty stored name replaces the server's name, for stored shelf books and
                // stored recommendations alike.
                if (!TextUtils.isEmpty(dbBean.getName())) {
                    netDbBean.setName(dbBean.getName());
                }
            } else if (netDbBean.getIsRecommend()) {
                // new recommendations get a sort time far in the past
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Example: a new recommendation at index 2 gets the current time minus 302 days,
                // so new recommendations get distinct times in list order.
                calendar.add(Calendar.DATE, -300 - i);
                netDbBean.setSortlocaltime(DateFormatUtils.format(calendar.getTime().getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
            }
            mergedRes.add(netDbBean);
        }

        // Clearing the flag means a later merge deletes stored recommendations again only after
        // another type-57 row has arrived.
        if (replaceRecommends) {
            replaceRecommends = false;
            CollBookHelper.getsInstance().deleteRecommendBook();
        }
        return mergedRes;
    }

    /**
     * With fromSession true, it shows the loading state and polls for a session token first; with
     * false, it requests the server at once. The previous load is disposed first, so only the
     * newest one reaches the callbacks. Merge and save run on io, and the main thread then rereads
     * the database instead of using the merged list.
     */
    public final void loadShelfData(boolean fromSession) {
        if (fromSession) {
            showLoading();
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        (fromSession ? waitForSessionToken() : getNetData())
                .observeOn(Schedulers.io())
                .map((res) -> {
                    return mergeWithDb(res);
                })
                .map(LibraryFragment::saveBooksToDb)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BookShelfDbBean>>() {

                    @Override
                    public void onNext(List<BookShelfDbBean> bookShelfDbBeans) {
                        // Disposing after the first delivered list ends the five-second polling
                        // from waitForSessionToken, and lets a later reloadOnResume run while
                        // online.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        // Nothing on screen is touched when isUIFinish returns true.
                        if (isUIFinish()) {
                            return;
                        }
                        // The list is reread from the database, so it shows the merged, saved rows
                        // in stored order, with the placeholder on an empty shelf.
                        adapter.setNewData(loadLocalBooks());
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                        buildHeaderView();
                        showContent();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so a newer load, onDestroy or reloadOnResume can see or cancel it.
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures from either request, the merge or the save all end here with
                        // the error state and a stopped spinner.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        LogUtils.debug("LibraryFragment", "load shelf data error:" + e.toString());
                        showError();
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }

                    }
                });
    }


    /**
     * Polls until a session token is stored, then loads the shelf from the network.
     */
    public final Observable<List<BookShelfDbBean>> waitForSessionToken() {
        // Checks after 200 ms and then every 5 s. Each tick that finds a nonempty token starts a
        // new getNetData request through flatMap, and polling goes on until loadShelfData's onNext
        // disposes the subscription.
        return Observable.interval(200, 5000, TimeUnit.MILLISECONDS).filter(ticks -> {
                    String sessionToken = SpUtils.getString("BOOK_SESSION_TOKEN", "");
                    if (!TextUtils.isEmpty(sessionToken)) {
                        LogUtils.info("LibraryFragment", "get SESSION_TOKEN");
                        return true;
                    } else {
                        LogUtils.info("LibraryFragment", "getBookShelfInfo SESSION_TOKEN empty");
                        return false;
                    }
                }
        ).subscribeOn(Schedulers.io()).flatMap(tick -> {
            return netBooksOnTick(tick);
        });
    }

    /**
     * Null or empty input gives "". A value containing "+0000" is cut at its first "+", so it
     * matches the pattern pickLatestTime parses; any other value is returned unchanged.
     */
    public final String trimTimezoneSuffix(String datetime) {

        if (!TextUtils.isEmpty(datetime)) {
            if (!datetime.contains("+0000")) {
                return datetime;
            }
            return datetime.substring(0, datetime.indexOf("+"));
        }

        return "";
    }

    /**
     * Returns the later of the two timestamps; the current time when both are null.
     */
    public final String pickLatestTime(String time1, String time2) {
        String result = "";
        if (time1 == null && time2 == null) {
            LogUtils.debug("LibraryFragment", "getLastestTime dateNet == null && dateDb == null");
            result = DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss");
        } else if (time1 == null && time2 != null) {
            result = time2;
        } else if (time1 != null && time2 == null) {
            result = time1;
        } else {

            // Both values must match the pattern yyyy-MM-dd'T'HH:mm:ss. On equal times the else
            // branch returns time1.
            Date d1 = DateUtils.parse(time1, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
            Date d2 = DateUtils.parse(time2, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
            if (d1.getTime() < d2.getTime()) {
                result = time2;
            } else {
                result = time1;
            }

        }


        return result;
    }

    private Observable<List<BookShelfDbBean>> netBooksOnTick(Long tick) throws Exception {
        return getNetData();
    }

    /**
     * Subscribed on io; its result is used only through the zip in getNetData.
     */
    public final Observable<BookShelfListNetEntity> getBookShelfListObservable() {
        return RetrofitManager.getInstance().create(BookService.class).getBookShelfList()
                .retryWhen(new RetryFunction(1)).subscribeOn(Schedulers.io());
    }

    public final Observable<BookShelfNewEntity> getBookShelfInfoObservable() {
        return RetrofitManager.getInstance().create(BookService.class)
                .getBookShelfInfo(ApiParams.create()).retryWhen(new RetryFunction(1))
                .subscribeOn(Schedulers.io());
    }

    /**
     * zip emits only after both requests answer, and one failure fails the whole load. The result
     * lists shelf books first in server order, then recommendations whose ids are neither on the
     * shelf nor in the deleted set.
     */
    public final Observable<List<BookShelfDbBean>> getNetData() {
        LogUtils.info("LibraryFragment", "getNetData");

        return Observable.zip(getBookShelfListObservable(), getBookShelfInfoObservable()
                , new BiFunction<BookShelfListNetEntity, BookShelfNewEntity, List<BookShelfDbBean>>() {
                    @Override
                    public List<BookShelfDbBean> apply(BookShelfListNetEntity res1, BookShelfNewEntity res2) throws Exception {

                        List<BookShelfDbBean> beans = new ArrayList<>();

                        Set<String> bookIds = new HashSet<>();

                        // A nonzero shelf-list code adds no shelf books, but recommendations are
                        // still processed below.
                        if (res1.code == 0) {
                            List<BookShelfListNetEntity> bookShelfListNetEntityList = res1.data;
                            if (bookShelfListNetEntityList != null && bookShelfListNetEntityList.size() > 0) {
                                for (int i = 0; i < bookShelfListNetEntityList.size(); i++) {

                                    BookShelfListNetEntity dataBean = bookShelfListNetEntityList.get(i);
                                    BookShelfDbBean dbBean = new BookShelfDbBean();
                                    dbBean.set_id(dataBean.id);
                                    dbBean.setName(dataBean.name);
                                    dbBean.setAuthor(dataBean.author);
                                    dbBean.setCover(dataBean.cover);

                                    dbBean.setIsUpdate(false);
                                    dbBean.setIsRecommend(false);

                                    // The raw update_time is stored; the trimmed copy is used only
                                    // to choose the sort time.
                                    String editTime = trimTimezoneSuffix(dataBean.update_time);
                                    dbBean.setUpdate_time(dataBean.update_time);

                                    dbBean.setWith_audio(dataBean.with_audio);

                                    String updateAt = trimTimezoneSuffix(dataBean.shelf_updated_at);

                                    ReadProgressEntity progressEntity = dataBean.read_progress;
                                    String latestTime;

                                    // With read progress, the progress time is used, or
                                    // shelf_updated_at when that is empty. It is then compared
                                    // with update_time and the later wins. If both are empty, the
                                    // current time minus i seconds is used. Example: with i at 3
                                    // and no times at all, the current time minus 3000 ms is used,
                                    // so untimed books keep server order.
                                    if (progressEntity != null) {
                                        dbBean.setChapter_index(progressEntity.chapter_index);
                                        LogUtils.info("LibraryFragment", "net:" + dbBean.getName() + "--read_progress chapterindex:" + dataBean.read_progress.chapter_index);
                                        String dateTime = trimTimezoneSuffix(dataBean.read_progress.updated_at);

                                        if (TextUtils.isEmpty(dateTime) && !TextUtils.isEmpty(updateAt)) {
                                            dateTime = updateAt;
                                        }

                                        if (TextUtils.isEmpty(dateTime) && !TextUtils.isEmpty(editTime)) {
                                            latestTime = editTime;
                                        } else if (!TextUtils.isEmpty(dateTime) && TextUtils.isEmpty(editTime)) {
                                            latestTime = dateTime;
                                        } else if (!TextUtils.isEmpty(dateTime) && !TextUtils.isEmpty(editTime)) {
                                            latestTime = pickLatestTime(dateTime, editTime);
                                        } else {
                                            latestTime = DateFormatUtils.format(System.currentTimeMillis() - i * 1000, "yyyy-MM-dd'T'HH:mm:ss");
                                        }

                                        dbBean.setSortlocaltime(latestTime);
                                        LogUtils.info("LibraryFragment", "net:" + dbBean.getName() + "--lastReadTime:" + dbBean.getSortlocaltime() + "---editTime:" + editTime + "---progressTime:" + dateTime + "---shelf_updated_at:" + updateAt);
                                    } else {
                                        // Without read progress, no chapter index is set and the
                                        // sort time is shelf_updated_at when present. Otherwise it
                                        // is left unset, and mergeWithDb's pickLatestTime then
                                        // takes the stored time.
                                        if (!TextUtils.isEmpty(updateAt)) {
                                            dbBean.setSortlocaltime(updateAt);
                                        }
                                        LogUtils.debug("LibraryFragment", "net:" + dbBean.getName() + "--lastReadTime:" + dbBean.getSortlocaltime() + "---editTime:" + editTime + "---progressTime null  ---shelf_updated_at:" + updateAt);
                                    }

                                    dbBean.setChapter_count(dataBean.chapter_count);

                                    beans.add(dbBean);
                                    // Shelf ids go into bookIds so a recommendation row cannot add
                                    // the same book again.
                                    bookIds.add(dataBean.id);
                                }
                            }
                        }

                        // books the user removed are not offered again as recommendations
                        String oldRemovedRecommendIds = SpUtils.getString(deleteRecommendKey, "");
                        try {
                            // A parse failure is ignored, so no deleted ids are skipped in that
                            // case.
                            HashSet<String> removedRecommendIds = (HashSet<String>) JsonUtils.fromJson(oldRemovedRecommendIds, new TypeToken<Set<String>>() {
                            }.getType());
                            if (removedRecommendIds != null && removedRecommendIds.size() > 0) {
                                for (String id : removedRecommendIds) {
                                    bookIds.add(id);
                                }
                            }
                        } catch (Exception ex) {

                        }


                        if (res2 != null) {
                            List<BookShelfNewEntity.DataBean> recommendRows = res2.data;
                            if (recommendRows != null && recommendRows.size() > 0) {
                                for (int i = 0; i < recommendRows.size(); i++) {
                                    BookShelfNewEntity.DataBean dataBean = recommendRows.get(i);
                                    // Only rows of type 57 carry recommendations. Such a row
                                    // has mergeWithDb delete the stored recommendations once it
                                    // has read their sort times, before saveBooksToDb saves the
                                    // new list.
                                    if (dataBean.type == 57) {
                                        List<BookMallEntity.DetailBean> detailBeans = dataBean.detail;

                                        if (detailBeans != null && detailBeans.size() > 0) {
                                            int len = detailBeans.size();
                                            for (int k = 0; k < len; k++) {
                                                BookMallEntity.DetailBean detailBean = detailBeans.get(k);
                                                if (bookIds.contains(detailBean.id)) {
                                                    continue;
                                                }

                                                BookShelfDbBean dbBean = new BookShelfDbBean();
                                                dbBean.set_id(detailBean.id);
                                                dbBean.setName(detailBean.name);
                                                dbBean.setAuthor(detailBean.author);
                                                dbBean.setCover(detailBean.cover);
                                                dbBean.setIsUpdate(false);
                                                dbBean.setIsRecommend(true);

                                                // Recommended books start with chapter index -1 and
                                                // no sort time; mergeWithDb assigns the sort time.
                                                dbBean.setChapter_index(-1);


                                                dbBean.setWith_audio(detailBean.with_audio);

                                                beans.add(dbBean);
                                                LogUtils.warn("LibraryFragment", "recommend:" + dbBean.getName());
                                            }

                                        }

                                        // Set even when the row's detail list is empty, so stored
                                        // recommendations are then deleted with none to replace
                                        // them.
                                        replaceRecommends = true;
                                    }
                                }
                            }
                        }

                        return beans;

                    }
                });

    }


    public final void initClickListeners() {
        history.setOnClickListener(v -> {
            onHistoryClick(v);
        });

        edit.setOnClickListener(v -> {
            onEditClick(v);
        });
    }

    private void onEditClick(View v) {
        // Reports the click to the applog tracker before the dialog opens.
        Tracker.onClick(v);
        showEditDialog();
    }

    private void onHistoryClick(View v) {
        Tracker.onClick(v);
        EHistoryActivity.gotoActivity(getActivity(), "ShelfHistoryCard");
    }

    public final void showEditDialog() {
        // The dialog gets the current adapter items, including the store placeholder on an empty
        // shelf. Confirmed deletions come back as a list of ids to deleteBooks.
        EditBookShelfDialog editBookShelfDialog = new EditBookShelfDialog((BaseAppCompatActivity) getActivity());
        editBookShelfDialog.addBooks(adapter.getData());
        editBookShelfDialog.setDeleteCallback((bookids) -> {
            deleteBooks(editBookShelfDialog, bookids);
        });
        editBookShelfDialog.show();
        EventReporter.getInstance().trackEvent(TrackEvents.SHELF_EDIT_CLICK);
    }

    /**
     * Adds the ids to the deleted-id preference set before the server call, so they stay out of
     * recommendations even if the request fails. On response code 0 each id is removed from the
     * database and the list is reread. Any other code makes map return null, which RxJava 2 turns
     * into an error, so the failure toast shows.
     */
    private void deleteBooks(EditBookShelfDialog editBookShelfDialog, List<String> bookids) {

        if (bookids != null && bookids.size() > 0) {

            try {

                Set<String> deletedIds = new HashSet<>();
                String oldRemovedIds = SpUtils.getString(deleteRecommendKey, "");
                if (!TextUtils.isEmpty(oldRemovedIds)) {
                    Set<String> removedIds = (Set<String>) JsonUtils.fromJson(oldRemovedIds, new TypeToken<Set<String>>() {
                    }.getType());
                    if (removedIds != null && removedIds.size() > 0) {
                        for (String id : removedIds) {
                            deletedIds.add(id);
                        }
                    }
                }

                int len = bookids.size();
                String[] ids = new String[len];
                for (int i = 0; i < len; i++) {
                    ids[i] = bookids.get(i);
                    deletedIds.add(ids[i]);
                }

                String removedDeletedIdsJson = JsonUtils.toJson(deletedIds);
                SpUtils.putString(deleteRecommendKey, removedDeletedIdsJson);

                // The array is the request body, and the bookids list is reused for removal from
                // the database after success.
                RetrofitManager.getInstance().create(BookService.class).delBookShelf(new BookService.DelBookParams(ids)).subscribeOn(Schedulers.io()).map(new Function<BaseEntity<EmptyEntity>, Object>() {
                    @Override
                    public Object apply(BaseEntity<EmptyEntity> emptyEntityBaseEntity) throws Exception {
                        if (emptyEntityBaseEntity != null && emptyEntityBaseEntity.code == 0) {
                            //db remove
                            for (String id : bookids) {
                                BookShelfDbBean dbBean = new BookShelfDbBean();
                                dbBean.set_id(id);
                                CollBookHelper.getsInstance().removeBookOnThread(dbBean);
                            }
                            return new Object();
                        }

                        return null;
                    }
                }).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the in-progress state as soon as the request is subscribed; both
                        // onNext and onError end it.
                        onRestRequestStart("删除中");
                    }

                    @Override
                    public void onNext(Object object) {
                        ToastUtils.show("successfully deleted");
                        onRestRequestComplete();
                        editBookShelfDialog.dismiss();
                        // Rereading the database makes removed books disappear; a shelf emptied
                        // this way shows the store placeholder.
                        adapter.setNewData(loadLocalBooks());
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("failed to delete");
                        onRestRequestComplete();
                        // The dialog closes on failure too, and the ids stay in the deleted-id
                        // preference set.
                        editBookShelfDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } catch (Exception ex) {

            }


        }

    }

    /**
     * Runs on io inside loadShelfData after the merge. A null or empty list skips the save and is
     * passed on unchanged, and the following onNext ignores the value either way.
     */
    public static List<BookShelfDbBean> saveBooksToDb(List<BookShelfDbBean> bookShelfDbBeans) throws Exception {
        if (bookShelfDbBeans != null && bookShelfDbBeans.size() > 0) {
            for (int i = 0; i < bookShelfDbBeans.size(); i++) {
                LogUtils.info("LibraryFragment", "addToDb:" + bookShelfDbBeans.get(i).getName() + "---  " + bookShelfDbBeans.get(i).getSortlocaltime() + "-- recommend:" + bookShelfDbBeans.get(i).getIsRecommend());
            }

            CollBookHelper.getsInstance().saveBooks(bookShelfDbBeans);
        }


        return bookShelfDbBeans;

    }

    private void onHistoryCardClick(int position, View v) {
        Tracker.onClick(v);
        // Index 4 is the more card that opens the full history. Indices 0 to 3 index historyBooks,
        // which is safe because buildHeaderView shows card i only when i is below the list's size.
        if (position == 4) {
            //to history
            EHistoryActivity.gotoActivity(getActivity(), "ShelfHistoryCard");
        } else {
            EReaderActivity.gotoActivity(getActivity(), historyBooks.get(position).bookId,
                    historyBooks.get(position).title, historyBooks.get(position).author, historyBooks.get(position).cover, "ShelfHistoryCard");
        }
    }


}
