// Stand-in for Compose's detach of a modifier node.
package unnamed;

public final class NodeTraversal {
    private NodeTraversal() {
    }

    public static void detachNode(ModifierNode node) {
        node.isAttached = false;
    }
}
