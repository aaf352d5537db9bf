/*
 * Abstract database connection that exposes the completion DAO to callers.
 */
package com.valratro.dailyblocks.data;

import unnamed.Connection;
import unnamed.CompletionDao;

public abstract class AppDatabase extends Connection {
    public abstract CompletionDao completionDao();
}
