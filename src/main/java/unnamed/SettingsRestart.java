package unnamed;

/**
 * Composes the settings screen again with its arguments.
 */
public final class SettingsRestart implements BinaryFunction {
    private final DifficultyWeights weights;
    private final int goldChance;
    private final boolean levelDropHint;
    private final SettingsCallback onSave;
    private final int changed;

    public SettingsRestart(DifficultyWeights weights, int goldChance, boolean levelDropHint, SettingsCallback onSave, int changed) {
        this.weights = weights;
        this.goldChance = goldChance;
        this.levelDropHint = levelDropHint;
        this.onSave = onSave;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ComposeUtils.SettingsScreen(weights, goldChance, levelDropHint, onSave, (UiComposer) composer, changed | 1);
        return null;
    }
}
