/*
 * Concrete database built on AppDatabase. It tracks changes on one table, "completions", and
 * supplies an open delegate. It declares no auto-migrations and no migration specs. The completion
 * DAO is made lazily on first use and then cached.
 */
package com.valratro.dailyblocks.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppDatabaseOpenDelegate;
import unnamed.ClassRefs;
import unnamed.CompletionDao;
import unnamed.DatabaseBuilderTask;
import unnamed.EmptyItemList;
import unnamed.OpenDelegate;
import unnamed.SynchronizedLazyValue;
import unnamed.TableChangeTracker;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Synchronized lazy holder, so the DAO task runs once and every later call gets the same
     * instance.
     */
    public final SynchronizedLazyValue completionDao$delegate = new SynchronizedLazyValue(new DatabaseBuilderTask(this, (byte) 2));

    @Override
    public TableChangeTracker createInvalidationTracker() {
        // The invalidation tracker watches only the "completions" table and starts with two empty
        // maps.
        return new TableChangeTracker(this, new LinkedHashMap(), new LinkedHashMap(), "completions");
    }

    @Override
    public OpenDelegate createOpenDelegate() {
        return new AppDatabaseOpenDelegate(this);
    }

    @Override
    public List autoMigrations(LinkedHashMap linkedHashMap) {
        // A new empty list each call, so no auto-migrations run.
        return new ArrayList();
    }

    @Override
    public Set requiredAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override
    public LinkedHashMap requiredTypeConverters() {
        LinkedHashMap map = new LinkedHashMap();
        // The DAO class is the only key in the map.
        map.put(ClassRefs.of(CompletionDao.class), EmptyItemList.INSTANCE);
        return map;
    }

    @Override
    public CompletionDao completionDao() {
        return (CompletionDao) this.completionDao$delegate.getValue();
    }
}
