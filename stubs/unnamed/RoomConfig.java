// Stand-in for Room's DatabaseConfiguration, with the fields the build reads.
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class RoomConfig {
    public final Context context;
    public final String name;
    public final OpenHelperFactory factory;
    public final DbJournalMode journalMode;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final List typeConverters;
    public final List autoMigrationSpecs;

    /**
     * Migrations, callbacks and destructiveFrom are dropped here, whereas Room's
     * DatabaseConfiguration keeps them.
     */
    public RoomConfig(Context context, String name, OpenHelperFactory factory, Migrations migrations, List callbacks,
            DbJournalMode journalMode, Executor queryExecutor, Executor transactionExecutor, Set destructiveFrom,
            List typeConverters, List autoMigrationSpecs) {
        this.context = context;
        this.name = name;
        this.factory = factory;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.typeConverters = typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs;
    }
}
