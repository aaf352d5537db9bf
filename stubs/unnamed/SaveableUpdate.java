// Stand-in for rememberSaveable's side effect: hands the holder the current saver, registry,
// key, value and inputs, and registers it again.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SaveableUpdate implements Function0 {
    private final SaveableHolder holder;
    private final MappedFlow saver;
    private final SaveableRegistry registry;
    private final String key;
    private final Object value;
    private final Object[] inputs;

    public SaveableUpdate(SaveableHolder holder, MappedFlow saver, SaveableRegistry registry, String key, Object value, Object[] inputs) {
        this.holder = holder;
        this.saver = saver;
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
    }

    @Override
    public Object invoke() {
        holder.saver = saver;
        holder.registry = registry;
        holder.key = key;
        holder.value = value;
        holder.inputs = inputs;
        holder.register();
        return null;
    }
}
