// Stand-in for Compose's MutableVector of modifier nodes as the focus search uses it.
package unnamed;

public final class NodeStack extends Buffer {
    public NodeStack(ModifierNode[] items) {
        super(items);
    }

    public Object removeAt(int index) {
        ModifierNode node = items[index];
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[--size] = null;
        return node;
    }
}
