// Stand-in for Compose's LocalContext.
package unnamed;

public final class Locals {
    public static final LocalKey CONTEXT = new LocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    }, (byte) 0);

    private Locals() {
    }
}
