package com.valratro.dailyblocks.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppDatabaseOpenDelegate;
import unnamed.ClassReferences;
import unnamed.CompletionDao;
import unnamed.DatabaseBuilderTask;
import unnamed.DatabaseOpenDelegate;
import unnamed.NoGoals;
import unnamed.SynchronizedLazyValue;
import unnamed.TableChangeTracker;

/**
 * Database implementation; the DAO is created lazily once and shared between callers.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public final SynchronizedLazyValue completionDao$delegate = new SynchronizedLazyValue(new DatabaseBuilderTask(this, (byte) 2));

    @Override
    public TableChangeTracker createOpenHelper() {
        // Tracks changes to the single "completions" table.
        return new TableChangeTracker(this, new LinkedHashMap(), new LinkedHashMap(), "completions");
    }

    @Override
    public DatabaseOpenDelegate createInvalidationTracker() {
        return new AppDatabaseOpenDelegate(this);
    }

    @Override
    public List getAutoMigrations(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override
    public LinkedHashMap getRequiredTypeConverters() {
        // Maps the DAO class to an empty list of required converters.
        LinkedHashMap map = new LinkedHashMap();
        map.put(ClassReferences.kotlinClass(CompletionDao.class), NoGoals.EMPTY);
        return map;
    }

    @Override
    public CompletionDao completionDao() {
        // The first call builds the DAO; later calls return the same instance.
        return (CompletionDao) this.completionDao$delegate.getValue();
    }
}
