/*
 * Drives the main activity's library tab against the test book server. It checks how the shelf
 * list merges the server shelf, the local table of shelf books and the reading history. Helpers
 * seed each source first: the server shelf maps book ids to times, CollBookHelper holds local
 * rows, and BookHirstoryHelper holds read books. openLibrary then starts the app and taps the
 * library tab. shelf() flattens the adapter data into a sorted id set so results can be compared
 * without regard to order. row() and shelfRow() lay the list out at a fixed width so rows can be
 * clicked and inspected. Refreshes are started with setRefreshing(true) and are awaited until the
 * refresh layout closes.
 */
package com.teltavik.eromance.ugs.ui.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.testing.ServerTest;
import com.teltavik.eromance.ugs.ui.act.EHistoryActivity;
import com.teltavik.eromance.ugs.ui.act.EMainActivity;
import com.teltavik.eromance.ugs.ui.act.reader.EReaderActivity;
import com.teltavik.eromance.ugs.ui.dialog.ConfirmDelDialog;
import com.teltavik.eromance.ugs.ui.dialog.EditBookShelfDialog;
import com.teltavik.eromance.ugs.utils.core.data.bean.LibBookBean;
import com.teltavik.eromance.ugs.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.eromance.ugs.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.eromance.ugs.utils.core.data.db.helper.BookHirstoryHelper;
import com.teltavik.eromance.ugs.utils.core.data.db.helper.CollBookHelper;

import bookserver.BookServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class LibraryFragmentTest extends ServerTest {
    private ActivityController<EMainActivity> controller;
    private EMainActivity activity;
    private LibraryFragment lib;

    @Before
    public void emptyServerShelf() {
        // Clears every reader on the test server before each test, so the shelf each test fills
        // starts empty.
        server.readers.clear();
    }

    private void onServerShelf(String... ids) {
        for (String id : ids) {
            // The stored value is a time. recommendationPutOnTheServerShelfReloadsAsShelfBook
            // stores one a minute ahead so that book becomes the first row.
            server.reader("default").shelf.put(id, System.currentTimeMillis());
        }
    }

    private static void onLocalShelf(String id, String name) {
        BookShelfDbBean book = new BookShelfDbBean();
        book.set_id(id);
        book.setName(name);
        // A fixed, old sort time. The first test overwrites a stored row's time to check that a
        // reload leaves it alone.
        book.setSortlocaltime("2020-01-01T00:00:00");
        CollBookHelper.getsInstance().saveBooks(Collections.singletonList(book));
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees no connection. Refreshes then close at once
        // and the shelf comes only from local data.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Starts the app, opens the library tab and waits for its first load. */
    private void openLibrary() {
        controller = Robolectric.buildActivity(EMainActivity.class).setup();
        activity = controller.get();
        click(activity.findViewById(R.id.tab_library));
        lib = activity.libraryFragment;
        // Waits for at least one item. An offline empty shelf still holds the store entry, so this
        // wait also ends when there are no books.
        idleUntil(() -> lib.adapter.getData().size() > 0);
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shelf book ids, recommended ones (marked "r:") apart. */
    private Set<String> shelf() {
        Set<String> ids = new TreeSet<>();
        for (LibBookBean b : lib.adapter.getData()) {
            // Entries whose type is not 1 all collapse to "store". Books get an "r:" prefix when
            // recommended. For example, recommended b2 becomes "r:b2" and shelf book b1 stays
            // "b1".
            ids.add(b.type != 1 ? "store" : (b.isRecommend ? "r:" : "") + b.bookId);
        }
        return ids;
    }

    private static View row(RecyclerView list, int position) {
        // A width of exactly 1080 and an unbounded height, so the list can lay out rows past one
        // screen. After layout, findViewHolderForAdapterPosition can find a bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the shelf book (the list's header comes first). */
    private View shelfRow(String id) {
        for (int i = 0; i < lib.adapter.getData().size(); i++) {
            if (id.equals(lib.adapter.getData().get(i).bookId)) {
                // Data index plus header count gives the adapter position. With one header, data
                // index 0 is position 1.
                return row(lib.mRvBookShelfRecycleView, i + lib.adapter.getHeaderLayoutCount());
            }
        }
        throw new AssertionError("not on the shelf: " + id);
    }

    private static void assertOpensReader(Intent intent, String bookId) {
        assertEquals(EReaderActivity.class.getName(), intent.getComponent().getClassName());
        boolean found = false;
        // Checks every extra rather than one fixed key. String.valueOf lets a book id stored as a
        // non-String value still match.
        for (String key : intent.getExtras().keySet()) {
            found |= bookId.equals(String.valueOf(intent.getExtras().get(key)));
        }
        assertTrue("reader opened with " + bookId, found);
    }

    @Test
    public void shelfMergesServerAndLocalBooksWithRecommendationsAndHistoryHeader() {
        onServerShelf("b1");
        onLocalShelf("b8", "Paper Wings");
        // Saved oldest first, so b1 is the most recent read. The first history card then opens b1.
        for (String id : Arrays.asList("b6", "b5", "b3", "b2", "b1")) {
            BookHirstoryHelper.getsInstance().saveHistoryBook(new BookHistoryBean(id, "t" + id, "a", "covers/" + id + ".png"));
        }
        openLibrary();

        // most read books not on the server shelf are recommended (local books may show first)
        idleUntil(() -> shelf().equals(new TreeSet<>(Arrays.asList("b1", "b8", "r:b2", "r:b4", "r:b7"))));
        // A recommended row shows the last-chapter line and the "Recommended reading" label. A
        // server shelf book such as b1 hides that line.
        assertEquals(View.VISIBLE, shelfRow("b2").findViewById(R.id.last_chapter).getVisibility());
        assertEquals("Recommended reading", ((TextView) shelfRow("b2").findViewById(R.id.book_num)).getText().toString());
        assertEquals(View.GONE, shelfRow("b1").findViewById(R.id.last_chapter).getVisibility());
        // A recommendation that was never on any shelf is still stored as a row in the local shelf
        // table.
        assertNotNull(CollBookHelper.getsInstance().findBookById("b4"));

        // five books read: four covers and the card to the full history
        View header = lib.adapter.getHeaderLayout().getChildAt(0);
        // Five books read gives history cards 1, 4 and 5 visible: four covers plus the card
        // leading to the full history.
        for (int card : new int[]{R.id.history_cardview1, R.id.history_cardview4, R.id.history_cardview5}) {
            assertEquals(View.VISIBLE, header.findViewById(card).getVisibility());
        }
        // Clicking the first cover opens the reader for the most recently read book.
        click(header.findViewById(R.id.history_cardview1));
        assertOpensReader(shadowOf(activity).getNextStartedActivity(), "b1");

        // a reload keeps the sort time a stored recommendation has
        BookShelfDbBean b2 = CollBookHelper.getsInstance().findBookById("b2");
        // Moves b2's stored sort time later, then reloads to see whether the reload overwrites it.
        b2.setSortlocaltime("2021-05-05T00:00:00");
        CollBookHelper.getsInstance().saveBooks(Collections.singletonList(b2));
        lib.mSmartRefreshLayout.setRefreshing(true);
        idleUntil(() -> !lib.mSmartRefreshLayout.isRefreshing());
        // After the reload, the recommendation still carries the time set just before it.
        assertEquals("2021-05-05T00:00:00", CollBookHelper.getsInstance().findBookById("b2").getSortlocaltime());
    }

    @Test
    public void recommendationPutOnTheServerShelfReloadsAsShelfBook() {
        onServerShelf("b3", "b6");
        openLibrary();
        // The server holds b3 and b6. b2, b4 and b7 come in as recommendations.
        idleUntil(() -> shelf().equals(new TreeSet<>(Arrays.asList("b3", "b6", "r:b2", "r:b4", "r:b7"))));

        server.reader("default").shelf.remove("b6");
        // b6 leaves the server shelf and b2 joins with the newest time.
        server.reader("default").shelf.put("b2", System.currentTimeMillis() + 60_000); // a minute later
        lib.mSmartRefreshLayout.setRefreshing(true);
        idleUntil(() -> !lib.mSmartRefreshLayout.isRefreshing());
        // After the reload, b2 is a shelf book and b1 has become a recommendation. b6 is still
        // listed even though the server no longer has it.
        assertEquals(new TreeSet<>(Arrays.asList("b2", "b3", "b6", "r:b1", "r:b4", "r:b7")), shelf());
        // The local row for b2 has its recommend flag cleared as well.
        assertFalse(CollBookHelper.getsInstance().findBookById("b2").getIsRecommend());
        assertEquals("b2", lib.adapter.getData().get(0).bookId);
        // Being a shelf book now, b2 hides the last-chapter line.
        assertEquals(View.GONE, shelfRow("b2").findViewById(R.id.last_chapter).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsAndOfflineRefreshClosesAtOnce() {
        openLibrary();
        onServerShelf("b3");
        Map<String, Object> progress = new HashMap<>();
        // Reading progress saved on the server at chapter index 2. The row text is expected to
        // read "Read to Chapter 2".
        progress.put("chapter_index", 2);
        progress.put("updated_at", BookServer.time(System.currentTimeMillis()));
        server.reader("default").progress.put("b3", progress);
        lib.mSmartRefreshLayout.setRefreshing(true);
        // Waits for both the new book and the end of the refresh, so the row label reflects the
        // loaded progress.
        idleUntil(() -> shelf().contains("b3") && !lib.mSmartRefreshLayout.isRefreshing());
        assertEquals("Read to Chapter 2", ((TextView) shelfRow("b3").findViewById(R.id.book_num)).getText().toString());

        onServerShelf("b5");
        goOffline();
        lib.mSmartRefreshLayout.setRefreshing(true);
        // Offline, the refresh closes before the looper runs, so no request was waited on.
        assertFalse(lib.mSmartRefreshLayout.isRefreshing());
        shadowOf(Looper.getMainLooper()).idle();
        // The book added to the server while offline never reaches the shelf.
        assertFalse(shelf().contains("b5"));
    }

    @Test
    public void emptyShelfOfflineLeadsToStoreAndBookOpensReader() {
        goOffline();
        openLibrary();
        // Offline with nothing stored, the only entry is the store entry. Tapping it starts
        // EMainActivity.
        assertEquals(Collections.singleton("store"), shelf());
        // The header count is the adapter position of the first data entry, which here is the
        // store entry.
        click(row(lib.mRvBookShelfRecycleView, lib.adapter.getHeaderLayoutCount()));
        assertEquals(EMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        onLocalShelf("b4", "The Clockmaker's Daughter");
        // Pausing and resuming reloads the shelf, which picks up the book just written to the
        // local table.
        controller.pause().resume();
        idleUntil(() -> shelf().contains("b4"));
        click(shelfRow("b4"));
        assertOpensReader(shadowOf(activity).getNextStartedActivity(), "b4");
    }

    private EditBookShelfDialog openEditor() {
        click(lib.edit);
        // The edit button's dialog is taken from the shadow's latest dialog.
        EditBookShelfDialog dialog = (EditBookShelfDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static ConfirmDelDialog remove(EditBookShelfDialog dialog) {
        // The delete footer opens a confirmation, which becomes the latest dialog.
        click(dialog.bookDeleteFootTv);
        return (ConfirmDelDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void editSelectsRemovesOnServerAndLocallyCancelAndEmptySelectionChangeNothing() {
        onServerShelf("b1", "b3");
        openLibrary();
        EditBookShelfDialog dialog = openEditor();
        // Only b1 and b3 are on the server shelf, but the editor lists 5 books, recommendations
        // included.
        assertEquals(5, dialog.books.size());

        click(dialog.selectAllTv);
        // Select all marks every listed book and switches the label to "Unselect All". A second
        // press clears the selection.
        assertEquals(5, dialog.selectedCount);
        assertEquals("Unselect All", dialog.selectAllTv.getText().toString());
        click(dialog.selectAllTv);
        assertEquals(0, dialog.selectedCount);

        // nothing selected: confirming removes nothing
        click(remove(dialog).ok);
        // Confirming with nothing selected keeps the editor open and leaves both server books in
        // place.
        assertTrue(dialog.isShowing());
        assertEquals(2, server.reader("default").shelf.size());

        // The editor list has no header, so a book's index in dialog.books is its adapter
        // position.
        click(row(dialog.recyclerView, dialog.books.indexOf(bookIn(dialog, "b1"))));
        // After a partial selection, the label goes back to "Select All".
        assertEquals("Select All", dialog.selectAllTv.getText().toString());
        // Cancelling the confirmation also changes nothing on the server.
        click(remove(dialog).cancel);
        assertTrue(dialog.isShowing());
        assertEquals(2, server.reader("default").shelf.size());

        click(remove(dialog).ok);
        idleUntil(() -> !dialog.isShowing());
        assertEquals("successfully deleted", ShadowToast.getTextOfLatestToast());
        // Confirming removes b1 from the server, from the local table and from the shown shelf. b3
        // stays.
        assertEquals(Collections.singleton("b3"), server.reader("default").shelf.keySet());
        assertNull(CollBookHelper.getsInstance().findBookById("b1"));
        assertFalse(shelf().contains("b1"));
        assertTrue(shelf().contains("b3"));
    }

    private static LibBookBean bookIn(EditBookShelfDialog dialog, String id) {
        for (LibBookBean b : dialog.books) {
            if (id.equals(b.bookId)) {
                return b;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void failedDeleteKeepsTheBook() {
        // A local-only book that the server does not hold, so the server delete fails.
        onLocalShelf("gone", "Not on the server");
        openLibrary();
        EditBookShelfDialog dialog = openEditor();
        // The book is selected by setting its flag directly, not by tapping its row.
        bookIn(dialog, "gone").isSelect = true;
        click(remove(dialog).ok);
        idleUntil(() -> !dialog.isShowing());
        // On failure, the book is kept both in the local table and on the shelf.
        assertEquals("failed to delete", ShadowToast.getTextOfLatestToast());
        assertNotNull(CollBookHelper.getsInstance().findBookById("gone"));
        assertTrue(shelf().contains("gone"));
    }

    @Test
    public void historyListsBooksReadAndOpensTheReader() {
        BookHirstoryHelper.getsInstance().saveHistoryBook(new BookHistoryBean("b2", "Ember Crown", "a", "covers/b2.png"));
        // Saved after b2, so b5 is expected first in the history list.
        BookHirstoryHelper.getsInstance().saveHistoryBook(new BookHistoryBean("b5", "Salt and Starlight", "a", "covers/b5.png"));
        openLibrary();
        click(lib.history);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EHistoryActivity.class.getName(), intent.getComponent().getClassName());

        EHistoryActivity history = Robolectric.buildActivity(EHistoryActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("b5", "b2"), Arrays.asList(history.adapter.getData().get(0).bookId, history.adapter.getData().get(1).bookId));
        // Row position 1 is b2, the second entry, so the history list has no header row.
        click(row(history.list, 1));
        assertOpensReader(shadowOf(history).getNextStartedActivity(), "b2");
    }
}
