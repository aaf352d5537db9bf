// Stand-in for Compose's Offset functions under the name BoardRenderer calls them by; see Offset.
package unnamed;

public final class Offsets extends Offset {
    private Offsets() {
        super(0L);
    }
}
