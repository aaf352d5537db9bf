package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Puts the standard mix 20 / 50 / 20 / 10 back into the weights state (variant 3).
 */
public final class StateAction implements Function0 {
    private final MutableValue weights;
    private final byte variant;

    public StateAction(MutableValue weights, byte variant) {
        this.weights = weights;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // The variant is ignored: every instance resets to this same mix, which sums to 100.
        weights.setValue(new DifficultyWeights(20, 50, 20, 10));
        return null;
    }
}
