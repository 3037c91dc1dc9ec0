/*
 * Runs one of several database actions chosen by an operation code, all sharing one bound
 * timestamp. A caller constructs it with the timestamp and code, then invokes it with a database
 * or connection. Codes 0 and 1 pass the timestamp and database to AutoClosingSupportSQLiteDatabase
 * helpers. Code 2 loads the single award row whose getMs matches. Every other code runs an
 * aggregate count over the watched table.
 */
package unnamed;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class BoundDbFunction implements Function1 {
    // Selects which bound operation invoke() performs
    public final int operation;
    /**
     * The only argument shared by all branches: it goes to the helpers as is, or is bound to the
     * query's single ? parameter.
     */
    public final long timeMs;

    public BoundDbFunction(long timeMs, int operation) {
        this.operation = operation;
        this.timeMs = timeMs;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int statesFlag;
        long timeMs = this.timeMs;
        switch (this.operation) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(timeMs, (SupportSQLiteDatabase) obj);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h(timeMs, (SupportSQLiteDatabase) obj);
            case 2:
                SQLiteConnection awardConnection = (SQLiteConnection) obj;
                ParamChecks.checkNotNull(awardConnection, "_connection");
                // LIMIT 1 means at most one row is stepped, even if several awards share the same
                // getMs.
                SQLiteStatement awardStatement = awardConnection.prepare("SELECT * FROM award WHERE getMs = ? LIMIT 1");
                try {
                    awardStatement.bindLong(1, timeMs);
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws instead of reading the wrong field.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(awardStatement, "id");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(awardStatement, "awardName");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(awardStatement, "getMs");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(awardStatement, "coin");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(awardStatement, "type");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(awardStatement, "states");
                    // If step() returns false, no award has this getMs, and the method throws
                    // below rather than returning null.
                    if (awardStatement.step()) {
                        int id = (int) awardStatement.getLong(columnIndexOrThrow);
                        String text = awardStatement.getText(columnIndexOrThrow2);
                        long getMs = awardStatement.getLong(columnIndexOrThrow3);
                        int coin = (int) awardStatement.getLong(columnIndexOrThrow4);
                        int type = (int) awardStatement.getLong(columnIndexOrThrow5);
                        // The states column holds an integer; any nonzero value becomes true, so 2
                        // maps to true and 0 to false.
                        if (((int) awardStatement.getLong(columnIndexOrThrow6)) != 0) {
                            statesFlag = 1;
                        } else {
                            statesFlag = 0;
                        }
                        return new AwardBean(id, text, getMs, coin, type, statesFlag != 0);
                    }
                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.zenvovia.happy.look.database.AwardBean>.");
                } finally {
                    awardStatement.close();
                }
            // Covers every code other than 0, 1 and 2, for example 3 or -1.
            default:
                SQLiteConnection countsConnection = (SQLiteConnection) obj;
                ParamChecks.checkNotNull(countsConnection, "_connection");
                // total counts rows watched at or after the bound time, while unlocked counts rows
                // with isUnLock = 1 regardless of time. For watchedTime values 100, 200 and 300
                // with time 200, total is 2.
                SQLiteStatement countsStatement = countsConnection.prepare("SELECT SUM(CASE WHEN watchedTime >= ? THEN 1 ELSE 0 END) AS total, SUM(CASE WHEN isUnLock = 1 THEN 1 ELSE 0 END) AS unlocked FROM watched");
                try {
                    countsStatement.bindLong(1, timeMs);
                    if (countsStatement.step()) {
                        // Results are read by position: 0 is total and 1 is unlocked, both
                        // narrowed to int.
                        return new Counts((int) countsStatement.getLong(0), (int) countsStatement.getLong(1));
                    }
                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.zenvovia.happy.look.database.Counts>.");
                } finally {
                    countsStatement.close();
                }
        }
    }
}
