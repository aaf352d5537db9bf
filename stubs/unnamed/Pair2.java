// Stand-in for the motion duration scale of a coroutine context (MotionDurationScale).
package unnamed;

public final class Pair2 {
    private final float scale;

    public Pair2(float scale) {
        this.scale = scale;
    }

    public Object value() {
        return scale;
    }
}
