// Stand-in for Room's RoomDatabase (the database DatabaseBuilderTask kind 9 builds) together with
// the connection it hands to DAO code (prepare, isOpen, inTransaction, withTransaction), over
// android.database.sqlite.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class Connection implements Suspendable, RawAccess {
    public boolean built;
    public ConnectionManager connectionManager;
    public TableChangeTracker invalidationTracker;
    public final LinkedHashMap typeConverters = new LinkedHashMap();
    public Executor internalQueryExecutor;
    public SerialExecutor internalTransactionExecutor;
    public TaskScope coroutineScope;
    public TaskContext transactionContext;
    public final DatabaseState state = new DatabaseState();

    public abstract OpenDelegate createOpenDelegate();

    public abstract TableChangeTracker createInvalidationTracker();

    public abstract List autoMigrations(LinkedHashMap specs);

    public abstract Set requiredAutoMigrationSpecs();

    public abstract LinkedHashMap requiredTypeConverters();

    public TableChangeTracker tracker() {
        return invalidationTracker;
    }

    private SQLiteDatabase database() {
        return ((Connectable) connectionManager.openHelper).openDatabase().db;
    }

    public Statement prepare(String sql) {
        return new Statement(database(), sql);
    }

    public boolean isOpen() {
        return database().isOpen();
    }

    @Override
    public boolean inTransaction() {
        return database().inTransaction();
    }

    @Override
    public Object raw() {
        return this;
    }

    // Runs the body in a transaction on this connection: committed when it returns, rolled back when it throws.
    @Override
    public Object withTransaction(Dispatch mode, BlockCall body) {
        SQLiteDatabase db = database();
        // Any mode other than IMMEDIATE begins a read-only transaction here, whereas SQLite's
        // deferred and exclusive transactions both allow writes.
        if (mode == Dispatch.IMMEDIATE) {
            db.beginTransactionNonExclusive();
        } else {
            db.beginTransactionReadOnly();
        }
        try {
            Object result = body.invoke(raw());
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
