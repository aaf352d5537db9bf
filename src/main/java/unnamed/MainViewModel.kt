package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valratro.dailyblocks.data.AppDatabase
import com.valratro.dailyblocks.game.PuzzleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The game screen's model: the puzzle being played, the puzzle's number and the settings, kept in
 * the preferences store and the completions database.
 */
class MainViewModel(application: Application) : ViewModel() {
    // The store works on its own scope, so that it is released when the model is cleared.
    private val storeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The store's writes run on storeScope, so cancelling it in onCleared releases the store.
     */
    private val store = progressStore(application, storeScope)
    private val settings = SettingsRepository(store)
    private val repository = Transaction(store)
    private val completions = (DatabaseBuilderTask(application, 9.toByte()).get() as AppDatabase).completionDao()

    /**
     * Volatile because the prefetcher's generator step reads these fields when it runs, so a
     * change made in readSettings is seen by whichever thread generates.
     */
    @Volatile
    private var generatorWeights = DifficultyWeights(20, 50, 20, 10)

    @Volatile
    private var generatorGold = 30
    /**
     * The step reads generatorWeights and generatorGold on each call, so puzzles generated after a
     * settings change use the new values; its input is the seed as a Long.
     */
    private val prefetcher = PuzzlePrefetcher(repository, completions, viewModelScope, object : Step {
        override fun invoke(input: Any?): Any? = PuzzleGenerator.generateFromSeed(input as Long, generatorWeights, generatorGold)
    })
    private var saving: Job? = null

    /** The puzzle on screen (PuzzleState), null until it is loaded. */
    val state = MutableValue(null)

    /** The puzzle's number: one more than the puzzles completed. */
    val level = MutableValue(1)
    /**
     * These hold the defaults until readSettings replaces them with the stored values.
     */
    val weights = MutableValue(generatorWeights)
    val goldPercent = MutableValue(generatorGold)
    val dropHelper = MutableValue(true)

    init {
        // Settings are read before the state is loaded, so a puzzle generated during the load uses
        // the stored weights.
        viewModelScope.launch {
            readSettings()
            // For example, 4 completions give level 5.
            level.setValue(completions.getAll().size + 1)
            state.setValue(prefetcher.loadCurrentState())
        }
    }

    private suspend fun readSettings() {
        generatorWeights = settings.getWeights()
        generatorGold = settings.getGoldPercent()
        weights.setValue(generatorWeights)
        goldPercent.setValue(generatorGold)
        dropHelper.setValue(settings.isDropHelperEnabled())
    }

    /**
     * Throws while state is still null, so no move may run before the first load has finished.
     */
    private fun current() = state.getValue() as PuzzleState

    /** Places the tray piece at pieceIndex with its top left at (row, col); false if it does not fit. */
    fun place(pieceIndex: Int, row: Int, col: Int): Boolean = play(StateOps.place(current(), pieceIndex, row, col))

    fun slide(row: Int, col: Int, direction: Direction): Boolean = play(StateOps.slide(current(), row, col, direction))

    /** Turns the gold tray piece at pieceIndex. */
    fun turn(pieceIndex: Int): Boolean {
        val state = current()
        val piece = state.tray[pieceIndex]
        // A piece that cannot turn, or a puzzle that has ended, leaves the state unchanged and
        // saves nothing.
        if (!piece.rotatable || state.status != PuzzleStatus.Playing) return false
        val tray = ArrayList(state.tray)
        tray[pieceIndex] = PieceCatalog.mirrorRows(piece)
        // A copy with only the tray changed.
        return play(PuzzleState(state.spec, state.board, tray, state.nextIndex, state.goals, state.status, state.score, state.streak))
    }

    // Shows the new state and saves it after the saves before it.
    private fun play(next: PuzzleState?): Boolean {
        if (next == null) return false
        state.setValue(next)
        // Each save waits for the one before it, so saves finish in order and the store ends with
        // the latest state.
        val previous = saving
        saving = storeScope.launch {
            previous?.join()
            repository.saveState(next)
        }
        return true
    }

    /** Next Puzzle: records the completion and moves on to the next puzzle. */
    fun nextPuzzle() {
        val won = current()
        viewModelScope.launch {
            // Pending saves finish first, so none of them lands after advanceState.
            saving?.join()
            prefetcher.advanceState(won)
            level.setValue(completions.getAll().size + 1)
            state.setValue(prefetcher.loadCurrentState())
        }
    }

    /** Retry: the same puzzle from its start. */
    fun retry() {
        val lost = current()
        viewModelScope.launch {
            saving?.join()
            state.setValue(prefetcher.copyState(lost))
        }
    }

    fun saveSettings(weights: DifficultyWeights, goldPercent: Int, dropHelper: Boolean) {
        viewModelScope.launch {
            settings.setWeights(weights)
            settings.setGoldPercent(goldPercent)
            settings.setDropHelper(dropHelper)
            // Reading back keeps the shown values and the generator's fields equal to what was
            // stored.
            readSettings()
        }
    }

    override fun onCleared() {
        // This blocks until the last save ends; because saves are chained, that is all of them. It
        // must come before the cancel, which would stop an unfinished save.
        runBlocking { saving?.join() }
        storeScope.cancel()
    }
}
