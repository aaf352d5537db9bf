// Stand-in for kotlinx.coroutines' ConcurrentLinkedListNode: a link to the next node, written
// with compare-and-swap at NEXT_OFFSET.
package unnamed;

public class SegmentNode {
    public static final long NEXT_OFFSET;

    volatile Object next;

    static {
        try {
            NEXT_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(SegmentNode.class.getDeclaredField("next"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
