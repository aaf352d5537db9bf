// Stand-in for Compose's Composer.Companion.Empty.
package unnamed;

public final class Slots {
    public static final EmptyMarker EMPTY = new EmptyMarker();

    private Slots() {
    }
}
