// Stand-in for Compose's Alignment.Vertical (and a box's Alignment) as an Android gravity.
package unnamed;

public final class VerticalAlign {
    public final int gravity;

    public VerticalAlign(int gravity) {
        this.gravity = gravity;
    }
}
