// Stand-in for Kotlin's CoroutineContext as OpDispatcher folds it: a set of elements by key.
package unnamed;

public interface Context {
    Context minusKey(Object key);

    Element get(Object key);

    // Adds element, replacing one with its key (OpDispatcher 16 is the fold step).
    default Context plus(Element element) {
        return (Context) new OpDispatcher((byte) 16).invoke(this, element);
    }
}
