/*
 * Captures the settings screen's arguments and change flags so that the composer can call
 * ComposeUtils.SettingsScreen again with the same values.
 */
package unnamed;

/**
 * Composes the settings screen again with its arguments.
 */
public final class SettingsRestart implements BinaryFunction {
    private final DifficultyWeights weights;
    private final int goldPercent;
    private final boolean dropHelper;
    private final SettingsCallback onSave;
    private final int changed;

    public SettingsRestart(DifficultyWeights weights, int goldPercent, boolean dropHelper, SettingsCallback onSave, int changed) {
        this.weights = weights;
        this.goldPercent = goldPercent;
        this.dropHelper = dropHelper;
        this.onSave = onSave;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The flags argument is ignored; the stored changed value is passed on with its lowest bit
        // set.
        ComposeUtils.SettingsScreen(weights, goldPercent, dropHelper, onSave, (UiComposer) composer, changed | 1);
        return null;
    }
}
