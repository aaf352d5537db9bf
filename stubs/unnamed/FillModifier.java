// Stand-in for Compose's fillMaxWidth / fillMaxSize modifiers.
package unnamed;

public final class FillModifier implements UiModifier {
    public final boolean width;
    public final boolean height;

    public FillModifier(boolean width, boolean height) {
        this.width = width;
        this.height = height;
    }
}
