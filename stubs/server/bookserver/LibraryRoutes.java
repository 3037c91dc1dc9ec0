package bookserver;

import bookserver.BookServer.ApiError;
import bookserver.BookServer.Book;
import bookserver.BookServer.Reader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part of the book server stand-in (see BookServer). The reader's shelf: list, recommendations for it, add, delete (each reader has its own shelf). */
final class LibraryRoutes {
    /** Row type of the shelf's recommendation row, as LibraryFragment reads it. */
    static final int RECOMMEND_ROW = 57;
    static final int RECOMMEND_MAX = 3;

    private LibraryRoutes() {
    }

    static void register(BookServer s) {
        // The shelf, most recently added first, with the reading progress the reader left.
        s.route("GET", "/api/bookshelf/list", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Long> e : req.reader.shelf.entrySet()) {
                Book b = s.book(e.getKey());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", b.id);
                m.put("name", b.name);
                m.put("author", b.author);
                m.put("cover", b.cover());
                m.put("chapter_count", b.chapters.size());
                m.put("with_audio", b.with_audio);
                m.put("update_time", b.update_time);
                m.put("shelf_updated_at", BookServer.time(e.getValue()));
                m.put("read_progress", req.reader.progress.get(b.id));
                rows.add(0, m);
            }
            return rows;
        });
        // One row of type 57: the most read books not on this reader's shelf.
        s.route("GET", "/api/bookshelf/recommend", req -> {
            List<Book> others = new ArrayList<>();
            for (Book b : s.catalog.books) {
                if (!req.reader.shelf.containsKey(b.id)) {
                    others.add(b);
                }
            }
            others.sort(Comparator.comparingLong((Book b) -> b.read_count).reversed());
            List<Map<String, Object>> detail = new ArrayList<>();
            for (Book b : others.subList(0, Math.min(RECOMMEND_MAX, others.size()))) {
                detail.add(BookServer.brief(b));
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", RECOMMEND_ROW);
            row.put("title", "Recommended for you");
            row.put("detail", detail);
            return Collections.singletonList(row);
        });
        // {"book_id": id}: puts the book on the shelf (again: moves it to the top).
        s.route("POST", "/api/bookshelf/add", req -> {
            Book b = s.book(req.param("book_id"));
            Reader r = req.reader;
            r.shelf.remove(b.id);
            r.shelf.put(b.id, System.currentTimeMillis());
            return shelfCount(r, 1);
        });
        // {"book_ids": [ids]}: removes them; ids known but not on the shelf are no error.
        s.route("POST", "/api/bookshelf/delete", req -> {
            List<String> ids = req.listParam("book_ids");
            if (ids.isEmpty()) {
                throw new ApiError(BookServer.BAD_REQUEST, "missing book_ids");
            }
            int removed = 0;
            for (String id : ids) {
                s.book(id);
            }
            for (String id : ids) {
                removed += req.reader.shelf.remove(id) != null ? 1 : 0;
            }
            return shelfCount(req.reader, removed);
        });
    }

    private static Map<String, Object> shelfCount(Reader r, int changed) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("changed", changed);
        m.put("shelf_count", r.shelf.size());
        return m;
    }
}
