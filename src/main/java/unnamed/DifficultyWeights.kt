package unnamed

/**
 * How often each difficulty comes up (the settings' puzzle mix).
 */
data class DifficultyWeights(
    @JvmField val easy: Int,
    @JvmField val medium: Int,
    @JvmField val hard: Int,
    @JvmField val extraHard: Int
) {
    fun total(): Int = easy + medium + hard + extraHard

    fun weightOf(difficulty: Difficulty): Int = when (difficulty) {
        Difficulty.Easy -> easy
        Difficulty.Medium -> medium
        Difficulty.Hard -> hard
        Difficulty.ExtraHard -> extraHard
    }

    /** These weights, or the standard 20/50/20/10 mix when no weight is positive. */
    fun effective(): DifficultyWeights = if (total() > 0) this else DifficultyWeights(20, 50, 20, 10)

    /** The effective weights scaled to sum to 100 (SettingsRepository); medium takes the rounding remainder. */
    fun normalized(): DifficultyWeights {
        val weights = effective()
        val total = weights.total()
        // Integer division rounds down: weights 1, 1, 1, 0 (total 3) give easy 33, hard 33, extra
        // hard 0 and medium 34.
        val easy = weights.easy * 100 / total
        val hard = weights.hard * 100 / total
        val extraHard = weights.extraHard * 100 / total
        // Medium is computed last from the others, so the four always sum to exactly 100.
        return DifficultyWeights(easy, 100 - easy - hard - extraHard, hard, extraHard)
    }
}
