// Stand-in for Compose's NodeChain: a layout node's modifier nodes, from a head node that
// carries no kinds (the app's modifiers are applied to the node's view instead).
package unnamed;

public final class NodeList {
    public final ModifierNode head = new ModifierNode();
}
