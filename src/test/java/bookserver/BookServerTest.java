package bookserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Server rules the app's jobs rest on but app-level tests don't reach. */
public class BookServerTest {
    private BookServer server;
    private final HttpClient client = HttpClient.newHttpClient();

    @Before
    public void setUp() throws Exception {
        server = BookServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String reader, String path, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path));
        if (reader != null) {
            b.header(BookServer.READER_HEADER, reader);
        }
        if (body != null) {
            b.POST(HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", "application/json");
        }
        return JsonParser.parseString(client.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    @Test
    public void lockedChapterTextIsWithheldFromNonVipReaders() throws Exception {
        JsonObject list = call(null, "api/book/chapters?book_id=b2", null);
        assertTrue(list.getAsJsonArray("data").get(3).getAsJsonObject().get("locked").getAsBoolean());
        JsonObject locked = call(null, "api/book/chapter?book_id=b2&chapter_id=b2-4", null);
        assertEquals(BookServer.CHAPTER_LOCKED, locked.get("code").getAsInt());
        assertTrue(locked.get("data").isJsonNull());
        assertEquals(0, call(null, "api/book/chapter?book_id=b2&chapter_id=b2-1", null).get("code").getAsInt());

        server.setVip("vip", true);
        assertEquals(0, call("vip", "api/book/chapter?book_id=b2&chapter_id=b2-4", null).get("code").getAsInt());
    }

    @Test
    public void tabCardsPageOnUntilEmpty() throws Exception {
        String q = "api/store/tab_cards?tab_type=1&channel=1&style=1&page=";
        assertEquals(StoreRoutes.CARDS_PER_PAGE, call(null, q + 1, null).getAsJsonArray("data").size());
        assertEquals(StoreRoutes.CARDS_PER_PAGE, call(null, q + 2, null).getAsJsonArray("data").size());
        JsonObject past = call(null, q + 3, null);
        assertEquals(0, past.get("code").getAsInt());
        assertEquals(0, past.getAsJsonArray("data").size());
        assertEquals(BookServer.UNKNOWN_TAB, call(null, "api/store/tab_cards?tab_type=99&page=1", null).get("code").getAsInt());
    }

    @Test
    public void eachReaderHasOwnShelf() throws Exception {
        assertEquals(0, call("ann", "api/bookshelf/add", "{\"book_id\":\"b1\"}").get("code").getAsInt());
        call("ann", "api/bookshelf/add", "{\"book_id\":\"b3\"}");
        call("ann", "api/book/chapter?book_id=b3&chapter_id=b3-2", null);
        JsonObject shelf = call("ann", "api/bookshelf/list", null);
        assertEquals(2, shelf.getAsJsonArray("data").size());
        JsonObject first = shelf.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("b3", first.get("id").getAsString());
        assertEquals(1, first.getAsJsonObject("read_progress").get("chapter_index").getAsInt());
        assertEquals(0, call("bob", "api/bookshelf/list", null).getAsJsonArray("data").size());
        assertEquals(0, call(null, "api/bookshelf/list", null).getAsJsonArray("data").size());

        assertEquals(0, call("ann", "api/bookshelf/delete", "{\"book_ids\":[\"b1\"]}").get("code").getAsInt());
        assertEquals(1, call("ann", "api/bookshelf/list", null).getAsJsonArray("data").size());
        assertTrue(call("ann", "api/bookshelf/add", "{\"book_id\":\"nope\"}").get("code").getAsInt() != 0);
    }
}
