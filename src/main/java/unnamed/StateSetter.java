package unnamed;

/**
 * Setters of a settings state from its control: variant 3 a slider's value as a whole number,
 * variant 4 a switch's state.
 */
public final class StateSetter implements Action1 {
    private final MutableValue state;
    private final byte variant;

    public StateSetter(MutableValue state, byte variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        // Variant 3 rounds the slider's Float to a whole number; any other variant stores the
        // value unchanged and skips the cast.
        state.setValue(variant == 3 ? (Object) MathHelpers.roundToInt((Float) value) : value);
        return null;
    }
}
