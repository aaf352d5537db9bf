/*
 * Keeps an in-memory queue of puzzle specs behind a mutex. The queue is merged once from
 * `repository.loadQueue` and written back through `saveQueue` after it changes. `nextSpec` takes
 * the head of the queue, or generates a fresh spec on `Dispatchers.Default` when the queue is
 * empty. `loadCurrentState`, `copyState` and `advanceState` build an initial state from a spec and
 * persist it with `saveState`. `ensurePrefetch` keeps at most one background fill job running in
 * the given scope.
 */
package unnamed

import com.valratro.dailyblocks.game.PuzzleSpec
import com.valratro.dailyblocks.game.PuzzleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StateOps.initialState

/**
 * Prefetches and manages daily puzzle specs.
 */
class PuzzlePrefetcher(
    private val repository: Transaction,
    private val history: CompletionDao,
    private val scope: CoroutineScope,
    private val generator: Step
) {
    /**
     * Seeds are wall-clock milliseconds, so two generations within one millisecond receive the
     * same seed.
     */
    private val seedSource: () -> Long = { System.currentTimeMillis() }
    private val completionTimeSource: () -> Long = { 0L }

    private val specQueue = ArrayDeque<PuzzleSpec>()
    private val mutex = Mutex()

    /**
     * Once this is true, later `fillQueue` calls return without touching storage.
     */
    private var queueFilledFromStorage = false
    private var prefetchJob: Job? = null

    suspend fun getQueueSize(): Int {
        fillQueue()
        return mutex.withLock {
            specQueue.size
        }
    }

    /**
     * Loads the persisted state. A run still in progress is kept, a finished one is
     * restarted on its own spec, and a new spec is taken only when nothing is saved.
     */
    suspend fun loadCurrentState(): PuzzleState? {
        val state = repository.loadState()
        // A Playing state is saved back unchanged and returned. A non-Playing state restarts on
        // its own spec, and only a null state consumes `nextSpec`.
        if (state != null && state.status == PuzzleStatus.Playing) {
            repository.saveState(state)
            ensurePrefetch()
            return state
        }

        val newState = initialState(state?.spec ?: nextSpec())
        repository.saveState(newState)
        ensurePrefetch()
        return newState
    }

    suspend fun reset(){
        fillQueue()
        // `fillQueue` has already marked storage as merged, so neither the cancelled job nor the
        // next `ensurePrefetch` can reload the persisted specs after the clear.
        prefetchJob?.cancelAndJoin()
        mutex.withLock {
            specQueue.clear()
        }
        publishQueue()
        ensurePrefetch()
    }

    /**
     * Generate a new puzzle
     */
    fun generatePuzzle(): PuzzleSpec {
        val maxRetries = 5
        var attempt = 0
        var lastException: Exception? = null

        // A result that is not a `PuzzleSpec` throws `ClassCastException`, which counts as a
        // failed attempt. After five failures, the last exception becomes the cause.
        while (attempt < maxRetries) {
            try {
                return generator.invoke(seedSource.invoke()) as PuzzleSpec
            } catch (e: Exception) {
                lastException = e
                attempt++
            }
        }

        throw IllegalStateException("puzzle generation failed $maxRetries times", lastException)
    }

    suspend fun fillQueue() {
        // Fill queue from persisted storage so we restore the queue on startup
        val persistedQueue = mutex.withLock {
            // `loadQueue` runs while the mutex is held. A null result, whether already filled or
            // nothing stored, ends the call before the flag is set.
            if (queueFilledFromStorage) null else repository.loadQueue()
        } ?: return
        mutex.withLock {
            // Rechecked because another caller may have merged between the two lock sections;
            // without it, persisted specs would be added twice.
            if (!queueFilledFromStorage) {
                specQueue.addAll(persistedQueue)
                queueFilledFromStorage = true
            }
        }
    }

    fun ensurePrefetch() {
        // A finished or cancelled job is replaced, while an active one is left running.
        if (prefetchJob?.isActive == true) return

        prefetchJob = scope.launch(Dispatchers.Default) {
            fillQueue()
        }
    }

    suspend fun publishQueue(){
        val specs = mutex.withLock {
            // The snapshot is copied under the lock, so `saveQueue` runs without holding the
            // mutex.
            specQueue.toList()
        }
        repository.saveQueue(specs)
    }

    suspend fun copyState(state: PuzzleState): PuzzleState {
        val newState = initialState(state.spec)
        repository.saveState(newState)
        return newState
    }

    suspend fun nextSpec(): PuzzleSpec{
        fillQueue()
        val nextSpec = mutex.withLock {
            if (specQueue.isEmpty()) null else specQueue.removeFirst()
        }

        if (nextSpec != null) {
            // Persisting right after removal keeps a restart from handing out the same spec again.
            publishQueue()
            return nextSpec
        }

        // A generated spec is returned directly and never enters the queue.
        return withContext(Dispatchers.Default) { generatePuzzle() }
    }

    suspend fun advanceState(state: PuzzleState) {
        // The completion is recorded under the finished spec's seed before the next state replaces
        // it in storage.
        history.insert(Completion(state.spec.seed, completionTimeSource()))

        val newState = initialState(nextSpec())
        repository.saveState(newState)
        ensurePrefetch()
    }
}
