// Stand-in for Compose's Color functions under the name ColorMath calls them by; see ColorValue.
package unnamed;

public final class ColorMath extends ColorValue {
    private ColorMath() {
        super(0L);
    }
}
