package unnamed;

/**
 * What the settings screen's Save hands its values to: (DifficultyWeights, Integer gold
 * percent, Boolean drop helper).
 */
public interface SettingsCallback extends TripleStep {
}
