// Stand-in for a Compose node: its layout state and owner.
package unnamed;

public class Node {
    public final LayoutState layoutState = new LayoutState();
    public Owner owner;
}
