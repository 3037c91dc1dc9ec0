package bookserver;

import bookserver.BookServer.ApiError;
import bookserver.BookServer.Book;
import bookserver.BookServer.Chapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part of the book server stand-in (see BookServer). One book: detail with recommendations, chapter list with lock flags, chapter text, reports. */
final class BookRoutes {
    /** More than the detail screen shows (6), so the app's own limit is what a reader sees. */
    static final int RECOMMEND_MAX = 10;

    private BookRoutes() {
    }

    static void register(BookServer s) {
        // ?book_id=: the detail screen's data; recommendations are the other books, most shared
        // tags first, then most read, at most RECOMMEND_MAX.
        s.route("GET", "/api/book/detail", req -> {
            Book b = s.book(req.param("book_id"));
            Map<String, Object> m = BookServer.brief(b);
            m.put("first_chapter_id", b.chapters.isEmpty() ? null : b.chapters.get(0).id);
            m.put("first_chapter_title", b.chapters.isEmpty() ? null : b.chapters.get(0).title);
            List<Book> others = new ArrayList<>(s.catalog.books);
            others.remove(b);
            others.sort(Comparator.comparingLong((Book o) -> -o.tags.stream().filter(b.tags::contains).count())
                    .thenComparingLong(o -> -o.read_count));
            List<Map<String, Object>> rec = new ArrayList<>();
            for (Book o : others.subList(0, Math.min(RECOMMEND_MAX, others.size()))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", o.id);
                r.put("name", o.name);
                r.put("author", o.author);
                r.put("cover", o.cover());
                rec.add(r);
            }
            m.put("recommendation", rec);
            return m;
        });
        // ?book_id=: the chapters in order; "locked" is true for a locked chapter unless the reader is VIP.
        s.route("GET", "/api/book/chapters", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Chapter c : s.book(req.param("book_id")).chapters) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("title", c.title);
                m.put("locked", c.locked && !req.reader.vip);
                list.add(m);
            }
            return list;
        });
        // ?book_id=&chapter_id=: the chapter's text (withheld from a non-VIP reader when locked);
        // records the reader's progress in the book.
        s.route("GET", "/api/book/chapter", req -> {
            Book b = s.book(req.param("book_id"));
            String id = req.param("chapter_id");
            for (int i = 0; i < b.chapters.size(); i++) {
                Chapter c = b.chapters.get(i);
                if (c.id.equals(id)) {
                    if (c.locked && !req.reader.vip) {
                        throw new ApiError(BookServer.CHAPTER_LOCKED, "chapter locked");
                    }
                    Map<String, Object> progress = new LinkedHashMap<>();
                    progress.put("chapter_index", i);
                    progress.put("updated_at", BookServer.time(System.currentTimeMillis()));
                    req.reader.progress.put(b.id, progress);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", c.id);
                    m.put("title", c.title);
                    m.put("content", c.text);
                    return m;
                }
            }
            throw new ApiError(BookServer.UNKNOWN_CHAPTER, "unknown chapter " + id);
        });
        // {"book_id","target_id","reasons":[..],"desc","source"}: stored; answers its number.
        s.route("POST", "/api/book/report", req -> {
            Book b = s.book(req.param("book_id"));
            List<String> reasons = req.listParam("reasons");
            if (reasons.isEmpty()) {
                throw new ApiError(BookServer.BAD_REQUEST, "no reason given");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("book_id", b.id);
            report.put("target_id", req.opt("target_id"));
            report.put("reasons", reasons);
            report.put("desc", req.opt("desc"));
            report.put("source", req.opt("source"));
            s.reports.add(report);
            return Collections.singletonMap("report_id", s.reports.size());
        });
    }
}
