package common.novel.app.core.utils.net.api;

import com.teltavik.eromance.ugs.utils.core.net.RetrofitManager;
import com.teltavik.eromance.ugs.utils.core.net.SchedulerProvider;
import com.teltavik.eromance.ugs.utils.core.net.api.BookService;

import io.reactivex.Observer;

/** Loads a chapter's text from the book server. */
public class BookContentApi {
    private static final BookContentApi INSTANCE = new BookContentApi();

    public static BookContentApi getInstance() {
        return INSTANCE;
    }

    /**
     * Requests on io, delivers on the main thread: onNext with the text, or onError when the
     * server answers a non-zero code (e.g. a locked chapter for a non-VIP reader) or fails.
     */
    public void loadChapterContent(String bookId, String chapterId, Observer<String> observer) {
        RetrofitManager.getInstance().create(BookService.class).getChapterContent(bookId, chapterId)
                .map(res -> {
                    // Throwing inside map turns a non-zero code or missing data into onError, so
                    // the observer has one failure path.
                    if (res.code != 0 || res.data == null) {
                        throw new IllegalStateException(res.code + ": " + res.msg);
                    }
                    // A success without text yields an empty string, since RxJava rejects null
                    // from map.
                    return res.data.content != null ? res.data.content : "";
                })
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(observer);
    }
}
