// Stand-in for Kotlin's ContinuationInterceptor: the element kept outermost in a context.
package unnamed;

public interface Marker extends Element {
    @Override
    default Object getKey() {
        return Keys.PARENT;
    }
}
