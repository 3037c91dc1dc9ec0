/*
 * Splits a chapter's text into pages as tall as the list with StaticLayout and shows them in a
 * vertical RecyclerView that snaps one page at a time. showChapter and refresh both go through
 * paginate, which refills the shared pages list that the adapter reads. The adapter adds one extra
 * row after the pages, and scrolling that row into view or tapping it calls the listener's
 * onNextChapter. The page counter is worked out again on each scroll from the first visible row. A
 * size change re-paginates and keeps the reader at the same fraction of the chapter.
 */
package com.teltavik.eromance.ugs.ui.act.reader;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.teltavik.eromance.ugs.R;

import app.lib.base.core.ui.reader.page.setting.ReadSettingManager;
import app.lib.base.core.ui.reader.page.style.PageStyle;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;

/**
 * Shows one chapter as pages, each as tall as the list, with the chapter title above and
 * "current/total" page numbers below. A row after the last page loads the next chapter when it
 * comes into view; pulling down at the top loads the previous one. A locked chapter shows
 * LockChapterView instead of any text.
 */
public class PageView extends FrameLayout {

    /** What the page view asks of its host. */
    public interface Listener {
        void onNextChapter();

        void onPrevChapter();

        void onPageTap();
    }

    /**
     * Line height multiplier used both when measuring pages in split and when drawing them in
     * onBindViewHolder; the two must stay equal or the drawn text won't match the measured pages.
     */
    public static final float LINE_SPACING = 1.4f;

    public RecyclerView readRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView titleTv;
    public TextView curPagePositionTv;
    public TextView allPagePositionTv;
    public LinearLayout rootLayout;
    public LockChapterView lockChapterView;

    public Listener listener;
    /**
     * Filled only by paginate and cleared by showLocked. The adapter shows one row more than this
     * list holds, so the last adapter position equals pages.size(), which is the row the scroll
     * check looks for.
     */
    public final List<String> pages = new ArrayList<>();
    public final PageAdapter adapter = new PageAdapter();
    public final LinearLayoutManager layoutManager;
    /** The shown chapter's text; null while nothing or a locked chapter is shown. */
    public String content;
    /**
     * Gates both the scroll and the tap that call onNextChapter, and picks the label of the last
     * row.
     */
    public boolean hasNextChapter;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_page, this, true);
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(context);
        readRecyclerView.setLayoutManager(layoutManager);
        readRecyclerView.setAdapter(adapter);
        // Each page row is at least as tall as the list, so the snap helper stops a fling on a
        // whole page.
        new PagerSnapHelper().attachToRecyclerView(readRecyclerView);
        readRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, so the counter follows the page as it settles.
                updatePagePosition();
                // the "next chapter" row is in view: the reader has read past the last page
                if (hasNextChapter && !pages.isEmpty() && recyclerView.getHeight() > 0
                        && layoutManager.findLastVisibleItemPosition() == pages.size() && listener != null) {
                    listener.onNextChapter();
                }
            }
        });
        // a new size (e.g. rotation) lays the text out into new pages
        readRecyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // Only a real change of width or height re-paginates, and only while text is shown;
            // layouts that keep the same size, and a locked chapter (content null), are ignored.
            // Posting waits for the layout pass to finish so refresh reads the new width and
            // height.
            if ((r - l != or - ol || b - t != ob - ot) && content != null) {
                v.post(this::refresh);
            }
        });
        // a tap beside the lock's button shows the menus, as a tap on a page does
        lockChapterView.rootLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPageTap();
            }
        });
        // The host must end the spinner itself, through setRefreshing(false), showChapter or
        // showLocked; with no listener it is turned off at once.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onPrevChapter();
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        applyStyle();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /** Shows a chapter's text from its first page. */
    public void showChapter(String title, String text, boolean hasNext) {
        // Null text becomes empty so split never gets null; an empty text still gives one empty
        // page, because split always adds its last slice.
        content = text == null ? "" : text;
        hasNextChapter = hasNext;
        titleTv.setText(title);
        lockChapterView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        paginate();
        // A new chapter always opens at its first page, unlike refresh, which keeps the place.
        readRecyclerView.scrollToPosition(0);
        updatePagePosition();
    }

    /** Shows the lock over a locked chapter: no text, no pages. */
    public void showLocked(String title) {
        // content null marks the locked state, so refresh and the resize listener do nothing until
        // showChapter runs again.
        content = null;
        hasNextChapter = false;
        titleTv.setText(title);
        pages.clear();
        // With no pages the adapter reports zero rows, so the next-chapter row goes too.
        adapter.notifyDataSetChanged();
        lockChapterView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        updatePagePosition();
    }

    /** Lays the text out again with the current text size and font, staying at the same place. */
    public void refresh() {
        if (content == null) {
            return;
        }
        // Fraction of the chapter before the current page. On page 5 of 10 this is 4/10 = 0.4; if
        // the new layout gives 15 pages, the list moves to position (int)(0.4 * 15) = 6, which is
        // page 7.
        float place = pages.isEmpty() ? 0 : (getCurrentPage() - 1) / (float) pages.size();
        paginate();
        // The min keeps the target on a page row and never on the next-chapter row; paginate
        // always yields at least one page, so pages.size() - 1 is never negative.
        readRecyclerView.scrollToPosition(Math.min(pages.size() - 1, (int) (place * pages.size())));
        updatePagePosition();
    }

    /** Recolours the page with the current page style. */
    public void applyStyle() {
        PageStyle style = ReadSettingManager.getInstance().getPageStyle();
        rootLayout.setBackgroundColor(style.getBgColor());
        titleTv.setTextColor(style.getFontColor());
        curPagePositionTv.setTextColor(style.getFontColor());
        allPagePositionTv.setTextColor(style.getFontColor());
        // Rebinds the rows so the pages pick up the new font colour in onBindViewHolder.
        adapter.notifyDataSetChanged();
    }

    /** The page mostly in view, from 1; 0 when there are no pages. */
    public int getCurrentPage() {
        if (pages.isEmpty()) {
            return 0;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return 1;
        }
        View first = layoutManager.findViewByPosition(position);
        // When the first visible row's bottom is above the middle of the list, less than half of
        // it shows and the next row counts as current. With a list 1000 px tall and the first
        // row's bottom at 300, the row below fills 700 px and is reported.
        if (first != null && first.getBottom() < readRecyclerView.getHeight() / 2) {
            position++;
        }
        // The min keeps the count on the last page while the next-chapter row is mostly in view;
        // +1 turns the 0-based position into a page number from 1.
        return Math.min(position, pages.size() - 1) + 1;
    }

    public void updatePagePosition() {
        if (pages.isEmpty()) {
            curPagePositionTv.setText("");
            allPagePositionTv.setText("");
        } else {
            curPagePositionTv.setText(String.valueOf(getCurrentPage()));
            allPagePositionTv.setText("/" + pages.size());
        }
    }

    private void paginate() {
        pages.clear();
        int pad = getResources().getDimensionPixelSize(R.dimen.reader_page_padding);
        // Before the first layout the list's width is 0, so the screen width is used instead; the
        // padding is taken off both sides.
        int width = (readRecyclerView.getWidth() > 0 ? readRecyclerView.getWidth() : DisplayUtils.getScreenWidth(getContext())) - 2 * pad;
        int height = pageHeight() - 2 * pad;
        // Math.max keeps both sizes at least 1 when the padding is larger than the view.
        pages.addAll(split(content, textPaint(), Math.max(1, width), Math.max(1, height)));
        adapter.notifyDataSetChanged();
    }

    private int pageHeight() {
        // Before the first layout the display height is used instead. The same value is each page
        // row's minimum height, so one page fills the list.
        return readRecyclerView.getHeight() > 0 ? readRecyclerView.getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    private TextPaint textPaint() {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        // The size in sp is turned into pixels with the display metrics, the same unit
        // onBindViewHolder gives setTextSize, so the measured text and the drawn text agree.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                ReadSettingManager.getInstance().getTextSize(), getResources().getDisplayMetrics()));
        paint.setTypeface(typeface());
        return paint;
    }

    private static Typeface typeface() {
        return ReadSettingManager.getInstance().isRobotoFont() ? Typeface.SANS_SERIF : Typeface.SERIF;
    }

    /** Splits the text into pages of whole lines that fit width x height. */
    @SuppressWarnings("deprecation")
    public static List<String> split(String text, TextPaint paint, int width, int height) {
        StringBuilder body = new StringBuilder();
        // Blank lines are dropped, and the kept lines are trimmed and joined with single newlines,
        // so indents and empty lines take no page space: "  A\n\n B " becomes "A\nB".
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                body.append(body.length() == 0 ? "" : "\n").append(line.trim());
            }
        }
        List<String> result = new ArrayList<>();
        StaticLayout layout = new StaticLayout(body, paint, width, Layout.Alignment.ALIGN_NORMAL, LINE_SPACING, 0f, false);
        int firstLine = 0;
        for (int line = 0; line < layout.getLineCount(); line++) {
            // Closes a page once the span from the top of firstLine to the bottom of this line is
            // taller than height. The line > firstLine test gives every page at least one line,
            // even a line taller than the page.
            if (line > firstLine && layout.getLineBottom(line) - layout.getLineTop(firstLine) > height) {
                // Cuts the page out by character offsets; trim drops the newline left at the
                // break.
                result.add(body.substring(layout.getLineStart(firstLine), layout.getLineStart(line)).trim());
                firstLine = line;
            }
        }
        // The remaining lines always form the last page, so the result is never empty, not even
        // for empty text.
        result.add(body.substring(layout.getLineStart(firstLine)).trim());
        return result;
    }

    /** The pages, then one row that leads to the next chapter. */
    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_PAGE = 0;
        private static final int TYPE_NEXT = 1;

        @Override
        public int getItemCount() {
            // Zero rows when there are no pages; otherwise one extra row after the pages for the
            // next chapter or the end.
            return pages.isEmpty() ? 0 : pages.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position < pages.size() ? TYPE_PAGE : TYPE_NEXT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewType == TYPE_PAGE ? R.layout.item_page : R.layout.item_page_next, parent, false);
            // viewType is fixed when the holder is created, and RecyclerView reuses a holder only
            // for rows of the same type. A tap on the last row does nothing when there is no next
            // chapter.
            view.setOnClickListener(v -> {
                if (listener == null) {
                    return;
                }
                if (viewType == TYPE_PAGE) {
                    listener.onPageTap();
                } else if (hasNextChapter) {
                    listener.onNextChapter();
                }
            });
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Both item layouts are cast to TextView, so the root view of each must be a TextView.
            TextView view = (TextView) holder.itemView;
            PageStyle style = ReadSettingManager.getInstance().getPageStyle();
            view.setTextColor(style.getFontColor());
            if (position < pages.size()) {
                view.setMinHeight(pageHeight());
                // The text size, font and spacing are set again on every bind, so a recycled row
                // drawn under older settings matches how the pages were split.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, ReadSettingManager.getInstance().getTextSize());
                view.setTypeface(typeface());
                view.setLineSpacing(0f, LINE_SPACING);
                view.setText(pages.get(position));
            } else {
                view.setText(hasNextChapter ? R.string.reader_next_chapter : R.string.reader_the_end);
            }
        }
    }
}
