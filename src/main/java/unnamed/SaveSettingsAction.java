/*
 * Builds a no-argument action that reads the weights, gold percent and drop-helper holders when it
 * runs. It passes their values to the settings callback in that order.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The settings screen's Save: hands the values on screen to the callback.
 */
public final class SaveSettingsAction implements Function0 {
    private final SettingsCallback onSave;
    private final MutableValue weights;
    private final MutableValue goldPercent;
    private final MutableValue dropHelper;

    public SaveSettingsAction(SettingsCallback onSave, MutableValue weights, MutableValue goldPercent, MutableValue dropHelper) {
        this.onSave = onSave;
        this.weights = weights;
        this.goldPercent = goldPercent;
        this.dropHelper = dropHelper;
    }

    @Override
    public Object invoke() {
        // The values are read when the action is invoked, not when it is built, so later edits are
        // included.
        return onSave.invoke(weights.getValue(), goldPercent.getValue(), dropHelper.getValue());
    }
}
