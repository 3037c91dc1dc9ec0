/*
 * Tests the store fragment of the main activity against the test book server. Covered are
 * first-page loading with the Discover tag cards, paging by scrolling to the end, pull-to-refresh,
 * re-dealing books on a CardRefreshEvent, the error view with retry, and scroll states posted on
 * EventBus. Each test keeps its activity controller in a field, and close() destroys it after the
 * test. Card types are checked as the raw numbers the adapter holds.
 */
package com.teltavik.eromance.ugs.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.event.CardRefreshEvent;
import com.teltavik.eromance.ugs.event.ScrollStateEvent;
import com.teltavik.eromance.ugs.testing.ServerTest;
import com.teltavik.eromance.ugs.ui.act.EMainActivity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookMallEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.novel.android.main.util.common.SpUtils;

public class EBookMallFragmentTest extends ServerTest {
    private ActivityController<EMainActivity> controller;

    /** The launcher's store tab (Discover, tab type 1: 4 cards, 2 a page) once page 1 and its tag cards are in. */
    private EBookMallFragment openStore() {
        controller = Robolectric.buildActivity(EMainActivity.class).setup();
        EBookMallFragment store = controller.get().storeFragment;
        // One page holds only two cards, so more than two means the Discover tag cards have
        // arrived as well.
        idleUntil(() -> store.adapter.getData().size() > 2);
        return store;
    }

    @After
    public void close() {
        // Every test assigns controller before it can fail, so close() always has one to destroy.
        controller.destroy();
    }

    @Test
    public void discoverShowsPageOneWithTagCardsThenPagesRefreshesAndRedeals() {
        EBookMallFragment store = openStore();
        List<BookMallEntity> cards = store.adapter.getData();
        int pageOne = cards.size();
        // On page 1, the first card is type 52, the second is the user-tag card (type 58), and the
        // last is type 53.
        assertEquals(52, cards.get(0).type);
        assertEquals("userTag", cards.get(1).userTag);
        assertEquals(58, cards.get(1).type);
        assertEquals(53, cards.get(pageOne - 1).type);

        // scrolling to the end loads page 2; page 3 is empty: the cards stay, load-more stops
        store.mRecyclerView.scrollBy(0, 1_000_000);
        // Page 2 adds exactly two cards, the second of them type 55.
        idleUntil(() -> cards.size() == pageOne + 2);
        assertEquals(55, cards.get(pageOne + 1).type);
        store.mRecyclerView.scrollBy(0, 1_000_000);
        // The second scroll to the end already moves the page counter to 3.
        assertEquals(3, store.page);
        idleFor(1000);
        store.mRecyclerView.scrollBy(0, -500);
        // Scrolling up and back to the end after a second must not fetch again. Page 3 came back
        // empty, so the page counter and the card count stay put.
        store.mRecyclerView.scrollBy(0, 1_000_000);
        idleFor(200);
        assertEquals(3, store.page);
        assertEquals(pageOne + 2, cards.size());

        // pull-to-refresh reloads page 1 (and the Discover tag cards)
        store.mSmartRefreshLayout.setRefreshing(true);
        // Refresh replaces the list with page 1 again: the same count as the first load, and the
        // page counter back at 1.
        idleUntil(() -> !store.mSmartRefreshLayout.isRefreshing() && store.adapter.getData().size() == pageOne);
        assertEquals(1, store.page);

        // a CardRefreshEvent re-deals the books of the same cards
        List<BookMallEntity> before = new ArrayList<>(store.adapter.getData());
        // Book ids per card, copied before the event so the change can be compared.
        List<List<String>> dealt = ids(before);
        // The asserts right after the post need the re-deal to be done by the time post returns.
        EventBus.getDefault().post(new CardRefreshEvent());
        // The cards themselves stay the same. Only the ids inside them change. For the first card,
        // the same books come back in a new order.
        assertEquals(before, store.adapter.getData());
        assertNotEquals(dealt, ids(before));
        assertEquals(new HashSet<>(dealt.get(0)), new HashSet<>(ids(before).get(0)));
    }

    @Test
    public void otherTabsGetNoTagCards() {
        EMainActivity main = (controller = Robolectric.buildActivity(EMainActivity.class).setup()).get();
        // A store fragment for a different tab type (3), added next to the Discover one with
        // commitNow.
        EBookMallFragment fantasy = EBookMallFragment.COMPANION.newInstance("Test", 3, "Fantasy");
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_container, fantasy).commitNow();
        // the Discover store asks for its tag cards at the same point: wait until those are in
        idleUntil(() -> fantasy.adapter.getData().size() == 2 && main.storeFragment.adapter.getData().size() > 2);
        // None of the other tab's cards is a tag card: none has type 58 or a userTag.
        for (BookMallEntity card : fantasy.adapter.getData()) {
            assertTrue(card.type != 58);
            assertNull(card.userTag);
        }
    }

    @Test
    public void loadErrorShowsErrorViewAndReloadRetries() {
        String url = SpUtils.getString("server_url", null);
        // Port 1 on the loopback address refuses connections, so the first load fails. The saved
        // URL is put back later to let the retry succeed.
        SpUtils.putString("server_url", "http://127.0.0.1:1/");
        controller = Robolectric.buildActivity(EMainActivity.class).setup();
        EBookMallFragment store = controller.get().storeFragment;
        // The reload button exists only once the error view is shown.
        idleUntil(() -> store.getView().findViewById(R.id.reload_btn) != null);
        View reload = store.getView().findViewById(R.id.reload_btn);
        assertTrue(reload.isShown());
        // While the error shows, the refresh layout holding the list is hidden.
        assertEquals(View.GONE, store.mSmartRefreshLayout.getVisibility());

        SpUtils.putString("server_url", url);
        reload.performClick();
        // The retry reloads page 1 with its tag cards. The list comes back and the error view
        // goes.
        idleUntil(() -> store.adapter.getData().size() > 2);
        assertEquals(View.VISIBLE, store.mSmartRefreshLayout.getVisibility());
        assertTrue(!reload.isShown());
    }

    @Test
    public void scrollingPostsDragThenIdle() {
        EBookMallFragment store = openStore();
        Collector collector = new Collector();
        // The collector is registered only for this test and unregistered in finally, so it does
        // not keep receiving events after the test.
        EventBus.getDefault().register(collector);
        try {
            RecyclerView rv = store.mRecyclerView;
            long t = SystemClock.uptimeMillis();
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
            // A 150-pixel drag starts scrolling and posts state 1 (dragging). stopScroll then
            // posts state 0 (idle).
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
            assertEquals(Arrays.asList(1), collector.states);
            rv.stopScroll();
            assertEquals(Arrays.asList(1, 0), collector.states);
        } finally {
            EventBus.getDefault().unregister(collector);
        }
    }

    public static class Collector {
        public final List<Integer> states = new ArrayList<>();

        @Subscribe
        public void on(ScrollStateEvent event) {
            states.add(event.state);
        }
    }

    /** Each card's book ids in their order. */
    private static List<List<String>> ids(List<BookMallEntity> cards) {
        // Keeps each card's ids in a separate list, so a reorder inside one card shows as a
        // change.
        List<List<String>> ids = new ArrayList<>();
        for (BookMallEntity card : cards) {
            List<String> bookIds = new ArrayList<>();
            for (BookMallEntity.DetailBean b : card.detail) {
                bookIds.add(b.id);
            }
            ids.add(bookIds);
        }
        return ids;
    }

    private static void idleFor(long millis) {
        // Waits by wall-clock time through idleUntil, so work delayed on the looper gets to run
        // during the wait.
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > end);
    }
}
