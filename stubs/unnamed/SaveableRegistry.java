// Stand-in for Compose's SaveableStateRegistry: values restored by key, and providers that save
// the current values by key.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class SaveableRegistry {
    private final Map<String, Object> restored;
    private final Map<String, Function0> providers = new HashMap<>();

    public SaveableRegistry(Map<String, Object> restored) {
        this.restored = new HashMap<>(restored);
    }

    public Object consumeRestored(String key) {
        return restored.remove(key);
    }

    /**
     * Replaces any provider under key; Compose's keeps several and returns an unregister entry.
     */
    public void register(String key, Function0 provider) {
        providers.put(key, provider);
    }

    public Map<String, Object> performSave() {
        Map<String, Object> saved = new HashMap<>();
        for (Map.Entry<String, Function0> entry : providers.entrySet()) {
            saved.put(entry.getKey(), entry.getValue().invoke());
        }
        return saved;
    }
}
