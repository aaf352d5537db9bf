// Stand-in for Compose's layout-node state.
package unnamed;

public class LayoutState {
    public boolean invalidated;
}
