package unnamed

import kotlinx.coroutines.runBlocking

/** PuzzlePrefetcher's generator step: a seed to a PuzzleSpec with the saved weights and gold percent. */
class SpecGenerator(private val settings: SettingsRepository) : Step {
    /**
     * runBlocking holds the caller's thread while the settings load; an input that is not a Long
     * fails the cast.
     */
    override fun invoke(input: Any?): Any? = runBlocking {
        PuzzleGenerator.generateFromSeed(input as Long, settings.getWeights(), settings.getGoldPercent())
    }
}
