// Stand-in for Compose's Color functions under the name ColorConst calls them by; see ColorValue.
package unnamed;

public final class ColorConst extends ColorValue {
    private ColorConst() {
        super(0L);
    }
}
