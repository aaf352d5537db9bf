// Stand-in for kotlin's AbstractList as kotlinx-collections-immutable's lists extend it.
package unnamed;

import java.util.AbstractList;

public abstract class BaseList extends AbstractList<Object> {
    protected BaseList(int modCount) {
        this.modCount = modCount;
    }
}
