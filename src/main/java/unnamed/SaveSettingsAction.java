package unnamed;

/**
 * The settings screen's Save: hands the values on screen to the callback.
 */
public final class SaveSettingsAction implements Action0 {
    private final SettingsCallback onSave;
    private final MutableValue weights;
    private final MutableValue goldChance;
    private final MutableValue dropHint;

    public SaveSettingsAction(SettingsCallback onSave, MutableValue weights, MutableValue goldChance, MutableValue dropHint) {
        this.onSave = onSave;
        this.weights = weights;
        this.goldChance = goldChance;
        this.dropHint = dropHint;
    }

    @Override
    public Object invoke() {
        return onSave.invoke(weights.getValue(), goldChance.getValue(), dropHint.getValue());
    }
}
