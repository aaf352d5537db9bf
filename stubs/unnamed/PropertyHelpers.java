// Stand-in for Compose's semantics setters as SwitchFunction variant 12 calls them.
package unnamed;

public final class PropertyHelpers {
    private PropertyHelpers() {
    }

    public static void configure(PropertyReceiver receiver, int value) {
    }
}
