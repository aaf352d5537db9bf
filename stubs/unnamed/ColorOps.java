// Stand-in for Compose's Color functions under the name ColorOps calls them by; see ColorValue.
package unnamed;

public final class ColorOps extends ColorValue {
    private ColorOps() {
        super(0L);
    }
}
