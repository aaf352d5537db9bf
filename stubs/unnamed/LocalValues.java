// Stand-in for Compose's CompositionLocalMap as the node setters receive it.
package unnamed;

public interface LocalValues {
}
