package bookserver;

import bookserver.BookServer.ApiError;
import bookserver.BookServer.Book;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/** Part of the book server stand-in (see BookServer). The store: cards of a tab, page by page, and one card per tag. */
final class StoreRoutes {
    /** Cards per page of a tab. */
    static final int CARDS_PER_PAGE = 2;
    /** Books per card. */
    static final int BOOKS_PER_CARD = 6;
    static final int TAG_CARD = 58;

    private StoreRoutes() {
    }

    static void register(BookServer s) {
        // ?tab_type=&page= (1-based): the tab's cards 52 popular, 53 newest, 54 completed,
        // 55 ongoing, each left out when it has no book; a page past the last card is empty.
        s.route("GET", "/api/store/tab_cards", req -> {
            String tab = s.catalog.tabs.get(req.param("tab_type"));
            if (tab == null) {
                throw new ApiError(BookServer.UNKNOWN_TAB, "unknown tab " + req.param("tab_type"));
            }
            List<Book> books = new ArrayList<>();
            for (Book b : s.catalog.books) {
                if ("Discover".equals(tab) || tab.equals(b.category)) {
                    books.add(b);
                }
            }
            List<Map<String, Object>> cards = new ArrayList<>();
            addCard(cards, 52, "Popular Now", books, b -> true, Comparator.comparingLong((Book b) -> -b.read_count));
            addCard(cards, 53, "New Updates", books, b -> true, Comparator.comparing((Book b) -> b.update_time).reversed());
            addCard(cards, 54, "Completed Stories", books, b -> b.finished == 1, Comparator.comparing((Book b) -> b.name));
            addCard(cards, 55, "Ongoing Series", books, b -> b.finished != 1, Comparator.comparing((Book b) -> b.name));
            return page(cards, req.intParam("page", 1), CARDS_PER_PAGE);
        });
        // ?page=&page_size=: one card (type 58) per tag, tags with most books first.
        s.route("GET", "/api/store/tag_cards", req -> {
            Map<String, Integer> counts = new TreeMap<>();
            for (Book b : s.catalog.books) {
                for (String t : b.tags) {
                    counts.merge(t, 1, Integer::sum);
                }
            }
            List<String> tags = new ArrayList<>(counts.keySet());
            tags.sort(Comparator.comparing((String t) -> -counts.get(t)));
            List<Map<String, Object>> cards = new ArrayList<>();
            for (String t : tags) {
                addCard(cards, TAG_CARD, t, s.catalog.books, b -> b.tags.contains(t), Comparator.comparingLong((Book b) -> -b.read_count));
            }
            return page(cards, req.intParam("page", 1), req.intParam("page_size", 18));
        });
    }

    private static void addCard(List<Map<String, Object>> cards, int type, String title, List<Book> books,
                                Predicate<Book> filter, Comparator<Book> order) {
        List<Map<String, Object>> detail = new ArrayList<>();
        books.stream().filter(filter).sorted(order).limit(BOOKS_PER_CARD).forEach(b -> detail.add(BookServer.brief(b)));
        if (!detail.isEmpty()) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", type + "-" + title);
            card.put("type", type);
            card.put("title", title);
            card.put("detail", detail);
            cards.add(card);
        }
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() || size <= 0 ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
