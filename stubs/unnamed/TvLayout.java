// Stand-in for the layout chosen on leanback (TV) devices.
package unnamed;

public final class TvLayout {
    public static final TvLayout DEFAULT = new TvLayout();

    private TvLayout() {
    }
}
