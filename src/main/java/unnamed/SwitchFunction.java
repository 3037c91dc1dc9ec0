/*
 * Provides one Kotlin Function1 whose fixed int kind, set at construction, picks which of many
 * unrelated one-argument operations invoke runs. Most branches take a Room SQLiteConnection,
 * prepare one SQL statement, resolve column indexes, step through the rows into entity objects and
 * close the statement in a finally block. Other branches update static app state (VIP flag,
 * shared-preference launch times, dialog LiveData), build a network Observable, or look up
 * kotlinx.serialization serializers. The argument must have the type the chosen branch casts to,
 * or invoke throws ClassCastException. The instance holds no state beyond kind, so one object can
 * be reused and shared.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.room.TransactorKt;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.room.util.SQLiteStatementUtil;
import androidx.savedstate.serialization.SavedStateConfig_androidKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;
import com.teltavik.eromance.ugs.ui.act.ESearchActivity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.SearchLenovoResultEntity;
import com.teltavik.eromance.ugs.utils.core.data.user.UserPersist;
import com.teltavik.eromance.ugs.utils.core.net.api.BookService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;

/**
 * Implements the raw Function1, so invoke accepts and returns Object; each caller must know which
 * kind it built and cast the result to that branch's type, for example a List for kind 5 or a
 * Boolean for kind 8.
 */
public final class SwitchFunction implements Function1 {
    /**
     * Selects the branch in invoke; the value never changes after construction, and any value
     * outside 0 to 28, negatives included, falls to the default branch.
     */
    public final int kind;

    /**
     * Any int is accepted here without a range check; the meaning of each value is given only by
     * the case labels in invoke.
     */
    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Always produces kind 9, the branch that turns a query string into a BookService request; the
     * activity argument is not read or stored.
     */
    public SwitchFunction(ESearchActivity activity) {
        this(9);
    }

    /**
     * Runs the single operation chosen by kind on p1. A null, or an argument of the wrong type,
     * fails on the cast or on the Kotlin non-null check, except in kinds 20 and 25, which handle
     * null.
     */
    @Override
    public final Object invoke(final Object p1) {
        switch (this.kind) {
            // p1 must be a Boolean; a null unboxes into a NullPointerException before the VIP flag
            // is touched.
            case 0:
                if (((Boolean)p1).booleanValue()) {
                    UserPersist.setIsVip(true);
                }
                else {
                    UserPersist.setIsVip(false);
                }
                return Unit.INSTANCE;
            case 1:
                // Casts the argument to SupportSQLiteDatabase and returns whatever the helper call
                // returns, unchanged.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.b((SupportSQLiteDatabase)p1);
            case 2:
                // Kinds 2 to 5, 11 to 15, 19, 23 and 24 all take the connection Room passes to a
                // query block, so these branches run on whichever thread and transaction Room
                // picked.
                final SQLiteConnection _connection = (SQLiteConnection)p1;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // The window is the device's local day: 'localtime' moves 'now' to local time
                // before 'start of day', and 'utc' turns the day's bounds back into epoch seconds.
                // The bounds are scaled to milliseconds to match getMs, and the range ends 1 ms
                // before the next day starts, so the day's last second counts in full.
                final SQLiteStatement prepare = _connection.prepare("\n    SELECT SUM(coin) \n    FROM award \n    WHERE type = 1\n    AND getMs BETWEEN strftime('%s', 'now', 'localtime', 'start of day', 'utc') * 1000\n            AND strftime('%s', 'now', 'localtime', 'start of day', '+1 day', 'utc') * 1000 - 1\n    ");
                try {
                    Integer value;
                    // SUM over zero matching rows yields one row holding NULL, not 0, so a day
                    // with no type-1 awards returns a null Integer; callers must treat null as
                    // "nothing earned today".
                    if (prepare.step() && !prepare.isNull(0)) {
                        // The long sum is narrowed to int, so a total beyond the int range would
                        // wrap instead of failing.
                        value = (int)prepare.getLong(0);
                    }
                    else {
                        value = null;
                    }
                    return value;
                }
                finally {
                    // Closing in finally releases the prepared statement even when step or getLong
                    // throws; leaving it open would hold the connection's resources.
                    prepare.close();
                }
            case 3:
                final SQLiteConnection _connection2 = (SQLiteConnection)p1;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                // Keeps only entries with chapters still unwatched: with chapters = 30, a row at
                // chapter_index 29 qualifies but one at 30 does not. The newest such row by
                // last_play_time wins.
                final SQLiteStatement prepare2 = _connection2.prepare("SELECT * FROM collect WHERE chapter_index < chapters ORDER BY last_play_time DESC LIMIT 1");
                PushDataEntity pushDataEntity;
                try {
                    // Column indexes are looked up once, before any step, so a schema missing one
                    // of these columns throws at once, and the row-reading code only reuses the
                    // ints.
                    final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "drama_id");
                    final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "chapter_id");
                    final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "drama_title");
                    final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "drama_cover");
                    final int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "chapter_name");
                    final int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "chapters");
                    final int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "chapter_index");
                    final int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "progress");
                    final int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "last_play_time");
                    // Only the first row is read; because of LIMIT 1 there is at most one, and an
                    // empty result leaves pushDataEntity null.
                    if (prepare2.step()) {
                        final String dramaId = prepare2.getText(columnIndexOrThrow);
                        final String chapterId = prepare2.getText(columnIndexOrThrow2);
                        final String dramaTitle = prepare2.getText(columnIndexOrThrow3);
                        final String dramaCover = prepare2.getText(columnIndexOrThrow4);
                        final String chapterName = prepare2.getText(columnIndexOrThrow5);
                        // The integer columns are stored as long in SQLite and cut to int here;
                        // only progress and last_play_time keep the full long range.
                        final int chapters = (int)prepare2.getLong(columnIndexOrThrow6);
                        final int chapterIndex = (int)prepare2.getLong(columnIndexOrThrow7);
                        final long progress = prepare2.getLong(columnIndexOrThrow8);
                        final long lastPlayTime = prepare2.getLong(columnIndexOrThrow9);
                        // The constructor arguments follow the column order above; swapping two
                        // String columns would compile but silently mix up fields.
                        pushDataEntity = new PushDataEntity(dramaId, chapterId, dramaTitle, dramaCover, chapterName, chapters, chapterIndex, progress, lastPlayTime);
                    }
                    else {
                        pushDataEntity = null;
                    }
                }
                finally {
                    prepare2.close();
                }
                // Returns null when no collect row passes the filter; a row is returned only after
                // the statement is already closed.
                return pushDataEntity;
            case 4:
                final SQLiteConnection _connection3 = (SQLiteConnection)p1;
                Intrinsics.checkNotNullParameter(_connection3, "_connection");
                // Same mapping as kind 3 but without the unfinished-chapter filter, so the most
                // recently played entry is returned even when its last chapter has been reached.
                final SQLiteStatement prepare3 = _connection3.prepare("SELECT * FROM collect ORDER BY last_play_time DESC LIMIT 1");
                PushDataEntity item;
                try {
                    final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "drama_id");
                    final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "chapter_id");
                    final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "drama_title");
                    final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "drama_cover");
                    final int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "chapter_name");
                    final int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "chapters");
                    final int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "chapter_index");
                    final int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "progress");
                    final int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "last_play_time");
                    if (prepare3.step()) {
                        final String dramaId = prepare3.getText(columnIndexOrThrow);
                        final String chapterId = prepare3.getText(columnIndexOrThrow2);
                        final String dramaTitle = prepare3.getText(columnIndexOrThrow3);
                        final String dramaCover = prepare3.getText(columnIndexOrThrow4);
                        final String chapterName = prepare3.getText(columnIndexOrThrow5);
                        final int chapters = (int)prepare3.getLong(columnIndexOrThrow6);
                        final int chapterIndex = (int)prepare3.getLong(columnIndexOrThrow7);
                        final long progress = prepare3.getLong(columnIndexOrThrow8);
                        final long lastPlayTime = prepare3.getLong(columnIndexOrThrow9);
                        item = new PushDataEntity(dramaId, chapterId, dramaTitle, dramaCover, chapterName, chapters, chapterIndex, progress, lastPlayTime);
                    }
                    else {
                        item = null;
                    }
                }
                finally {
                    prepare3.close();
                }
                return item;
            case 5:
                final SQLiteConnection _connection4 = (SQLiteConnection)p1;
                Intrinsics.checkNotNullParameter(_connection4, "_connection");
                // Reads every collect row with no ORDER BY, so callers must not rely on the list's
                // order.
                final SQLiteStatement prepare4 = _connection4.prepare("SELECT * FROM collect");
                ArrayList list;
                try {
                    final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "drama_id");
                    final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "chapter_id");
                    final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "drama_title");
                    final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "drama_cover");
                    final int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "chapter_name");
                    final int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "chapters");
                    final int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "chapter_index");
                    final int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "progress");
                    final int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "last_play_time");
                    // The list is created before the loop, so an empty table gives an empty list
                    // rather than null.
                    list = new ArrayList();
                    while (prepare4.step()) {
                        final String dramaId = prepare4.getText(columnIndexOrThrow);
                        final String chapterId = prepare4.getText(columnIndexOrThrow2);
                        final String dramaTitle = prepare4.getText(columnIndexOrThrow3);
                        final String dramaCover = prepare4.getText(columnIndexOrThrow4);
                        final String chapterName = prepare4.getText(columnIndexOrThrow5);
                        final int chapters = (int)prepare4.getLong(columnIndexOrThrow6);
                        final int chapterIndex = (int)prepare4.getLong(columnIndexOrThrow7);
                        final long progress = prepare4.getLong(columnIndexOrThrow8);
                        final long lastPlayTime = prepare4.getLong(columnIndexOrThrow9);
                        list.add(new PushDataEntity(dramaId, chapterId, dramaTitle, dramaCover, chapterName, chapters, chapterIndex, progress, lastPlayTime));
                    }
                }
                finally {
                    prepare4.close();
                }
                return list;
            case 6:
                // The Object is cast to Long and unboxed; an Integer argument fails here with
                // ClassCastException rather than widening.
                final long longValue = (long)p1;
                // Stores the first-launch instant as text formatted by DateHelper.FORMATTER, not
                // as raw milliseconds, so readers must parse it with the same format.
                SpHelper.put("sp_first_launched_time", DateHelper.FORMATTER.format(new Date(longValue)));
                return Unit.INSTANCE;
            case 7:
                final long longValue2 = (long)p1;
                // Same as kind 6 but writes the last-launch key; calling it again overwrites the
                // stored value each time.
                SpHelper.put("sp_last_launched_time", DateHelper.FORMATTER.format(new Date(longValue2)));
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(p1, "s");
                // Returns a Boolean: "" gives false and "a" gives true; a whitespace-only string
                // such as " " also gives true since only length is tested.
                return ((String)p1).length() > 0;
            case 9:
                Intrinsics.checkNotNullParameter(p1, "query");
                // Builds the BookService request from the shared Retrofit instance held by
                // NetworkHolder, passing the query text straight through.
                final Observable<SearchLenovoResultEntity> lenovoWords = NetworkHolder.getInstance().retrofit.create(BookService.class).searchLenovoWords((String)p1);
                final RxSchedulers instance = RxSchedulers.getInstance();
                // The SchedulerTransformer built from RxSchedulers is applied with compose; with
                // Retrofit's RxJava adapter no request is sent until the returned Observable is
                // subscribed.
                final Observable compose = lenovoWords.compose(new SchedulerTransformer(instance));
                Intrinsics.checkNotNullExpressionValue(compose, "compose(...)");
                return compose;
            case 10:
                // Checks the argument is non-null and does nothing else; it serves where a
                // callback is required but no action is wanted.
                Intrinsics.checkNotNullParameter(p1, "it");
                return Unit.INSTANCE;
            case 11:
                final SQLiteConnection _connection5 = (SQLiteConnection)p1;
                Intrinsics.checkNotNullParameter(_connection5, "_connection");
                // Returns at most the 15 most recent history rows, newest first; fewer rows give a
                // shorter list and none give an empty list.
                final SQLiteStatement prepare5 = _connection5.prepare("SELECT * FROM history ORDER BY last_play_time DESC LIMIT 15");
                ArrayList list2;
                try {
                    final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "drama_id");
                    final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "chapter_id");
                    final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "drama_title");
                    final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "drama_cover");
                    final int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "chapter_name");
                    final int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "chapters");
                    final int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "chapter_index");
                    final int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "progress");
                    // History rows carry three more columns than collect rows: total_progress,
                    // chapter_desc and preview_end_time, so they map to PushPayload rather than
                    // PushDataEntity.
                    final int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "total_progress");
                    final int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "last_play_time");
                    final int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "chapter_desc");
                    final int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "preview_end_time");
                    list2 = new ArrayList();
                    while (prepare5.step()) {
                        final String dramaId = prepare5.getText(columnIndexOrThrow);
                        final String chapterId = prepare5.getText(columnIndexOrThrow2);
                        final String dramaTitle = prepare5.getText(columnIndexOrThrow3);
                        final String dramaCover = prepare5.getText(columnIndexOrThrow4);
                        final String chapterName = prepare5.getText(columnIndexOrThrow5);
                        final int chapters = (int)prepare5.getLong(columnIndexOrThrow6);
                        final int chapterIndex = (int)prepare5.getLong(columnIndexOrThrow7);
                        final long progress = prepare5.getLong(columnIndexOrThrow8);
                        final long totalProgress = prepare5.getLong(columnIndexOrThrow9);
                        final long lastPlayTime = prepare5.getLong(columnIndexOrThrow10);
                        final String chapterDesc = prepare5.getText(columnIndexOrThrow11);
                        final long previewEndTime = prepare5.getLong(columnIndexOrThrow12);
                        // The twelve arguments follow the column order; chapterDesc is the only
                        // text field placed after the long fields, so it is easy to shift when
                        // editing.
                        list2.add(new PushPayload(dramaId, chapterId, dramaTitle, dramaCover, chapterName, chapters, chapterIndex, progress, totalProgress, lastPlayTime, chapterDesc, previewEndTime));
                    }
                }
                finally {
                    prepare5.close();
                }
                return list2;
            case 12:
                final SQLiteConnection _connection6 = (SQLiteConnection)p1;
                Intrinsics.checkNotNullParameter(_connection6, "_connection");
                // Returns the single most recently played history row, or null when the table is
                // empty.
                final SQLiteStatement prepare6 = _connection6.prepare("SELECT * FROM history ORDER BY last_play_time DESC LIMIT 1");
                PushPayload payload;
                try {
                    final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "drama_id");
                    final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "chapter_id");
                    final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "drama_title");
                    final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "drama_cover");
                    final int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "chapter_name");
                    final int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "chapters");
                    final int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "chapter_index");
                    final int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "progress");
                    final int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "total_progress");
                    final int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "last_play_time");
                    final int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "chapter_desc");
                    final int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "preview_end_time");
                    if (prepare6.step()) {
                        final String dramaId = prepare6.getText(columnIndexOrThrow);
                        final String chapterId = prepare6.getText(columnIndexOrThrow2);
                        final String dramaTitle = prepare6.getText(columnIndexOrThrow3);
                        final String dramaCover = prepare6.getText(columnIndexOrThrow4);
                        final String chapterName = prepare6.getText(columnIndexOrThrow5);
                        final int chapters = (int)prepare6.getLong(columnIndexOrThrow6);
                        final int chapterIndex = (int)prepare6.getLong(columnIndexOrThrow7);
                        final long progress = prepare6.getLong(columnIndexOrThrow8);
                        final long totalProgress = prepare6.getLong(columnIndexOrThrow9);
                        final long lastPlayTime = prepare6.getLong(columnIndexOrThrow10);
                        final String chapterDesc = prepare6.getText(columnIndexOrThrow11);
                        final long previewEndTime = prepare6.getLong(columnIndexOrThrow12);
                        payload = new PushPayload(dramaId, chapterId, dramaTitle, dramaCover, chapterName, chapters, chapterIndex, progress, totalProgress, lastPlayTime, chapterDesc, previewEndTime);
                    }
                    else {
                        payload = null;
                    }
                }
                finally {
                    prepare6.close();
                }
                return payload;
            case 13:
                final SQLiteConnection _connection7 = (SQLiteConnection)p1;
                Intrinsics.checkNotNullParameter(_connection7, "_connection");
                // Same mapping as kind 11 with a cap of 40 rows instead of 15.
                final SQLiteStatement prepare7 = _connection7.prepare("SELECT * FROM history ORDER BY last_play_time DESC LIMIT 40");
                ArrayList list3;
                try {
                    final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare7, "drama_id");
                    final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare7, "chapter_id");
                    final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare7, "drama_title");
                    final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare7, "drama_cover");
                    final int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare7, "chapter_name");
                    final int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare7, "chapters");
                    final int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare7, "chapter_index");
                    final int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare7, "progress");
                    final int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare7, "total_progress");
                    final int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare7, "last_play_time");
                    final int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare7, "chapter_desc");
                    final int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare7, "preview_end_time");
                    list3 = new ArrayList();
                    while (prepare7.step()) {
                        final String dramaId = prepare7.getText(columnIndexOrThrow);
                        final String chapterId = prepare7.getText(columnIndexOrThrow2);
                        final String dramaTitle = prepare7.getText(columnIndexOrThrow3);
                        final String dramaCover = prepare7.getText(columnIndexOrThrow4);
                        final String chapterName = prepare7.getText(columnIndexOrThrow5);
                        final int chapters = (int)prepare7.getLong(columnIndexOrThrow6);
                        final int chapterIndex = (int)prepare7.getLong(columnIndexOrThrow7);
                        final long progress = prepare7.getLong(columnIndexOrThrow8);
                        final long totalProgress = prepare7.getLong(columnIndexOrThrow9);
                        final long lastPlayTime = prepare7.getLong(columnIndexOrThrow10);
                        final String chapterDesc = prepare7.getText(columnIndexOrThrow11);
                        final long previewEndTime = prepare7.getLong(columnIndexOrThrow12);
                        list3.add(new PushPayload(dramaId, chapterId, dramaTitle, dramaCover, chapterName, chapters, chapterIndex, progress, totalProgress, lastPlayTime, chapterDesc, previewEndTime));
                    }
                }
                finally {
                    prepare7.close();
                }
                return list3;
            case 14:
                final SQLiteConnection _connection8 = (SQLiteConnection)p1;
                Intrinsics.checkNotNullParameter(_connection8, "_connection");
                // Same query and mapping as kind 12: the newest history row or null.
                final SQLiteStatement prepare8 = _connection8.prepare("SELECT * FROM history ORDER BY last_play_time DESC LIMIT 1");
                PushPayload payload2;
                try {
                    final int columnIndexOrThrow37 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "drama_id");
                    final int columnIndexOrThrow38 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "chapter_id");
                    final int columnIndexOrThrow39 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "drama_title");
                    final int columnIndexOrThrow40 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "drama_cover");
                    final int columnIndexOrThrow41 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "chapter_name");
                    final int columnIndexOrThrow42 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "chapters");
                    final int columnIndexOrThrow43 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "chapter_index");
                    final int columnIndexOrThrow44 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "progress");
                    final int columnIndexOrThrow45 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "total_progress");
                    final int columnIndexOrThrow46 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "last_play_time");
                    final int columnIndexOrThrow47 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "chapter_desc");
                    final int columnIndexOrThrow48 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "preview_end_time");
                    if (prepare8.step()) {
                        final String dramaId = prepare8.getText(columnIndexOrThrow37);
                        final String chapterId = prepare8.getText(columnIndexOrThrow38);
                        final String dramaTitle = prepare8.getText(columnIndexOrThrow39);
                        final String dramaCover = prepare8.getText(columnIndexOrThrow40);
                        final String chapterName = prepare8.getText(columnIndexOrThrow41);
                        final int chapters = (int)prepare8.getLong(columnIndexOrThrow42);
                        final int chapterIndex = (int)prepare8.getLong(columnIndexOrThrow43);
                        final long progress = prepare8.getLong(columnIndexOrThrow44);
                        final long totalProgress = prepare8.getLong(columnIndexOrThrow45);
                        final long lastPlayTime = prepare8.getLong(columnIndexOrThrow46);
                        final String chapterDesc = prepare8.getText(columnIndexOrThrow47);
                        final long previewEndTime = prepare8.getLong(columnIndexOrThrow48);
                        payload2 = new PushPayload(dramaId, chapterId, dramaTitle, dramaCover, chapterName, chapters, chapterIndex, progress, totalProgress, lastPlayTime, chapterDesc, previewEndTime);
                    }
                    else {
                        payload2 = null;
                    }
                }
                finally {
                    prepare8.close();
                }
                return payload2;
            case 15:
                final SQLiteConnection _connection9 = (SQLiteConnection)p1;
                Intrinsics.checkNotNullParameter(_connection9, "_connection");
                // Keeps entries watched past the start but not near the end. CAST truncates, so
                // with chapters = 100 the range is 5 to 80, and with chapters = 10 it is 0 to 8
                // (0.5 truncates to 0); at most 4 rows, newest first.
                final SQLiteStatement prepare9 = _connection9.prepare("SELECT * FROM history WHERE chapter_index >= CAST(chapters * 0.05 AS INTEGER) AND chapter_index <= CAST(chapters * 0.8 AS INTEGER) ORDER BY last_play_time DESC LIMIT 4");
                ArrayList list4;
                try {
                    final int columnIndexOrThrow49 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "drama_id");
                    final int columnIndexOrThrow50 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "chapter_id");
                    final int columnIndexOrThrow51 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "drama_title");
                    final int columnIndexOrThrow52 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "drama_cover");
                    final int columnIndexOrThrow53 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "chapter_name");
                    final int columnIndexOrThrow54 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "chapters");
                    final int columnIndexOrThrow55 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "chapter_index");
                    final int columnIndexOrThrow56 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "progress");
                    final int columnIndexOrThrow57 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "total_progress");
                    final int columnIndexOrThrow58 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "last_play_time");
                    final int columnIndexOrThrow59 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "chapter_desc");
                    final int columnIndexOrThrow60 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "preview_end_time");
                    // An empty list, not null, is returned when no history row falls inside the
                    // range.
                    list4 = new ArrayList();
                    while (prepare9.step()) {
                        final String dramaId = prepare9.getText(columnIndexOrThrow49);
                        final String chapterId = prepare9.getText(columnIndexOrThrow50);
                        final String dramaTitle = prepare9.getText(columnIndexOrThrow51);
                        final String dramaCover = prepare9.getText(columnIndexOrThrow52);
                        final String chapterName = prepare9.getText(columnIndexOrThrow53);
                        final int chapters = (int)prepare9.getLong(columnIndexOrThrow54);
                        final int chapterIndex = (int)prepare9.getLong(columnIndexOrThrow55);
                        final long progress = prepare9.getLong(columnIndexOrThrow56);
                        final long totalProgress = prepare9.getLong(columnIndexOrThrow57);
                        final long lastPlayTime = prepare9.getLong(columnIndexOrThrow58);
                        final String chapterDesc = prepare9.getText(columnIndexOrThrow59);
                        final long previewEndTime = prepare9.getLong(columnIndexOrThrow60);
                        list4.add(new PushPayload(dramaId, chapterId, dramaTitle, dramaCover, chapterName, chapters, chapterIndex, progress, totalProgress, lastPlayTime, chapterDesc, previewEndTime));
                    }
                }
                finally {
                    prepare9.close();
                }
                return list4;
            case 16:
                // Runs as the builder block of buildSerialDescriptor for JsonElement, adding one
                // element per JSON element subtype.
                final SerialDescriptorBuilder serialDescriptorBuilder = (SerialDescriptorBuilder)p1;
                Intrinsics.checkNotNullParameter(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                // Each element gets its own JsonDescriptorSupplier, kinds 10 through 14, wrapped
                // in a DescriptorLambda; the order of addElement calls fixes the element indices,
                // JsonPrimitive at 0 through JsonArray at 4.
                final JsonDescriptorSupplier primitiveSupplier = new JsonDescriptorSupplier(10);
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonPrimitive", new DescriptorLambda(primitiveSupplier));
                final JsonDescriptorSupplier nullSupplier = new JsonDescriptorSupplier(11);
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonNull", new DescriptorLambda(nullSupplier));
                final JsonDescriptorSupplier literalSupplier = new JsonDescriptorSupplier(12);
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonLiteral", new DescriptorLambda(literalSupplier));
                final JsonDescriptorSupplier objectSupplier = new JsonDescriptorSupplier(13);
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonObject", new DescriptorLambda(objectSupplier));
                final JsonDescriptorSupplier arraySupplier = new JsonDescriptorSupplier(14);
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonArray", new DescriptorLambda(arraySupplier));
                return Unit.INSTANCE;
            case 17:
                // Formats one entry of a JSON object's map as a key-value fragment, the form
                // joined with commas when the object is printed.
                final Map.Entry entry = (Map.Entry)p1;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                final String key = (String)entry.getKey();
                final JsonElement value2 = (JsonElement)entry.getValue();
                final StringBuilder sb = new StringBuilder();
                // printQuoted wraps the key in double quotes and escapes special characters, so
                // entry ("a", 1) becomes "a":1 with the key quoted.
                JsonPrinter.printQuoted(key, sb);
                sb.append(':');
                // The value is appended through its own toString, so nested objects and arrays
                // print recursively in the same JSON form.
                sb.append(value2);
                final String string = sb.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                return string;
            case 18:
                Intrinsics.checkNotNullParameter(p1, "it");
                // postValue may be called from any thread and hands the string to observers on the
                // main thread; if several posts arrive before delivery, observers see only the
                // last.
                DialogState.liveData.postValue((String)p1);
                return Unit.INSTANCE;
            case 19:
                final SQLiteConnection _connection10 = (SQLiteConnection)p1;
                Intrinsics.checkNotNullParameter(_connection10, "_connection");
                // Reads every stored recommendation pair, date text plus drama id, with no
                // ordering.
                final SQLiteStatement prepare10 = _connection10.prepare("SELECT * FROM new_recommend_drama");
                ArrayList list5;
                try {
                    final int columnIndexOrThrow61 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "recommend_drama_date");
                    final int columnIndexOrThrow62 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "drama_id");
                    list5 = new ArrayList();
                    while (prepare10.step()) {
                        final String recommendDramaDate = prepare10.getText(columnIndexOrThrow61);
                        final String dramaId = prepare10.getText(columnIndexOrThrow62);
                        list5.add(new RecommendDrama(recommendDramaDate, dramaId));
                    }
                }
                finally {
                    prepare10.close();
                }
                return list5;
            case 20:
                final DetailItemForPlay detailItemForPlay = (DetailItemForPlay)p1;
                // This branch accepts null; only a non-null item logs the close-click analytics
                // event with the drama's title and id.
                if (detailItemForPlay != null) {
                    Analytics.getInstance().track("new_drama_recommend", CollectionUtils.mapOf(new Param("click_type", "close"), new Param("name", detailItemForPlay.getDrama_title()), new Param("id", detailItemForPlay.getDrama_id())));
                    final String pendingText = DialogState.pendingText;
                    // The static callback is copied to a local before the null check, so a change
                    // to the field between check and call cannot cause a NullPointerException.
                    final SwitchFunction toastCallback = PopularRecommendHelper.toastCallback;
                    if (toastCallback != null) {
                        toastCallback.invoke(pendingText);
                    }
                }
                else {
                    // Without an item no event is logged, but the pending text still goes to the
                    // callback, so closing always forwards DialogState.pendingText, which may
                    // itself be null.
                    final String pendingText2 = DialogState.pendingText;
                    final SwitchFunction toastCallback2 = PopularRecommendHelper.toastCallback;
                    if (toastCallback2 != null) {
                        toastCallback2.invoke(pendingText2);
                    }
                }
                return Unit.INSTANCE;
            case 21:
                // Casts the argument to SQLiteStatement and returns the helper's result unchanged.
                return RoomRawQuery.a((SQLiteStatement)p1);
            case 22:
                // Casts the argument to List and returns the helper's result unchanged.
                return SavedStateConfig_androidKt.a((List)p1);
            case 23:
                final SQLiteConnection _connection11 = (SQLiteConnection)p1;
                Intrinsics.checkNotNullParameter(_connection11, "_connection");
                // Returns up to 20 search entries, most recently updated first, each mapped to
                // text plus its update time.
                final SQLiteStatement prepare11 = _connection11.prepare("SELECT * FROM search_history_info ORDER BY update_time DESC LIMIT 20");
                ArrayList list6;
                try {
                    final int columnIndexOrThrow63 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare11, "text");
                    final int columnIndexOrThrow64 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare11, "update_time");
                    list6 = new ArrayList();
                    while (prepare11.step()) {
                        final String str = prepare11.getText(columnIndexOrThrow63);
                        // update_time is read as a long and kept whole, so it orders entries the
                        // same way the query does.
                        final long updateTime = prepare11.getLong(columnIndexOrThrow64);
                        list6.add(new SearchHistory(str, updateTime));
                    }
                }
                finally {
                    prepare11.close();
                }
                return list6;
            case 24:
                final SQLiteConnection _connection12 = (SQLiteConnection)p1;
                Intrinsics.checkNotNullParameter(_connection12, "_connection");
                // Removes all search history rows at once; there is no WHERE clause.
                final SQLiteStatement prepare12 = _connection12.prepare("DELETE FROM search_history_info");
                try {
                    // A single step executes the DELETE; its boolean result is ignored because a
                    // DELETE yields no rows.
                    prepare12.step();
                }
                finally {
                    prepare12.close();
                }
                return Unit.INSTANCE;
            case 25:
                // Returns a Boolean that is true only for null; this is the one branch that reads
                // p1 without a cast or non-null check.
                return p1 == null;
            case 26:
                // A non-null check with no other effect, returning Unit like kind 10.
                Intrinsics.checkNotNullParameter(p1, "<this>");
                return Unit.INSTANCE;
            case 27:
                // Looks up a serializer for a class: the registry first, then a reflection-built
                // ClassSerializer only if the registry has none and the class is reflectable;
                // otherwise null.
                final KClass it = (KClass)p1;
                Intrinsics.checkNotNullParameter(it, "it");
                KSerializer serializerByKClassImpl = SerializerRegistry.serializerOrNull(it);
                // Both conditions must hold: a registered serializer is never replaced, and a
                // non-reflectable class without one yields null rather than an exception.
                if (serializerByKClassImpl == null && ReflectionUtils.isReflectable(it)) {
                    serializerByKClassImpl = new ClassSerializer(it);
                }
                return serializerByKClassImpl;
            case 28:
                final KClass it2 = (KClass)p1;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Same lookup as kind 27, then wraps any result so the serializer also accepts
                // null values.
                KSerializer serializerByKClassImpl2 = SerializerRegistry.serializerOrNull(it2);
                if (serializerByKClassImpl2 == null && ReflectionUtils.isReflectable(it2)) {
                    serializerByKClassImpl2 = new ClassSerializer(it2);
                }
                KSerializer nullable;
                // makeNullable runs only on a found serializer; a failed lookup still returns null
                // rather than a nullable wrapper.
                if (serializerByKClassImpl2 != null) {
                    nullable = SerializerUtils.makeNullable(serializerByKClassImpl2);
                }
                else {
                    nullable = null;
                }
                return nullable;
            default:
                // Every kind not listed above, including negative values, lands here, casts the
                // argument to SQLiteStatement and returns the helper's result unchanged.
                return TransactorKt.a((SQLiteStatement)p1);
        }
    }
}
