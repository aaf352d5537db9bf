// Stand-in for Compose's MutableInteractionSource of a scrollable.
package unnamed;

public final class Interactions {
}
