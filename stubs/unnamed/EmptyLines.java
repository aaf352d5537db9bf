// Stand-in for the empty map of alignment lines a layout reports.
package unnamed;

public final class EmptyLines {
    public static final EmptyLines INSTANCE = new EmptyLines();

    private EmptyLines() {
    }
}
