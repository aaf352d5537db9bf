// Stand-in for kotlinx.coroutines' Segment: a numbered node that can be marked removed.
package unnamed;

public class Segment extends SegmentNode {
    public final long id;
    private boolean removed;

    public Segment(long id) {
        this.id = id;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
    }
}
