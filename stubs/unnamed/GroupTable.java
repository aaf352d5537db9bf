// Stand-in for Compose's SlotTable groups: 5 ints per group (slot 3 its size in groups), and
// the nodes of node groups.
package unnamed;

public final class GroupTable {
    public int[] groups = new int[0];
    public Object[] nodes = new Object[0];

    public boolean isNode(int group) {
        return nodes[group] != null;
    }

    public Object nodeAt(int group) {
        return nodes[group];
    }
}
