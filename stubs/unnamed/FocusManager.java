// Stand-in for Compose's FocusOwner: the focus target that has focus.
package unnamed;

public final class FocusManager {
    private FocusTarget active;

    public FocusTarget activeTarget() {
        return active;
    }
}
