// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper: the framework helper is made once,
// on first use, by DatabaseBuilderTask kind 8.
package unnamed;

import android.content.Context;

public final class DatabaseConfig implements Connectable {
    public final Context context;
    public final String name;
    public final OpenDelegate errorHandler;
    public final boolean writeAheadLogging;
    private final LazyValue helper = SharedUtils.lazy(LazyMode.SYNCHRONIZED, new DatabaseBuilderTask(this, (byte) 8));

    public DatabaseConfig(Context context, String name, OpenDelegate callback, boolean writeAheadLogging) {
        this.context = context;
        this.name = name;
        this.errorHandler = callback;
        this.writeAheadLogging = writeAheadLogging;
    }

    @Override
    public String getDatabaseName() {
        return name;
    }

    @Override
    public SqlDatabase openDatabase() {
        DatabaseHelper open = (DatabaseHelper) helper.getValue();
        return open.wrap(open.getWritableDatabase());
    }
}
