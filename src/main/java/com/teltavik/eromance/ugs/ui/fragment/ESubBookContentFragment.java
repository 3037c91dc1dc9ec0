/*
 * Fills one section of a book detail page: the description with a three-line fold, chapter count
 * and status, the first chapter's text fetched over the network, up to six recommendations in a
 * three-column grid, and a row of tag chips. populateContent reads a BookDetailEntity from the
 * "extra_data" argument, fills every view, then calls bindClickListeners to wire the fold toggle,
 * the open-reader action and the chapter-list event. loadBookContent keeps its subscription in
 * requestSubscription so that onDestroyView can dispose it. The fetched chapter text is also put
 * into ChapterCache under the chapter id.
 */
package com.teltavik.eromance.ugs.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.act.EMainActivity;
import com.teltavik.eromance.ugs.ui.act.reader.EReaderActivity;
import com.teltavik.eromance.ugs.ui.views.RobotMediumTextView;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookDetailEntity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.RecommendationEntity;

import common.novel.app.core.events.ShowChapterListEvent;
import common.novel.app.core.stats.StatEvents;
import common.novel.app.core.ui.adapter.RecommendBookAdapter;
import com.teltavik.eromance.ugs.ui.base.BaseFragment;
import common.novel.app.core.ui.decoration.GridSpaceItemDecoration;
import common.novel.app.core.ui.reader.cache.ChapterCache;
import unnamed.DisplayUtils;
import common.novel.app.core.utils.common.TimeUtils;
import common.novel.app.core.utils.net.api.BookContentApi;
import com.teltavik.eromance.ugs.utils.analytics.EventReporter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ESubBookContentFragment extends BaseFragment {

    @BindView(R.id.book_desc_tv)
    public TextView bookDescTv;
    @BindView(R.id.unfoldView)
    public ImageView unfoldView;
    @BindView(R.id.book_firstcontent_tv)
    public TextView bookFirstContentTv;

    @BindView(R.id.book_content_layout)
    public LinearLayout bookContentLayout;
    @BindView(R.id.openBook)
    public TextView openBookTv;
    @BindView(R.id.arrow_iv)
    public ImageView arrowIv;
    @BindView(R.id.openBookLayout)
    public ConstraintLayout openBookLayout;
    @BindView(R.id.book_recommend_rv)
    public RecyclerView bookRecommendRecyclerView;

    /**
     * Set in onSubscribe of the chapter request and disposed in onDestroyView; it is null until a
     * request subscribes.
     */
    public Disposable requestSubscription;
    public RecommendBookAdapter recommendationAdapter;
    @BindView(R.id.chapters_tv)
    public TextView chaptersTv;
    @BindView(R.id.book_state_tv)
    public TextView bookStateTv;
    @BindView(R.id.chapters_rl)
    public RelativeLayout chapters_rl;
    @BindView(R.id.chapter_title)
    public TextView mChapterTitle;
    @BindView(R.id.tags_layout)
    public LinearLayout tags_layout;
    @BindView(R.id.horizontal_sv)
    public HorizontalScrollView mHorizontalScrollView;

    public BookDetailEntity bookDetail;
    /**
     * Starts false, which matches the collapsed three-line state the layout listener sets for long
     * descriptions; toggleDescription flips it on each tap.
     */
    public boolean descExpanded;

    @Override
    public int getLayoutId() {
        return R.layout.sub_book_content_fragment;
    }

    @Override
    public void populateContent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookDetail = bundle.getParcelable("extra_data");
            // Without a parcelable under "extra_data", every view keeps its layout defaults and no
            // click listeners are bound.
            if (bookDetail == null){
                return;
            }
            if (!TextUtils.isEmpty(bookDetail.description)) {
                // Double whitespace and CRLF pairs become single spaces, so "a  b\r\nc" is shown
                // as "a b c".
                bookDescTv.setText(bookDetail.description.replaceAll("\\s\\s|\\r\\n", " "));
            }

            // A count of 12 is shown as "12 Chapters"; finished equal to 1 means completed, and
            // any other value means ongoing.
            chaptersTv.setText(bookDetail.chapter_count + " Chapters");
            bookStateTv.setText(bookDetail.finished == 1 ? "Completed" : "Ongoing");

            loadBookContent(bookDetail.id, bookDetail.first_chapter_id);

            // 推荐阅读
            bookRecommendRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // The guard keeps a second populateContent on the same RecyclerView from stacking
            // another 11dp spacing decoration.
            if (bookRecommendRecyclerView.getItemDecorationCount() == 0) {
                bookRecommendRecyclerView.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(11)));
            }
            recommendationAdapter = new RecommendBookAdapter(getContext(), R.layout.view_recommend_item, null);
            bookRecommendRecyclerView.setAdapter(recommendationAdapter);
            if (bookDetail.recommendation != null) {
                List<RecommendationEntity> list = new ArrayList<>();
                for (int i = 0; i < bookDetail.recommendation.size(); i++) {
                    // Only indices 0 to 5 are copied, so a list of 10 recommendations shows 6.
                    if (i < 6) {
                        list.add(bookDetail.recommendation.get(i));
                    }
                }
                recommendationAdapter.setItems(list);
            }
            bindClickListeners(bookDetail);
            // Line limits are lifted first so the layout listener measures the full line count of
            // the description.
            bookDescTv.setMaxLines(Integer.MAX_VALUE);
            bookDescTv.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // On the first layout, a description of four or more lines is clamped
                            // to three and shows the "more" icon; three or fewer lines hide the
                            // toggle.
                            if (bookDescTv.getLineCount() <= 3) {
                                unfoldView.setVisibility(View.GONE);
                            } else {
                                bookDescTv.setMaxLines(3);
                                unfoldView.setImageResource(R.drawable.ic_book_more);
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                // The listener removes itself after one run on API 16 and later,
                                // so later layouts do not undo the user's expand or collapse.
                                bookDescTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });

            /**
             * 加载tag标签
             */

            mChapterTitle.setText(bookDetail.first_chapter_title);

            List<String> itemTags = bookDetail.tags;
            // A null or empty tag list hides the whole horizontal tag row instead of leaving an
            // empty strip.
            if (itemTags != null && itemTags.size() > 0) {

                // Each run of populateContent replaces the tag views of the run before.
                tags_layout.removeAllViews();
                for (int i = 0; i < bookDetail.tags.size(); i++) {
                    tags_layout.addView(createTagView(i, bookDetail.tags.get(i)));
                }
            }else{
                mHorizontalScrollView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * load book first chapter content
     */
    public final void loadBookContent(final String bookId, final String chapterId) {
        // Taken before the request starts so that both the success and the failure events report
        // the elapsed time.
        final long startTime = System.currentTimeMillis();
        BookContentApi.getInstance().loadChapterContent(bookId, chapterId, new Observer<String>() {
            @Override
            public void onNext(String content) {

                // 此处有上报
                HashMap<String, String> params = new HashMap<>();
                params.put("time", TimeUtils.formatDuration(System.currentTimeMillis() - startTime));
                EventReporter.getInstance().track("getbook_content_success", params);

                hideLoading();
                // The raw chapter text is cached before it is parsed, so a parse failure below
                // still leaves it in the cache.
                ChapterCache.getInstance().put(chapterId, content);

                try {
                    ByteArrayInputStream in = new ByteArrayInputStream(content.getBytes());
                    InputStreamReader read = new InputStreamReader(in);
                    BufferedReader bufferedReader = new BufferedReader(read);
                    String lineTxt = null;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Blank lines are skipped and runs of double spaces are stripped. The built
                    // string only decides whether any non-blank line exists; the view shows the
                    // unmodified content.
                    while ((lineTxt = bufferedReader.readLine()) != null) {
                        if (lineTxt.equals("")) {
                            continue;
                        }
                        stringBuilder.append(lineTxt.replaceAll("\\s\\s|\\r\\n", ""));
                        stringBuilder.append("\n");
                    }

                    // The null check covers callbacks that arrive after the view bindings were
                    // cleared.
                    if (bookFirstContentTv != null && !TextUtils.isEmpty(stringBuilder.toString())) {
                        bookFirstContentTv.setText(content);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                requestSubscription = disposable;
            }

            @Override
            public void onError(Throwable e) {

                try {
                    // 此处有上报
                    HashMap<String, String> params = new HashMap<>();
                    params.put("time", TimeUtils.formatDuration(System.currentTimeMillis() - startTime));
                    // The message may be null, which HashMap accepts. Any exception while
                    // reporting is swallowed, so the failure path never throws.
                    params.put("error", e.getMessage());
                    EventReporter.getInstance().track("getbook_content_fail", params);
                } catch (Exception e2) {

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final TextView createTagView(int i, String tag) {

        RobotMediumTextView textView = new RobotMediumTextView(getContext());


        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(25));
        // Only the first chip gets a 16dp left margin, and every chip gets 8dp on the right: index
        // 0 gets (16, 0, 8, 0) dp and index 2 gets (0, 0, 8, 0) dp.
        lp.setMargins(i == 0 ? DisplayUtils.dp2px(16) : 0, 0, DisplayUtils.dp2px(8), 0);

        textView.setGravity(Gravity.CENTER);
        textView.setText(tag);

        textView.setLines(1);
        // With one line and an end ellipsis, a tag wider than 20 ems is cut off with "…".
        textView.setMaxEms(20);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(DisplayUtils.dp2px(12), 0, DisplayUtils.dp2px(12), 0);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setBackgroundResource(R.drawable.shape_landscape_bottom_tag);
        textView.setLayoutParams(lp);
        textView.setOnClickListener(v -> {
            gotoTagList(tag, v);
        });
        return textView;
    }

    public final void bindClickListeners(final BookDetailEntity data) {

        unfoldView.setOnClickListener(v -> toggleDescription(v));

        openBookLayout.setOnClickListener(v -> openReader(data, v));

        // The chapter list is shown by whichever subscriber handles ShowChapterListEvent on the
        // default EventBus.
        chapters_rl.setOnClickListener(v -> {
            Tracker.onClick(v);
            EventBus.getDefault().post(new ShowChapterListEvent());
        });
    }

    private void gotoTagList(String tag, View v) {
        Tracker.onClick(v);
        Map<String, String> conf = new HashMap<>();
        conf.put(EMainActivity.EXTRA_TAG, tag);
        // The tag travels under EMainActivity.EXTRA_TAG, with a source label naming this fragment,
        // and the store tab is opened.
        EMainActivity.gotoMainActivity(getContext(), EMainActivity.TAB_STORE, "SubBookContentFragment_tag", conf);
    }


    private void toggleDescription(View v) {

        Tracker.onClick(v);

        // The state flips first, and the new value then picks both the line limit and the icon, so
        // the two always agree.
        descExpanded = !descExpanded;
        if (descExpanded) {
            bookDescTv.setMaxLines(Integer.MAX_VALUE);
            unfoldView.setImageResource(R.drawable.ic_book_up);
        } else {
            bookDescTv.setMaxLines(3);
            unfoldView.setImageResource(R.drawable.ic_book_more);
        }
    }

    private void openReader(BookDetailEntity bookItem, View v) {

        Tracker.onClick(v);

        Map<String, String> m = new HashMap<>();
        m.put("BookName", bookItem.name);
        m.put("BookId", bookItem.id);
        // OPEN_READER is reported with the book name and id before the reader is opened with the
        // "ReadMore" source label.
        EventReporter.getInstance().track(StatEvents.OPEN_READER, m);
        EReaderActivity.gotoActivity(getContext(), bookItem.id, bookItem.name, bookItem.author, bookItem.cover, "ReadMore");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing ends the pending chapter request, so its callbacks stop reaching views that
        // are being torn down.
        if (requestSubscription != null) {
            requestSubscription.dispose();
        }
    }
}
