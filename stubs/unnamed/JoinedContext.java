// Stand-in for Kotlin's CombinedContext: two contexts joined.
package unnamed;

public final class JoinedContext implements Context {
    private final Context first;
    private final Context second;

    public JoinedContext(Context first, Context second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Element get(Object key) {
        Element element = first.get(key);
        return element != null ? element : second.get(key);
    }

    @Override
    public Context minusKey(Object key) {
        Context a = first.minusKey(key);
        Context b = second.minusKey(key);
        // Always builds a new context, where Kotlin's CombinedContext returns itself when the key
        // is absent.
        return a == EmptyContext.INSTANCE ? b : b == EmptyContext.INSTANCE ? a : new JoinedContext(a, b);
    }
}
