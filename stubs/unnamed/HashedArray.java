// Stand-in for androidx.collection's SimpleArrayMap storage: sorted hashes and their keys.
package unnamed;

public final class HashedArray {
    public int size;
    public int[] hashes = new int[0];
    public Object[] keys = new Object[0];
}
