// Stand-in for an entry of a list sorted by start offset (removeRange, binarySearchIndex).
package unnamed;

public final class IntervalEntry {
    public final int start;

    public IntervalEntry(int start) {
        this.start = start;
    }
}
