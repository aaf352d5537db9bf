// Stand-in for Compose's PersistentCompositionLocalMap: the values provided to a composition.
package unnamed;

import java.util.HashMap;

public class LocalContext implements LocalValues {
    final HashMap<LocalKey, Object> values = new HashMap<>();

    public Object get(LocalKey key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue();
    }
}
