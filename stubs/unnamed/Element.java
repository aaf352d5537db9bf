// Stand-in for Kotlin's CoroutineContext.Element: a context of one element, found by its key.
package unnamed;

public interface Element extends Context {
    default Object getKey() {
        return getClass();
    }

    @Override
    default Element get(Object key) {
        return key == getKey() ? this : null;
    }

    @Override
    default Context minusKey(Object key) {
        return key == getKey() ? EmptyContext.INSTANCE : this;
    }
}
