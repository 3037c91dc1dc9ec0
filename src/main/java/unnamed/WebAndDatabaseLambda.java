/*
 * A single Function1 whose behavior is fixed by the index given at construction: a statement
 * handler, a query of watched records, WebView teardown or WebView settings setup. Each branch
 * other than 0 and 1 returns the shared VoidResult instance, and indexes 2, 3, 4 and any unknown
 * value do nothing else.
 */
package unnamed;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.room.TriggerBasedInvalidationTracker;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class WebAndDatabaseLambda implements Function1 {
    public final int index;

    public WebAndDatabaseLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        String dramaId;
        String chapterId;
        VoidResult unit = VoidResult.INSTANCE;
        switch (this.index) {
            case 0:
                // Index 0 expects a SQLiteStatement and returns the tracker call's result
                // unchanged.
                return TriggerBasedInvalidationTracker.c((SQLiteStatement) obj);
            case 1:
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Reads at most 11 rows from the watched table, with no ORDER BY, so which rows
                // come back is up to SQLite.
                String sql = "SELECT * FROM watched LIMIT 11";
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    // Column indexes are resolved once before stepping; a missing column throws
                    // here before any row is read.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drama_id");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapter_id");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isWatch");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isUnLock");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watchedTime");
                    ArrayList arrayList = new ArrayList();
                    // Each step yields one row; the returned list is empty when the table has
                    // none.
                    while (statement.step()) {
                        dramaId = statement.getText(columnIndexOrThrow);
                        chapterId = statement.getText(columnIndexOrThrow2);
                        boolean flag = false;
                        // Any nonzero stored value, such as 1 or 2, becomes true; only 0 gives
                        // false.
                        if (((int) statement.getLong(columnIndexOrThrow3)) != 0) {
                            flag = true;
                        }
                        boolean isWatch = flag;
                        flag = false;
                        if (((int) statement.getLong(columnIndexOrThrow4)) != 0) {
                            flag = true;
                        }
                        boolean isUnLock = flag;
                        long watchedTime = statement.getLong(columnIndexOrThrow5);
                        arrayList.add(new WatchedRecord(dramaId, chapterId, isWatch, isUnLock, watchedTime));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            case 2:
                return unit;
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                ((WebView) obj).destroy();
                return unit;
            case 6:
                WebSettings webSettings = (WebSettings) obj;
                // A null settings object is skipped and still returns the unit result.
                if (webSettings != null) {
                    webSettings.setJavaScriptEnabled(false);
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setSupportZoom(false);
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setDisplayZoomControls(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    // Content always comes from the network.
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                }
                return unit;
            default:
                return unit;
        }
    }
}
