/*
 * Tests the inherited contains, containsAll and subList of ImmutableList, through a minimal list
 * backed by an array, and the hash helpers in ByteUtils.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

public class SmallTypesTest {
    /**
     * Only get and size are real and every mutating method throws, so the assertions exercise the
     * inherited read-only methods alone.
     */
    private static ImmutableList of(Object... items) {
        return new ImmutableList() {
            public Object get(int index) { return items[index]; }
            public int size() { return items.length; }
            public ImmutableList insert(int index, Object element) { throw new UnsupportedOperationException(); }
            public ImmutableList append(Object element) { throw new UnsupportedOperationException(); }
            public ListBuilder builder() { throw new UnsupportedOperationException(); }
            public ImmutableList removeAt(int index) { throw new UnsupportedOperationException(); }
            public ImmutableList removeIf(ElementFilter filter) { throw new UnsupportedOperationException(); }
            public ImmutableList setAt(int index, Object element) { throw new UnsupportedOperationException(); }
        };
    }

    @Test
    public void immutableListContainsAndSubList() {
        ImmutableList list = of("a", null, "c", "d");
        assertTrue(list.contains(null));
        assertFalse(list.contains("b"));
        // An empty collection counts as contained in any list.
        assertTrue(list.containsAll(List.of()));
        assertTrue(list.containsAll(List.of("d", "a")));
        assertFalse(list.containsAll(List.of("a", "b")));
        assertEquals(List.of("c", "d"), list.subList(2, 4));
        assertEquals(List.of(), list.subList(1, 1));
        // An end past the size throws IndexOutOfBoundsException, and a start after the end throws
        // IllegalArgumentException.
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(1, 5));
        assertThrows(IllegalArgumentException.class, () -> list.subList(3, 2));
    }

    @Test
    public void byteUtilsHashes() {
        // Both results match an XOR of the high and low 32 bits: 1 ^ 0 = 1, and all-ones ^
        // all-ones = 0.
        assertEquals(1, ByteUtils.hashLong(1L << 32));
        assertEquals(0, ByteUtils.hashLong(-1L));
        // The result matches a seed folded with each byte as h = 31 * h + b: 31*31*1 + 31*2 + 3 =
        // 961 + 62 + 3 = 1026.
        assertEquals(1026, ByteUtils.hashBytes(1, new byte[] {2, 3}, 0, 2));
        // With offset 1 and length 2 only the bytes 0 and -1 are used: 961 + 0 - 1 = 31*31 - 1.
        assertEquals(31 * 31 - 1, ByteUtils.hashBytes(1, new byte[] {9, 0, -1, 9}, 1, 2));
        // An empty range returns the seed, 5, unchanged.
        assertEquals(5, ByteUtils.hashBytes(5, ByteUtils.EMPTY, 0, 0));
    }
}
