/*
 * Drives the reader activity end to end against the in-process book server: opening at a chapter,
 * paging by scrolling and pulling down, the contents drawer, a failed load, brightness, text
 * style, reports, adding to the library and locked chapters. Each test opens the reader through
 * open, which builds the activity from the intent gotoActivity started and waits for its chapter.
 * The controller stays in a field, so a second open or the @After hook destroys the earlier
 * reader. Helpers idle the main looper after every click, because requests answer on io and are
 * then delivered on the main thread.
 */
package com.teltavik.eromance.ugs.ui.act.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.testing.ServerTest;
import com.teltavik.eromance.ugs.ui.act.EBookDetailActivity;
import com.teltavik.eromance.ugs.ui.act.EMainActivity;
import com.teltavik.eromance.ugs.ui.act.reader.dialog.BrightnessDialog;
import com.teltavik.eromance.ugs.ui.act.reader.dialog.StyleSettingDialog;
import com.teltavik.eromance.ugs.ui.dialog.ReportDialog;
import com.teltavik.eromance.ugs.utils.core.data.bean.LibBookBean;
import com.teltavik.eromance.ugs.utils.core.data.db.helper.BookHirstoryHelper;
import com.teltavik.eromance.ugs.utils.core.data.db.helper.CollBookHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import app.lib.base.core.ui.reader.page.setting.ReadSettingManager;
import app.lib.base.core.ui.reader.page.style.PageStyle;
import app.novel.android.main.util.common.SpUtils;
import bookserver.BookServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EReaderActivityTest extends ServerTest {
    private ActivityController<EReaderActivity> controller;
    private EReaderActivity reader;

    @Before
    public void reset() {
        // The server outlives each test, so its per-reader state (shelf, progress) and its
        // recorded reports are emptied here. Without this, shelf, progress and report assertions
        // would see earlier tests' requests.
        server.readers.clear();
        server.reports.clear();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Opens the reader with the intent the library, store and detail start it with, and waits for the chapter. */
    private EReaderActivity open(String bookId, int chapter) {
        // Tests that reopen a book check what the first reader saved, such as brightness, style or
        // shelf state. Destroying the earlier reader first leaves only the new one running.
        if (controller != null) {
            controller.destroy();
        }
        Application app = RuntimeEnvironment.getApplication();
        BookServer.Book b = server.book(bookId);
        // gotoActivity only starts an activity, so the intent it started is taken back from the
        // application's shadow and built with setup. The reader thus gets the same extras its real
        // callers send, here the chapter index and "BookShelf".
        EReaderActivity.gotoActivity(app, b.id, b.name, b.author, b.cover(), chapter, "BookShelf");
        controller = Robolectric.buildActivity(EReaderActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        reader = controller.get();
        waitForChapter();
        return reader;
    }

    private void waitForChapter() {
        // Done when the chapter list has arrived and no chapter request is in flight. The
        // failed-load test relies on chapterLoading clearing after an error too, or this times out
        // after ten seconds.
        idleUntil(() -> !reader.chapters.isEmpty() && !reader.chapterLoading);
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView pageItem(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the list lay out new pages. The holder for that adapter position must
        // already be bound, or the lookup returns null and this throws a NullPointerException.
        return (TextView) reader.pageView.readRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String shown() {
        PageView p = reader.pageView;
        // The title and a space are followed by the two page counters run together, so on the
        // first of 5 pages the tests expect title + " 1/5". On a locked chapter both counters are
        // empty, leaving only the title and a space.
        return p.titleTv.getText() + " " + p.curPagePositionTv.getText() + p.allPagePositionTv.getText();
    }

    private static String title(String bookId, int chapter) {
        return server.book(bookId).chapters.get(chapter).title;
    }

    /** A tap on the page shows the menus. */
    private void showMenus() {
        // A locked chapter has no pages (item count 0), so there is no item 0 to tap and the tap
        // goes to the lock view's root instead.
        click(reader.pageView.lockChapterView.getVisibility() == View.VISIBLE ? reader.pageView.lockChapterView.rootLayout : pageItem(0));
        assertEquals(View.VISIBLE, reader.headMenuLayout.getVisibility());
        assertEquals(View.VISIBLE, reader.bottomMenuZone.getVisibility());
    }

    /** Scrolls down one screen; past the last page the next chapter loads. */
    private void scrollDown() {
        // Scrolling by the list's own height moves exactly one screen, and the idle lets the
        // reader act on the scroll before the caller reads the counter.
        reader.pageView.readRecyclerView.scrollBy(0, reader.pageView.readRecyclerView.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the page down from its top. */
    private void pullDown() {
        View v = reader.pageView.swipeRefreshLayout;
        long t = SystemClock.uptimeMillis();
        // This is a 390 px drag from y 10 to y 400 in 10 px steps, each event 10 ms after the
        // last, ending with a release at 400.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 400; y += 10) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        // Robolectric runs the spinner's animation but not View.onAnimationEnd, where the layout tells its listener
        View spinner = ((ViewGroup) v).getChildAt(1);
        try {
            // getMethod finds public methods, including inherited ones such as
            // View.onAnimationEnd. Any lookup or call failure becomes an AssertionError, so the
            // test stops at once.
            Method end = spinner.getClass().getMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws frames for a while: Robolectric does not draw the window, which runs the drawer's slide. */
    private void settle() {
        View decor = reader.getWindow().getDecorView();
        // One bitmap the size of the decor view is reused as the canvas for every frame. The decor
        // must already be laid out, since createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty rounds of 50 ms move the main looper's clock on by one second, with a frame drawn
        // after each. The drawer assertions around each settle rely on that being enough for the
        // slide.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
    }

    /** Opens the contents drawer and taps a chapter. */
    private void openChapterFromList(int position) {
        // Both callers show the menus first, and each drawer assertion comes only after settle,
        // since without drawn frames the slide does not complete.
        click(reader.catalogIv);
        settle();
        assertTrue(reader.mDlSlide.isDrawerOpen(GravityCompat.START));
        // The tapped row must already be bound in the drawer's list. After the tap, the drawer is
        // expected to close by itself and the chosen chapter to load.
        click(reader.readChapterNavigationView.categoryRecyclerView.findViewHolderForAdapterPosition(position).itemView);
        settle();
        assertFalse(reader.mDlSlide.isDrawerOpen(GravityCompat.START));
        waitForChapter();
    }

    @Test
    public void opensAtGivenChapterPagesFollowScrollingNeighboursLoadAndListJumps() {
        // The largest text size makes chapter 1 span several pages, which the page-counter checks
        // and the scroll loop below need.
        SpUtils.putInt(ReadSettingManager.KEY_TEXT_SIZE, ReadSettingManager.MAX_TEXT_SIZE);
        open("b1", 1);
        BookServer.Book book = server.book("b1");
        int pages = reader.pageView.pages.size();
        assertTrue(pages > 1);
        assertEquals(title("b1", 1) + " 1/" + pages, shown());
        assertTrue(book.chapters.get(1).text.startsWith(pageItem(0).getText().toString()));
        // Opening the reader also puts this book first in the reading history kept in the local
        // database.
        assertEquals("b1", BookHirstoryHelper.getsInstance().findAllHirstoryBooks10().get(0).bookId);

        scrollDown();
        assertEquals(title("b1", 1) + " 2/" + pages, shown());
        // One scroll already reached page 2, so pages - 1 more go one past the last page. With 4
        // pages, three more scrolls reach what would be page 5, and that loads chapter 2 at its
        // first page.
        for (int i = 0; i < pages - 1; i++) {
            scrollDown();
        }
        waitForChapter();
        assertTrue(shown().startsWith(title("b1", 2) + " 1/"));

        // Pulling down from the top of chapter 2 loads the chapter before it, shown from page 1.
        pullDown();
        waitForChapter();
        assertTrue(shown().startsWith(title("b1", 1) + " 1/"));

        showMenus();
        // Row 3 of the contents opens chapter 3, whose opening text must be on page 0.
        openChapterFromList(3);
        assertTrue(shown().startsWith(title("b1", 3) + " 1/"));
        assertTrue(book.chapters.get(3).text.startsWith(pageItem(0).getText().toString()));

        // The detail link starts the detail activity with this book's id as its extra, and back
        // then finishes the reader.
        click(reader.bookDetailTv);
        Intent detail = shadowOf(reader).getNextStartedActivity();
        assertEquals(EBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b1", detail.getStringExtra(EBookDetailActivity.EXTRA_BOOK_ID));
        click(reader.back);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void failedLoadLeavesTheReaderOnTheChapterItShows() {
        open("b1", 3);
        String url = SpUtils.getString("server_url", null);
        SpUtils.putString("server_url", "http://127.0.0.1:1/");
        pullDown();
        waitForChapter();
        // A failed load toasts the load-failed string and leaves chapter 3 on screen at page 1,
        // with chapterIndex unchanged.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reader_load_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(shown().startsWith(title("b1", 3) + " 1/"));
        assertEquals(3, reader.chapterIndex);

        // With the real URL back, the same pull succeeds and moves to chapter 2, the one before 3.
        SpUtils.putString("server_url", url);
        pullDown();
        waitForChapter();
        assertTrue(shown().startsWith(title("b1", 2) + " 1/"));
    }

    private float windowBrightness() {
        return reader.getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void brightnessBarSetsWindowAutoTogglesAndManualLevelIsKept() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The system level 100 is where the bar starts, and it is what the window gets (100/255)
        // whenever auto brightness is on.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 100);
        open("b1", 0);
        showMenus();
        click(reader.brightnessIv);
        BrightnessDialog dialog = (BrightnessDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(100, dialog.brightnessBar.getProgress());

        // onStopTrackingTouch is called by hand because setProgress does not call it. The level
        // 200 then reaches the window as 200/255, about 0.784, and auto brightness turns off.
        dialog.brightnessBar.setProgress(200);
        shadowOf(dialog.brightnessBar).getOnSeekBarChangeListener().onStopTrackingTouch(dialog.brightnessBar);
        assertEquals(200 / 255f, windowBrightness(), 0.001);
        assertFalse(ReadSettingManager.getInstance().isBrightnessAuto());

        // Turning auto on gives the window the system level 100/255 again. Turning it off restores
        // the manual 200 saved from the bar.
        click(dialog.toggleBrightnessIv);
        assertTrue(ReadSettingManager.getInstance().isBrightnessAuto());
        assertEquals(100 / 255f, windowBrightness(), 0.001);
        click(dialog.toggleBrightnessIv);
        assertFalse(ReadSettingManager.getInstance().isBrightnessAuto());
        assertEquals(200 / 255f, windowBrightness(), 0.001);

        // manual: the reader opens at the saved level
        open("b1", 0);
        // The new reader starts at the saved manual level, not at the system's 100.
        assertEquals(200 / 255f, windowBrightness(), 0.001);
    }

    @Test
    public void systemBrightnessChangesReachTheWindow() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        open("b1", 0);
        // system brightness in manual mode: the window follows a new level
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        // 51/255 is exactly 0.2. notifyChange is called by hand so that the reader's observer for
        // that URI runs before the check.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 51);
        resolver.notifyChange(reader.brightnessUri, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.2f, windowBrightness(), 0.001);
        // a mode change alone is ignored
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        resolver.notifyChange(reader.brightnessModeUri, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.2f, windowBrightness(), 0.001);
        // automatic: an adjustment hands the level back to the system
        resolver.notifyChange(reader.brightnessAdjUri, null);
        shadowOf(Looper.getMainLooper()).idle();
        // -1 is WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, so the window no longer
        // overrides the system level.
        assertEquals(-1f, windowBrightness(), 0.001);
    }

    private int pageBackground() {
        return ((ColorDrawable) reader.pageView.rootLayout.getBackground()).getColor();
    }

    @Test
    public void styleDialogChangesFontSizeAndPageStyleAndTheyPersist() {
        open("b1", 0);
        showMenus();
        click(reader.settingIc);
        StyleSettingDialog dialog = (StyleSettingDialog) ShadowDialog.getLatestDialog();
        // The starting size is read in px from the first page, and each + or − press moves it by
        // 2, so one + and then two − ends at size - 2.
        float size = pageItem(0).getTextSize();

        click(dialog.subjoinTv);
        assertEquals(size + 2, pageItem(0).getTextSize(), 0.01);
        click(dialog.subsideTv);
        click(dialog.subsideTv);
        assertEquals(size - 2, pageItem(0).getTextSize(), 0.01);
        click(dialog.toggleFontIv);
        assertEquals(Typeface.SANS_SERIF, pageItem(0).getTypeface());

        View[] swatches = {dialog.bookStyleNight, dialog.bookStyleWhite, dialog.bookStyleGreen, dialog.bookStyleYellow};
        PageStyle[] styles = {PageStyle.night_mode, PageStyle.white_mode, PageStyle.green_mode, PageStyle.yellow_mode};
        // Each swatch applies its style's background and font colour at once. The loop's order
        // leaves yellow as the last pick, which the selection checks and the night toggle's return
        // below depend on.
        for (int i = 0; i < styles.length; i++) {
            click(swatches[i]);
            assertEquals(styles[i].getBgColor(), pageBackground());
            assertEquals(styles[i].getFontColor(), pageItem(0).getCurrentTextColor());
        }
        assertTrue(dialog.bookStyleYellow.isSelected());
        assertFalse(dialog.bookStyleWhite.isSelected());
        dialog.dismiss();

        // the menu's night toggle turns night on and back to the day style
        click(reader.nightViewIv);
        assertEquals(PageStyle.night_mode.getBgColor(), pageBackground());
        click(reader.nightViewIv);
        assertEquals(PageStyle.yellow_mode.getBgColor(), pageBackground());

        // Reopening checks that the yellow style, the smaller size and sans serif were saved, not
        // only applied to the first reader.
        open("b1", 0);
        assertEquals(PageStyle.yellow_mode.getBgColor(), pageBackground());
        assertEquals(size - 2, pageItem(0).getTextSize(), 0.01);
        assertEquals(Typeface.SANS_SERIF, pageItem(0).getTypeface());
    }

    @Test
    public void reportNeedsAReasonThenReachesTheServer() {
        open("b1", 1);
        showMenus();
        click(reader.mReport);
        ReportDialog dialog = (ReportDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.mDescRl.getVisibility());
        click(dialog.findViewById(R.id.btn_submit));
        // Submitting with no reason picked only toasts: the dialog stays open and nothing reaches
        // the server.
        assertEquals("Please select the reason", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(server.reports.isEmpty());

        // Picking reasons makes the description field appear.
        click(dialog.mContent1);
        click(dialog.mContent3);
        assertEquals(View.VISIBLE, dialog.mDescRl.getVisibility());
        dialog.mDescEt.setText("Typo on page");
        // "Typo on page" is 12 characters, so the counter reads 12 of the 150 allowed.
        assertEquals("12/150", dialog.mNumTv.getText().toString());
        click(dialog.findViewById(R.id.btn_submit));
        idleUntil(() -> !dialog.isShowing());
        assertEquals("Thanks for your feedback.", ShadowToast.getTextOfLatestToast());
        Map<String, Object> report = server.reports.get(0);
        assertEquals("b1", report.get("book_id"));
        // The report carries the book, the shown chapter as its target (the reader was opened at
        // index 1), the texts of options 1 and 3, and the source "Reader".
        assertEquals("b1-2", report.get("target_id"));
        assertEquals(Arrays.asList("Missing Content", "Wrong Spelling"), report.get("reasons"));
        assertEquals("Typo on page", report.get("desc"));
        assertEquals("Reader", report.get("source"));
    }

    @Test
    public void addToLibraryPutsTheBookOnTheLibraryShelf() {
        open("b3", 0);
        showMenus();
        // b3 is not on the shelf yet, so the add zone shows, and the tap hides it before the
        // server is polled.
        assertEquals(View.VISIBLE, reader.addLibZone.getVisibility());
        click(reader.addLibBtn);
        assertEquals(View.GONE, reader.addLibZone.getVisibility());
        // The add reaches the server's shelf for reader "default" and is polled for, since the
        // request answers on io; it also lands in the local collection.
        idleUntil(() -> server.reader("default").shelf.containsKey("b3"));
        assertNotNull(CollBookHelper.getsInstance().findBookById("b3"));
        // the shelf keeps the chapter read last
        openChapterFromList(2);
        // Choosing chapter 2 from the list updates chapter_index on the book's local shelf record.
        assertEquals(2, CollBookHelper.getsInstance().findBookById("b3").chapter_index);

        open("b3", 0);
        showMenus();
        assertEquals(View.GONE, reader.addLibZone.getVisibility());

        EMainActivity main = Robolectric.buildActivity(EMainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_library));
        // The library tab must list b3 as a real shelf entry, not a recommendation row, once its
        // shelf request has answered.
        idleUntil(() -> {
            for (LibBookBean b : main.libraryFragment.adapter.getData()) {
                if ("b3".equals(b.bookId) && !b.isRecommend) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void lockedChapterShowsTheLockAndStaysLockedWithoutVip() {
        // Chapter 2 of b2 is unlocked, so it opens with its text and no lock.
        open("b2", 2);
        assertEquals(View.GONE, reader.pageView.lockChapterView.getVisibility());
        assertTrue(server.book("b2").chapters.get(2).text.startsWith(pageItem(0).getText().toString()));

        // reading on reaches chapter 4, locked: the lock, no text
        scrollDown();
        waitForChapter();
        assertEquals(View.VISIBLE, reader.pageView.lockChapterView.getVisibility());
        assertEquals(title("b2", 3) + " ", shown());
        assertEquals(0, reader.pageView.readRecyclerView.getAdapter().getItemCount());
        // Progress on the server stays at chapter index 2, so reaching the locked chapter is not
        // saved as progress.
        assertEquals(2, server.reader("default").progress.get("b2").get("chapter_index"));

        // Without VIP, the unlock button only toasts the unpaid message, and after idling the lock
        // is still shown.
        click(reader.pageView.lockChapterView.gotoVipzone);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reader_vip_unpaid), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, reader.pageView.lockChapterView.getVisibility());

        // the list marks the locked chapters; an unlocked one opens with its text
        RecyclerView list = reader.readChapterNavigationView.categoryRecyclerView;
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.chapterLockIv).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.chapterLockIv).getVisibility());
        showMenus();
        // showMenus taps the lock view here, since the locked chapter has no page. Chapter 0 is
        // unlocked, so jumping to it hides the lock and shows its text.
        openChapterFromList(0);
        assertEquals(View.GONE, reader.pageView.lockChapterView.getVisibility());
        assertTrue(server.book("b2").chapters.get(0).text.startsWith(pageItem(0).getText().toString()));
    }
}
