package unnamed;

/**
 * Sets one difficulty's weight (variant 16) in the weights state from its slider, as a whole number.
 */
public final class LevelWeightSetter implements Action1 {
    private final Difficulty level;
    private final MutableValue weights;
    private final byte variant;

    public LevelWeightSetter(Difficulty level, MutableValue weights, byte variant) {
        this.level = level;
        this.weights = weights;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        DifficultyWeights current = (DifficultyWeights) weights.getValue();
        // The array follows Difficulty's order, so the ordinal picks the matching weight.
        int[] each = {current.easy, current.medium, current.hard, current.extraHard};
        each[level.ordinal()] = MathHelpers.roundToInt((Float) value);
        // A new weights object is set, since DifficultyWeights' fields cannot change.
        weights.setValue(new DifficultyWeights(each[0], each[1], each[2], each[3]));
        return null;
    }
}
