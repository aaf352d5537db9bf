/*
 * Passes schema version 1 to OpenDelegate and builds the completions table: one row per seed,
 * holding its completedAtMillis.
 */
package unnamed;

import com.valratro.dailyblocks.data.AppDatabase_Impl;

/**
 * AppDatabase's schema: version 1, the completions table.
 */
public final class AppDatabaseOpenDelegate extends OpenDelegate {
    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        super(1);
    }

    @Override
    public void createAllTables(SqlDatabase db) {
        // IF NOT EXISTS lets the statement run again on an existing database without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `completions` (`seed` INTEGER NOT NULL, `completedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`seed`))");
    }
}
