// Stand-in for Compose's Alignment.Horizontal as an Android gravity.
package unnamed;

public final class HorizontalAlign {
    public final int gravity;

    public HorizontalAlign(int gravity) {
        this.gravity = gravity;
    }
}
