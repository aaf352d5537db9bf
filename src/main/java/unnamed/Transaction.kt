/*
 * Keeps the game's progress in an AndroidX preferences DataStore. progressStore opens the store on
 * a file from DatabaseBuilderTask. Transaction stores the current PuzzleState and the queue of
 * upcoming PuzzleSpecs there, each as one JSON string under its own key. Each load reads the
 * store's first snapshot, and each save rewrites the whole value in one edit.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.valratro.dailyblocks.game.PuzzleSpec
import com.valratro.dailyblocks.game.PuzzleState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** The app's preferences store, on the file DatabaseBuilderTask kinds 21 and 20 name and check. */
fun progressStore(context: Context, scope: CoroutineScope): DataStore<Preferences> =
    PreferenceDataStoreFactory.create(scope = scope) {
        DatabaseBuilderTask(DatabaseBuilderTask(context, 21.toByte()), 20.toByte()).get() as File
    }

/**
 * PuzzlePrefetcher's repository: the current puzzle and the queued specs, kept as JSON in the
 * preferences store.
 */
class Transaction(private val dataStore: DataStore<Preferences>) {
    /**
     * The two keys are separate, so saving the state leaves the queue untouched, and the other way
     * round.
     */
    private val stateKey = stringPreferencesKey("current_state")
    private val queueKey = stringPreferencesKey("spec_queue")

    @Suppress("UNCHECKED_CAST")
    private val stateSerializer = PuzzleState.Companion.serializer() as KSerializer<PuzzleState>

    @Suppress("UNCHECKED_CAST")
    private val queueSerializer = ListSerializer(PuzzleSpec.Companion.serializer() as KSerializer<PuzzleSpec>)

    /**
     * Null when no state has been saved; a stored string that is not valid JSON for PuzzleState
     * makes decoding throw.
     */
    suspend fun loadState(): PuzzleState? =
        dataStore.data.first()[stateKey]?.let { Json.decodeFromString(stateSerializer, it) }

    suspend fun saveState(state: PuzzleState) {
        dataStore.edit { it[stateKey] = Json.encodeToString(stateSerializer, state) }
    }

    /**
     * A missing queue reads as an empty list rather than null.
     */
    suspend fun loadQueue(): List<PuzzleSpec> =
        dataStore.data.first()[queueKey]?.let { Json.decodeFromString(queueSerializer, it) } ?: emptyList()

    suspend fun saveQueue(specs: List<PuzzleSpec>) {
        dataStore.edit { it[queueKey] = Json.encodeToString(queueSerializer, specs) }
    }
}
