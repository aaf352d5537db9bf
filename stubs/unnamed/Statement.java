// Stand-in for androidx.sqlite's SQLiteStatement over a framework database: a query steps
// through a cursor opened on first use, any other statement runs once with its bound values.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class Statement {
    private final SQLiteDatabase db;
    private final String sql;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;

    Statement(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public void bindLong(int index, long value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    private Cursor cursor() {
        if (cursor == null) {
            String[] strings = new String[args.size()];
            for (int i = 0; i < strings.length; i++) {
                strings[i] = String.valueOf(args.get(i));
            }
            cursor = db.rawQuery(sql, strings);
        }
        return cursor;
    }

    public int getColumnCount() {
        return cursor().getColumnCount();
    }

    public String getColumnName(int index) {
        return cursor().getColumnName(index);
    }

    public boolean step() {
        // Only SQL starting with SELECT opens a cursor; anything else, such as a WITH query, runs
        // through execSQL and reports no rows.
        if (!sql.trim().regionMatches(true, 0, "SELECT", 0, 6)) {
            db.execSQL(sql, args.toArray());
            return false;
        }
        return cursor().moveToNext();
    }

    public long getLong(int index) {
        return cursor.getLong(index);
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
