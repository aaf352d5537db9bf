// Stand-in for Compose's Modifier.Node.
package unnamed;

public class ModifierNode extends Node {
    public boolean isDeactivated;
    // Kinds of this node, and of it and every node after it in its chain.
    public int kindSet;
    public int aggregateMask;
    public ModifierNode child;
    // The node this one delegates to (itself unless it is a delegate).
    public ModifierNode node = this;
    public boolean isAttached;
    public boolean isStale;
    // The same kinds and attachment under the names the focus search reads.
    public int kinds;
    public int aggregateKinds;
    public boolean attached;

    public void onAttach() {
    }
}
