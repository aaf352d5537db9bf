// Stand-in for Compose's TextRange: start and end offsets.
package unnamed;

public final class Range {
    public final long start;
    public final long end;

    public Range(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
