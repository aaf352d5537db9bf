// Stand-in for Compose's node traversal helpers: children of a node onto a stack, a node's
// owner, and popping the stack.
package unnamed;

public final class NodeHelpers {
    private NodeHelpers() {
    }

    public static void addChildren(NodeStack stack, ModifierNode node) {
        for (ModifierNode child = node.child; child != null; child = child.child) {
            stack.add(child);
        }
    }

    public static Owner ownerOf(FocusTarget target) {
        return target.owner;
    }

    public static ModifierNode pop(NodeStack stack) {
        return Chains.pop(stack);
    }
}
