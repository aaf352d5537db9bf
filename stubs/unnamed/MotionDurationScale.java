// Stand-in for the motion duration scale of a coroutine context (MotionDurationScale).
package unnamed;

public final class MotionDurationScale {
    private final float scale;

    public MotionDurationScale(float scale) {
        this.scale = scale;
    }

    public Object value() {
        return scale;
    }
}
