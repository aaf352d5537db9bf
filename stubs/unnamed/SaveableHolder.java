// Stand-in for Compose's SaveableHolder of rememberSaveable: the value, the inputs it was made
// for, and its registration in the registry under its key.
package unnamed;

public final class SaveableHolder {
    public MappedFlow saver;
    public SaveableRegistry registry;
    public String key;
    public Object value;
    public Object[] inputs;

    public SaveableHolder(MappedFlow saver, SaveableRegistry registry, String key, Object value, Object[] inputs) {
        this.saver = saver;
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
    }

    // Registers the value's saver under the key, if there is a registry.
    void register() {
        if (registry != null) {
            registry.register(key, () -> saver.saver.invoke(value));
        }
    }
}
