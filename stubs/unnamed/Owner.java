// Stand-in for Compose's layout-node owner.
package unnamed;

public class Owner {
    public boolean needsUpdate;
    public FocusManager focusOwner;

    public FocusManager getFocusOwner() {
        return focusOwner;
    }
}
