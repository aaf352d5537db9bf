// Stand-in for Compose's MutableVector: items in order, with a size.
package unnamed;

import java.util.Arrays;

public final class SlotList {
    public Object[] items = new Object[16];
    public int size;

    public void add(Object item) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = item;
    }

    public void remove(Object item) {
        for (int i = 0; i < size; i++) {
            // Matches by identity, unlike MutableVector, which compares with equals.
            if (items[i] == item) {
                System.arraycopy(items, i + 1, items, i, size - i - 1);
                items[--size] = null;
                return;
            }
        }
    }
}
