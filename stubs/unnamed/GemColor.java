// Stand-in for Compose's Color functions under the name GemColor calls them by; see ColorValue.
package unnamed;

public final class GemColor extends ColorValue {
    private GemColor() {
        super(0L);
    }
}
