package unnamed

/** A finished puzzle, a row of the completions table (PuzzlePrefetcher's HistoryEntry). */
data class Completion(val seed: Long, val completedAtMillis: Long)

/** The completions DAO (PuzzlePrefetcher's HistoryStore); AppDatabase_Impl builds it as DaoFactory. */
interface CompletionDao {
    suspend fun insert(completion: Completion)

    /**
     * Returns every stored row; the list is empty when no puzzle is finished.
     */
    suspend fun getAll(): List<Completion>
}
