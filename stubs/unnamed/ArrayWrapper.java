// Stand-in for kotlin's ArrayAsCollection: a read-only list over an array (DatabaseBuilderTask kind 3).
package unnamed;

import java.util.AbstractList;

public final class ArrayWrapper extends AbstractList<Object> {
    private final Object[] values;

    public ArrayWrapper(Object[] values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
