package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The pulse's updater, run after each composition that draws a selection: hands the pulse its
 * current range and spec.
 */
public final class CellSupplierImpl implements CellSupplier, Function0 {
    private final Float from;
    private final Slot pulse;
    private final Float to;
    private final Tween spec;

    public CellSupplierImpl(Float from, Slot pulse, Float to, Tween spec) {
        this.from = from;
        this.pulse = pulse;
        this.to = to;
        this.spec = spec;
    }

    @Override
    public Object invoke() {
        // The range and spec are those captured at construction, from first, then to.
        pulse.update(from, to, spec);
        return null;
    }

    @Override
    public Object get() {
        // Only runs the update, so the result is always null.
        return invoke();
    }
}
