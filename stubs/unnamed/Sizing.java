// Stand-in for Compose's size modifiers under the name the board and icons use; see SizeModifiers.
package unnamed;

public final class Sizing extends SizeModifiers {
    public static final FillModifier FILL_MAX_SIZE = FILL_SIZE;

    private Sizing() {
    }
}
