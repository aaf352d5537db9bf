// Stand-in for Compose's CompositionLocalMap under the name ComposeUtils uses; see LocalContext.
package unnamed;

public final class LocalMap extends LocalContext {
    public LocalMap provide(LocalKey key, Object value) {
        values.put(key, value);
        return this;
    }
}
