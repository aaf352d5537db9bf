package unnamed

import com.valratro.dailyblocks.data.AppDatabase_Impl
import kotlinx.coroutines.withContext

/** The completions DAO that AppDatabase_Impl builds once (variant 0, the only one). */
class DaoFactory(private val db: AppDatabase_Impl, @Suppress("UNUSED_PARAMETER") variant: Byte) : CompletionDao {
    /**
     * The same seed again replaces its row, so each puzzle keeps only its latest completion time.
     */
    override suspend fun insert(completion: Completion) {
        // Writes run in a transaction, while reads do not.
        perform(false, true) { connection ->
            val statement = (connection as Connection).prepare("INSERT OR REPLACE INTO completions (seed, completedAtMillis) VALUES (?, ?)")
            try {
                statement.bindLong(1, completion.seed)
                statement.bindLong(2, completion.completedAtMillis)
                statement.step()
            } finally {
                // Closed in finally so a failed step does not leave the statement open.
                statement.close()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getAll(): List<Completion> = perform(true, false, SwitchFunction(16.toByte())) as List<Completion>

    // A transaction runs on the database's transaction context, a plain read on its query context.
    private suspend fun perform(readOnly: Boolean, inTransaction: Boolean, block: (Any?) -> Any?): Any? =
        withContext(if (inTransaction) db.transactionContext.context else db.coroutineScope.context.context) {
            DeferredStartCoroutine(db, block, inTransaction, readOnly, db)
        }
}
