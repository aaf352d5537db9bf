// Stand-in for Compose's fling decay constants (android.widget.Scroller's spline).
package unnamed;

public final class FlingConstants {
    public static final float FRICTION = 0.015f;
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    public static final float DECELERATION_MINUS_ONE = DECELERATION_RATE - 1f;

    private FlingConstants() {
    }
}
