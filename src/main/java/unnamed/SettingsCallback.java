package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * What the settings screen's Save hands its values to: (DifficultyWeights, Integer gold
 * percent, Boolean drop helper).
 */
public interface SettingsCallback extends Function3<Object, Object, Object, Object> {
}
