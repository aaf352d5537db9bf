// Stand-in for Compose's ViewConfiguration as a layout node holds it.
package unnamed;

public final class Semantics {
}
