/*
 * Stores difficulty weights, a gold percent and a drop-helper flag in a Preferences DataStore.
 * Each getter reads the first emitted snapshot and uses a default for any missing key, and each
 * setter writes its keys in one edit transaction.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first

class SettingsRepository(
    private val dataStore: DataStore<Preferences>
) {
    private val easyWeightKey = intPreferencesKey("weight_easy")
    private val mediumWeightKey = intPreferencesKey("weight_medium")
    private val hardWeightKey = intPreferencesKey("weight_hard")
    private val extraHardWeightKey = intPreferencesKey("weight_extra_hard")
    private val goldPercentKey = intPreferencesKey("gold_percent")
    private val dropHelperKey = booleanPreferencesKey("drop_helper")

    suspend fun getGoldPercent(): Int {
        // first() suspends until the DataStore emits its current preferences.
        val preferences = dataStore.data.first()
        // Clamped on read as well, so an out-of-range stored value still yields 0..100; with
        // nothing stored the result is 30.
        return (preferences[goldPercentKey] ?: 30).coerceIn(0, 100)
    }

    suspend fun setGoldPercent(percent: Int) {
        dataStore.edit {
            // For example, 150 is saved as 100 and -5 as 0.
            it[goldPercentKey] = percent.coerceIn(0, 100)
        }
    }

    suspend fun isDropHelperEnabled(): Boolean {
        val preferences = dataStore.data.first()
        return preferences[dropHelperKey] ?: true // Default to true
    }

    suspend fun setDropHelper(enabled: Boolean) {
        dataStore.edit {
            it[dropHelperKey] = enabled
        }
    }

    suspend fun getWeights(): DifficultyWeights {
        val preferences = dataStore.data.first()
        // The defaults 20, 50, 20 and 10 sum to 100, and stored or default values pass through
        // normalized() before being returned.
        return DifficultyWeights(
            easy = preferences[easyWeightKey] ?: 20,
            medium = preferences[mediumWeightKey] ?: 50,
            hard = preferences[hardWeightKey] ?: 20,
            extraHard = preferences[extraHardWeightKey] ?: 10
        ).normalized()
    }

    /**
     * All four weights are saved as given in a single edit; normalization happens only when they
     * are read back.
     */
    suspend fun setWeights(weights: DifficultyWeights) {
        dataStore.edit {
            it[easyWeightKey] = weights.easy
            it[mediumWeightKey] = weights.medium
            it[hardWeightKey] = weights.hard
            it[extraHardWeightKey] = weights.extraHard
        }
    }
}
