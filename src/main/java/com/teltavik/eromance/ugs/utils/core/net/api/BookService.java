package com.teltavik.eromance.ugs.utils.core.net.api;

import com.teltavik.eromance.ugs.utils.core.data.bean.BaseEntity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookDetailEntity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookMallEntity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookShelfListNetEntity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookShelfNewEntity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.ChapterContentEntity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.EmptyEntity;

import java.util.List;
import java.util.Map;

import app.shared.core.common.data.model.reader.chapter.ChapterItem;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The book server's API (paths relative to the base URL). Every answer is {code, msg, data};
 * code 0 is success.
 */
public interface BookService {

    /** This reader's shelf, most recently added first. */
    @GET("api/bookshelf/list")
    Observable<BookShelfListNetEntity> getBookShelfList();

    /** Books recommended for the shelf (a row of type 57). */
    @GET("api/bookshelf/recommend")
    Observable<BookShelfNewEntity> getBookShelfInfo(@QueryMap Map<String, String> params);

    /**
     * Adds one book to this reader's shelf; the answer has no data, so success shows only as code
     * 0.
     */
    @POST("api/bookshelf/add")
    Observable<BaseEntity<EmptyEntity>> addBookShelf(@Body AddBookParams params);

    /**
     * One request can remove several books, since the body carries an array of ids.
     */
    @POST("api/bookshelf/delete")
    Observable<BaseEntity<EmptyEntity>> delBookShelf(@Body DelBookParams params);

    /** A store tab's cards, page by page (1-based); a page past the last card is empty. */
    @GET("api/store/tab_cards")
    Observable<BaseEntity<List<BookMallEntity>>> getTabCards(@QueryMap Map<String, String> params, @Query("tab_type") int tabType,
                                                             @Query("channel") int channel, @Query("page") int page, @Query("style") int style);

    /** One card per tag. */
    @GET("api/store/tag_cards")
    Observable<BaseEntity<List<BookMallEntity>>> getTagCards(@Query("page") int page, @Query("page_size") int pageSize);

    @GET("api/book/detail")
    Observable<BaseEntity<BookDetailEntity>> getBookDetail(@Query("book_id") String bookId);

    /** The chapters in order, with their lock flags for this reader. */
    @GET("api/book/chapters")
    Observable<BaseEntity<List<ChapterItem>>> getChapterList(@Query("book_id") String bookId);

    /** A chapter's text; a locked chapter answers a non-zero code and no text. */
    @GET("api/book/chapter")
    Observable<BaseEntity<ChapterContentEntity>> getChapterContent(@Query("book_id") String bookId, @Query("chapter_id") String chapterId);

    /**
     * Sends a report on a book; as with add and delete, success shows only as code 0.
     */
    @POST("api/book/report")
    Observable<BaseEntity<EmptyEntity>> report(@Body ReportParam param);

    /**
     * The public field names, not the constructor parameters, become the body's keys, so book_id
     * must keep its spelling.
     */
    class AddBookParams {
        public String book_id;

        public AddBookParams(String bookId) {
            this.book_id = bookId;
        }
    }

    /**
     * The ids go out as one array, so a single call deletes them all.
     */
    class DelBookParams {
        public String[] book_ids;

        public DelBookParams(String[] bookIds) {
            this.book_ids = bookIds;
        }
    }

    /**
     * All five fields go into the body as given; reasons is a list, so several can be sent in one
     * report.
     */
    class ReportParam {
        public String book_id;
        public String target_id;
        public List<String> reasons;
        public String desc;
        public String source;

        public ReportParam(String bookId, String targetId, List<String> reasons, String desc, String source) {
            this.book_id = bookId;
            this.target_id = targetId;
            this.reasons = reasons;
            this.desc = desc;
            this.source = source;
        }
    }
}
