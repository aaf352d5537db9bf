// Stand-in for Compose's FocusTargetNode: a modifier node of a layout element that can take
// focus; its bounds are its layout element's.
package unnamed;

public class FocusTarget extends ModifierNode {
    public LayoutElement layoutNode;
    private FocusState state = FocusState.Inactive;

    public FocusState focusState() {
        return state;
    }

    public FloatBounds boundsIn(Coordinates coordinates) {
        return coordinates.bounds;
    }
}
