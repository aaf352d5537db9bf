// Stand-in for Compose's WindowInsets for the system bars: the view keeps clear of them.
package unnamed;

public final class InsetSpec implements UiModifier {
    public final int sides;

    public InsetSpec(int sides) {
        this.sides = sides;
    }
}
