package com.valratro.dailyblocks.data;

import unnamed.BaseDatabase;
import unnamed.CompletionDao;

/**
 * Database exposing the completion DAO.
 */
public abstract class AppDatabase extends BaseDatabase {
    public abstract CompletionDao completionDao();
}
