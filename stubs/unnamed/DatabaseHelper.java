// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper: a framework SQLiteOpenHelper
// that creates the tables through the open delegate and keeps one wrapper per database in its holder.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    private final ContextHolder holder;
    private final OpenDelegate callback;

    public DatabaseHelper(Context context, String name, ContextHolder holder, OpenDelegate callback) {
        super(context, name, null, callback.version);
        this.holder = holder;
        this.callback = callback;
    }

    SqlDatabase wrap(SQLiteDatabase db) {
        SqlDatabase wrapped = (SqlDatabase) holder.value;
        if (wrapped == null || wrapped.db != db) {
            wrapped = new SqlDatabase(db);
            holder.value = wrapped;
        }
        return wrapped;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.createAllTables(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
    }
}
