// Stand-in for Kotlin's EmptyCoroutineContext.
package unnamed;

public final class EmptyContext implements Context {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public Context minusKey(Object key) {
        return this;
    }

    @Override
    public Element get(Object key) {
        return null;
    }

    @Override
    public Context plus(Element element) {
        return element;
    }
}
