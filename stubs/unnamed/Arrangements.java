// Stand-in for Compose's Arrangement.Start, a Row's default.
package unnamed;

public final class Arrangements {
    public static final RowArrangement ROW_DEFAULT = new RowArrangement(0f);

    private Arrangements() {
    }
}
