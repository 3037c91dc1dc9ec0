/*
 * Follows one path from a tap on a store book into the book-detail activity and its
 * ESubBookContentFragment. It checks the page against the server's copy of the book, then each way
 * out: the reader, tags leading back to the main store, the chapter dialog, and a second detail
 * page. Native graphics and a fixed 360x640dp screen give views real sizes, which the visible-rect
 * and scroll checks rely on. The three activity controllers live in fields so close() can destroy
 * them. other is set only near the end.
 */
package com.teltavik.eromance.ugs.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.testing.ServerTest;
import com.teltavik.eromance.ugs.ui.act.EBookDetailActivity;
import com.teltavik.eromance.ugs.ui.act.EMainActivity;
import com.teltavik.eromance.ugs.ui.act.reader.EReaderActivity;
import com.teltavik.eromance.ugs.ui.dialog.ChapterDialog;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookMallEntity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import bookserver.BookServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ESubBookContentFragmentTest extends ServerTest {
    private ActivityController<EMainActivity> main;
    private ActivityController<EBookDetailActivity> detail;
    private ActivityController<EBookDetailActivity> other;

    @After
    public void close() {
        // other is built only at the end of the test, so it may still be null here.
        if (other != null) {
            other.destroy();
        }
        detail.destroy();
        main.destroy();
    }

    @Test
    public void tappingAStoreBookShowsItsDetailWhichLeadsToReaderTagsAndChapters() {
        // a tap on the first book of the store's first card opens that book's detail
        main = Robolectric.buildActivity(EMainActivity.class).setup();
        EBookMallFragment store = main.get().storeFragment;
        // Waits until the first store card is bound to a view, so its book views can be clicked.
        idleUntil(() -> store.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        BookMallEntity.DetailBean tapped = store.adapter.getData().get(0).detail.get(0);
        View card = store.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        ((ViewGroup) card.findViewById(R.id.card_books_layout)).getChildAt(0).performClick();
        // The detail activity is not started by the tap itself. The shadow records the intent,
        // which the test then builds.
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(EBookDetailActivity.class.getName(), open.getComponent().getClassName());

        detail = Robolectric.buildActivity(EBookDetailActivity.class, open).setup();
        EBookDetailActivity activity = detail.get();
        // (Glide keeps a headless fragment of its own in the activity too)
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.detail_container) != null);
        ESubBookContentFragment f = (ESubBookContentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detail_container);
        // Expected values come from the test server's own copy of the tapped book.
        BookServer.Book book = server.book(tapped.id);
        // The fields fill in after the book loads, so the first chapter's text is awaited before
        // checking.
        idleUntil(() -> f.bookFirstContentTv.getText().length() > 0);
        assertEquals(book.chapters.get(0).text, f.bookFirstContentTv.getText().toString());
        assertEquals(book.chapters.get(0).title, f.mChapterTitle.getText().toString());
        assertEquals(book.chapters.size() + " Chapters", f.chaptersTv.getText().toString());
        // A book with finished equal to 1 shows "Completed"; any other value shows "Ongoing".
        assertEquals(book.finished == 1 ? "Completed" : "Ongoing", f.bookStateTv.getText().toString());
        assertEquals(book.tags.size(), f.tags_layout.getChildCount());
        assertEquals(book.tags.get(0), ((TextView) f.tags_layout.getChildAt(0)).getText().toString());
        assertEquals(6, f.recommendationAdapter.getItemCount());

        // scrolled to its end, the page shows both rows of three recommendation covers
        ViewGroup page = (ViewGroup) ((ViewGroup) f.getView()).getChildAt(0);
        // Scrolls by content height minus viewport height, which brings the bottom of the content
        // into view.
        page.scrollTo(0, page.getChildAt(0).getHeight() - page.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        // All six recommendation covers are laid out, and each has a non-empty visible rect on
        // screen.
        assertEquals(6, f.bookRecommendRecyclerView.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertTrue(f.bookRecommendRecyclerView.getChildAt(i).getGlobalVisibleRect(new Rect()));
        }

        // the long description is clamped to 3 lines; the toggle expands and collapses it
        idleUntil(() -> f.bookDescTv.getMaxLines() == 3);
        // The toggle switches maxLines between Integer.MAX_VALUE and 3 and back.
        f.unfoldView.performClick();
        assertEquals(Integer.MAX_VALUE, f.bookDescTv.getMaxLines());
        f.unfoldView.performClick();
        assertEquals(3, f.bookDescTv.getMaxLines());

        // "read" opens the reader at this book; a recommendation at that book
        f.openBookLayout.performClick();
        assertReaderAt(activity, book.id);
        // Waits for the first recommendation cover to be bound before tapping it.
        idleUntil(() -> f.bookRecommendRecyclerView.findViewHolderForAdapterPosition(0) != null);
        f.bookRecommendRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertReaderAt(activity, f.recommendationAdapter.getItem(0).id);

        // a tag opens the main activity's store tab
        f.tags_layout.getChildAt(0).performClick();
        Intent tag = shadowOf(activity).getNextStartedActivity();
        assertEquals(EMainActivity.class.getName(), tag.getComponent().getClassName());
        // The extra must be TAB_STORE. The default of -1 makes a missing extra fail this check.
        assertEquals(EMainActivity.TAB_STORE, tag.getIntExtra(EMainActivity.EXTRA_TAB, -1));
        // ... with that tag's card at the top of the list
        idleUntil(() -> store.adapter.getData().get(1).type == 58);
        // The tag intent is delivered to the running main activity rather than starting a new one.
        main.newIntent(tag);
        assertTagCardOnTop(store, book.tags.get(0));

        // "chapters" shows the chapter list
        f.chapters_rl.performClick();
        // The chapter dialog opens asynchronously, so the test waits for it to show. It must list
        // every chapter of the book.
        idleUntil(() -> activity.chapterDialog != null && activity.chapterDialog.isShowing());
        assertEquals(book.chapters.size(), activity.chapterDialog.chapters.size());

        // "Magic" on another book's detail shows the "Magic" card
        EBookDetailActivity.gotoActivity(activity, "b6");
        // gotoActivity only starts the activity, so the second detail page is built from the
        // intent the first detail activity recorded.
        other = Robolectric.buildActivity(EBookDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        idleUntil(() -> other.get().getSupportFragmentManager().findFragmentById(R.id.detail_container) != null);
        ESubBookContentFragment magic = (ESubBookContentFragment) other.get().getSupportFragmentManager().findFragmentById(R.id.detail_container);
        // The second tag of book b6 is "Magic". Tapping it must bring up the Magic card in the
        // store.
        assertEquals("Magic", ((TextView) magic.tags_layout.getChildAt(1)).getText().toString());
        magic.tags_layout.getChildAt(1).performClick();
        main.newIntent(shadowOf(other.get()).getNextStartedActivity());
        assertTagCardOnTop(store, "Magic");
    }

    private static void assertTagCardOnTop(EBookMallFragment store, String tag) {
        // Runs pending scroll work first, then requires that the first visible item is a tag card
        // (type 58) with the given title. Its top must be at 0, so it sits exactly at the top of
        // the list.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager layout = (LinearLayoutManager) store.mRecyclerView.getLayoutManager();
        int top = layout.findFirstVisibleItemPosition();
        assertEquals(58, store.adapter.getItem(top).type);
        assertEquals(tag, store.adapter.getItem(top).title);
        assertEquals(0, layout.findViewByPosition(top).getTop());
    }

    private static void assertReaderAt(EBookDetailActivity activity, String bookId) {
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(EReaderActivity.class.getName(), reader.getComponent().getClassName());
        // The reader intent must carry the expected book id under EXTRA_BOOK_ID.
        assertEquals(bookId, reader.getStringExtra(EReaderActivity.EXTRA_BOOK_ID));
    }
}
