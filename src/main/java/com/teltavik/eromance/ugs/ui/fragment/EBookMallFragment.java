/*
 * Shows a paged list of cards for one tab, loaded from the tab-cards endpoint into a
 * BookMallAdapter and mirrored in mallEntities. newInstance packs the arguments; initView reads
 * them back, sets up the list, pull-to-refresh (page back to 1) and load-more (page + 1), makes
 * the first request and registers on EventBus, which onDestroy undoes. requestData cancels the
 * previous tab request through the shared disposable. On the first page of the "Discover" tab it
 * chains requestTagCards, which splices tag cards in at index 1. A CardRefreshEvent reshuffles
 * card details and resets the adapter list, and scrollToTag finds a type-58 card by title.
 */
package com.teltavik.eromance.ugs.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.constant.EventNames;
import com.teltavik.eromance.ugs.event.CardRefreshEvent;
import com.teltavik.eromance.ugs.ui.adapter.BookMallAdapter;
import com.teltavik.eromance.ugs.ui.base.BaseFragment;
import com.teltavik.eromance.ugs.utils.analytics.EventReporter;
import com.teltavik.eromance.ugs.utils.analytics.ReportKeys;
import com.teltavik.eromance.ugs.utils.core.RequestParams;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookMallEntity;
import com.teltavik.eromance.ugs.utils.core.net.BaseObserver;
import com.teltavik.eromance.ugs.utils.core.net.RetrofitManager;
import com.teltavik.eromance.ugs.utils.core.net.SchedulerProvider;
import com.teltavik.eromance.ugs.utils.core.net.api.BookService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 书城tab
 */
public final class EBookMallFragment extends BaseFragment {
    public BookMallAdapter adapter;
    public String from;
    public int tabType;
    public String tab;
    /**
     * Subscription of the latest tab-cards request, set in onSubscribe, so the next requestData
     * can cancel it.
     */
    public Disposable disposable;
    /**
     * Mirrors the adapter's data in the same order, so an index here is also a list position;
     * scrollToTag and refresh rely on that.
     */
    public final List<BookMallEntity> mallEntities = new ArrayList();
    /**
     * Page sent to getTabCards; 1 means the response replaces the list, higher values append.
     */
    public int page = 1;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mall_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the marker value is unused.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The keys "from", "type" and "tab" must match the ones initView reads back; type becomes
         * tabType and is sent with every card request.
         */
        public final EBookMallFragment newInstance(String from, int type, String tab) {
            Bundle bundle = new Bundle();
            EBookMallFragment bookMallFragment = new EBookMallFragment();
            bundle.putString("from", from);
            bundle.putInt("type", type);
            bundle.putString("tab", tab);
            bookMallFragment.setArguments(bundle);
            return bookMallFragment;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_mall;
    }

    @Override
    public void initView() {
        // requireArguments throws if the fragment was created without arguments, so it must be
        // built through newInstance.
        from = requireArguments().getString("from");
        tabType = requireArguments().getInt("type");
        tab = requireArguments().getString("tab");
        // The Discover show event is logged once per view setup, while onVisible logs on every
        // visit.
        if (Intrinsics.areEqual("Discover", tab)) {
            Map<String, String> map = new HashMap<>();
            map.put("From", from);
            EventReporter.getInstance().logEvent("Discover_Show", map);
        }
        adapter = new BookMallAdapter(getContext(), null, tab);
        // With no item animator, appends, inserts at index 1 and full replacements appear without
        // animation.
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Resetting page to 1 makes onSuccess clear the adapter and mallEntities before adding the
        // new cards.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
        });
        // The page advances before the request, so the response is appended after the cards
        // already shown.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            requestData();
        });

        // The first load starts before the scroll listener and the EventBus registration are
        // added.
        requestData();
        mRecyclerView.addOnScrollListener(new ScrollListener());
        // EventBus throws if the same subscriber registers twice, so the check covers initView
        // running again on one instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onReload(View view) {
        // Retries with the current page value, so a failed load-more is retried for that same
        // page.
        super.onReload(view);
        requestData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Map<String, String> map = new HashMap<>();
        map.put("From", from);
        EventReporter.getInstance().logEvent(EventNames.PAGE_SHOW, map);
        Map<String, String> map1 = new HashMap<>();
        map1.put(ReportKeys.FROM, tab);
        EventReporter.getInstance().logPageEvent("s_page_show", map1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Requests the current page for tabType and merges the response into the adapter and
     * mallEntities; it returns Unit only to satisfy callers expecting a value.
     */
    public final Unit requestData() {
        // Cancelling the previous request keeps a late reply, such as an old page arriving after a
        // refresh, from landing in the list.
        if (disposable != null) {
            Intrinsics.checkNotNull(disposable);
            if (!disposable.isDisposed()) {
                Disposable current = this.disposable;
                Intrinsics.checkNotNull(current);
                current.dispose();
            }
        }
        RetrofitManager.getInstance().create(BookService.class).getTabCards(RequestParams.getBaseParam(), this.tabType, 1, this.page, 1).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new BaseObserver<BookMallEntity>(this) {
            @Override
            public void onFailure(int code, String msg) {
                // Both indicators are finished because either a refresh or a load-more may have
                // started this request.
                SmartRefreshLayout smartRefreshLayout = EBookMallFragment.this.mSmartRefreshLayout;
                if (smartRefreshLayout != null) {
                    Intrinsics.checkNotNull(smartRefreshLayout);
                    smartRefreshLayout.finishRefresh();
                    SmartRefreshLayout smartRefreshLayout2 = EBookMallFragment.this.mSmartRefreshLayout;
                    Intrinsics.checkNotNull(smartRefreshLayout2);
                    smartRefreshLayout2.finishLoadMore();
                }
                EBookMallFragment.this.showError();
                super.onFailure(code, msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Storing the disposable lets the next requestData cancel this request.
                EBookMallFragment.this.disposable = d;
            }

            @Override
            public void onSuccess(List<BookMallEntity> list) {
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                }
                EBookMallFragment.this.showContent();
                // A null or empty reply turns load-more off and leaves the list as it was. For
                // example, if page 3 comes back empty, paging stops with pages 1 and 2 still
                // shown; if a page-1 refresh comes back empty, the old cards stay.
                if (list == null || list.isEmpty()) {
                    SmartRefreshLayout smartRefreshLayout = mSmartRefreshLayout;
                    Intrinsics.checkNotNull(smartRefreshLayout);
                    smartRefreshLayout.setEnableLoadMore(false);
                    return;
                }
                // On page 1 the adapter and mallEntities are cleared together so they stay
                // aligned.
                if (EBookMallFragment.this.page == 1) {
                    BaseQuickAdapter quickAdapter = EBookMallFragment.this.adapter;
                    Intrinsics.checkNotNull(quickAdapter);
                    quickAdapter.setList(null);
                    List<BookMallEntity> entities = EBookMallFragment.this.mallEntities;
                    Intrinsics.checkNotNull(entities);
                    entities.clear();
                }
                // The detail lists of card types 52, 53, 54, 55 and 58 are shuffled, so the order
                // inside those cards changes on each load. Other types keep the server order, and
                // null cards or details are skipped.
                for (BookMallEntity bookMallEntity : list) {
                    if (bookMallEntity != null && bookMallEntity.detail != null) {
                        int type = bookMallEntity.type;
                        if (type == 52) {
                            Collections.shuffle(bookMallEntity.detail);
                        } else if (type == 53) {
                            Collections.shuffle(bookMallEntity.detail);
                        } else if (type == 54) {
                            Collections.shuffle(bookMallEntity.detail);
                        } else if (type == 55) {
                            Collections.shuffle(bookMallEntity.detail);
                        } else if (type == 58) {
                            Collections.shuffle(bookMallEntity.detail);
                        }
                    }
                }
                BaseQuickAdapter quickAdapter2 = EBookMallFragment.this.adapter;
                Intrinsics.checkNotNull(quickAdapter2);
                // The same list is appended to the adapter and to the mirror in the same order,
                // keeping indices equal.
                quickAdapter2.addData(list);
                CollectionsKt.addAll(EBookMallFragment.this.mallEntities, list);
                SmartRefreshLayout smartRefreshLayout2 = EBookMallFragment.this.mSmartRefreshLayout;
                Intrinsics.checkNotNull(smartRefreshLayout2);
                // A non-empty page turns load-more back on after an earlier empty reply disabled
                // it.
                smartRefreshLayout2.setEnableLoadMore(true);
                // Tag cards are fetched only after the first page of the Discover tab, so
                // load-more pages never insert them again.
                if (EBookMallFragment.this.page == 1 && Intrinsics.areEqual("Discover", EBookMallFragment.this.tab)) {
                    EBookMallFragment.this.requestTagCards();
                }
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Inserts the tag cards at index 1 of both the adapter and mallEntities. For example, [A, B,
     * C] plus [T1, T2] gives [A, T1, T2, B, C]. This happens only when the result and adapter.getData()
     * are both non-empty.
     */
    public final Unit requestTagCards() {
        RetrofitManager.getInstance().create(BookService.class).getTagCards(1, 18).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new BaseObserver<BookMallEntity>() {
            @Override
            public void onSuccess(List<BookMallEntity> list) {
                if (list != null && !list.isEmpty()) {
                    BaseQuickAdapter quickAdapter = EBookMallFragment.this.adapter;
                    Intrinsics.checkNotNull(quickAdapter);
                    if (quickAdapter.getData() != null) {
                        BaseQuickAdapter currentAdapter = EBookMallFragment.this.adapter;
                        Intrinsics.checkNotNull(currentAdapter);
                        // Insertion at index 1 needs at least one card already shown; with an
                        // empty adapter the tag cards are dropped.
                        if (currentAdapter.getData().size() > 0) {
                            BookMallEntity bookMallEntity = list.get(0);
                            if (bookMallEntity != null) {
                                // Only the first tag card is marked with userTag, and only its
                                // detail list is shuffled.
                                bookMallEntity.userTag = "userTag";
                            }
                            BookMallEntity bookMallEntity2 = list.get(0);
                            if (bookMallEntity2 != null) {
                                List<BookMallEntity.DetailBean> detail = bookMallEntity2.detail;
                                if (detail != null) {
                                    Collections.shuffle(detail);
                                }
                            }
                            BaseQuickAdapter targetAdapter = EBookMallFragment.this.adapter;
                            Intrinsics.checkNotNull(targetAdapter);
                            // Inserting at index 1 in both the adapter and the mirror keeps
                            // positions aligned for scrollToTag.
                            targetAdapter.addData(1, list);
                            List<BookMallEntity> entities = EBookMallFragment.this.mallEntities;
                            Intrinsics.checkNotNull(entities);
                            entities.addAll(1, list);
                        }
                    }
                }
            }
        });
        return Unit.INSTANCE;
    }

    /** Scrolls the tag card (type 58) titled tag to the top of the list; nothing moves when there is none. */
    public final void scrollToTag(String tag) {
        // The index found here is used directly as a list position, which holds because
        // mallEntities and the adapter change together.
        for (int i = 0; i < mallEntities.size(); i++) {
            BookMallEntity card = mallEntities.get(i);
            if (tag != null && card != null && card.type == 58 && tag.equals(card.title)) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * EventBus calls this for each CardRefreshEvent posted while the fragment is registered.
     * Shuffling the detail lists of shared entity objects also changes what mallEntities holds.
     * Any exception is swallowed; for example, a null detail on a type-52 card makes shuffle
     * throw, and the adapter is then left unchanged.
     */
    @Subscribe
    public final void refresh(CardRefreshEvent cardEvent) {
        try {
            if (cardEvent != null && mallEntities != null) {
                // The copy gives the adapter its own list object, separate from mallEntities,
                // while the entities inside are shared.
                List list = new ArrayList();
                CollectionsKt.addAll(list, mallEntities);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    BookMallEntity bookMallEntity = (BookMallEntity) it.next();
                    if (bookMallEntity != null) {
                        int type = bookMallEntity.type;
                        if (type == 52) {
                            Collections.shuffle(bookMallEntity.detail);
                        } else if (type == 53) {
                            Collections.shuffle(bookMallEntity.detail);
                        } else if (type == 54) {
                            Collections.shuffle(bookMallEntity.detail);
                        } else if (type == 55) {
                            Collections.shuffle(bookMallEntity.detail);
                        } else if (type == 58) {
                            Collections.shuffle(bookMallEntity.detail);
                        }
                    }
                }
                BaseQuickAdapter quickAdapter = this.adapter;
                Intrinsics.checkNotNull(quickAdapter);
                quickAdapter.setList(list);
            }
        } catch (Exception ignored) {
        }
    }
}
