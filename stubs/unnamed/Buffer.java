// Stand-in for Compose's MutableVector of modifier nodes, used as a stack.
package unnamed;

import java.util.Arrays;

public class Buffer {
    ModifierNode[] items;
    int size;

    public Buffer(ModifierNode[] items) {
        this.items = items;
    }

    public void add(ModifierNode node) {
        if (size == items.length) {
            // Doubling a zero-length array keeps it empty, so add throws; MutableVector grows by
            // at least one.
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = node;
    }
}
