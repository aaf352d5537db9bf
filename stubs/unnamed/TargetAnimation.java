// Stand-in for Compose's TargetBasedAnimation of a float under an infinitely repeated tween.
package unnamed;

public final class TargetAnimation {
    public final Tween spec;
    public final Float initialValue;
    public final Comparable targetValue;

    public TargetAnimation(Tween spec, Float initialValue, Float targetValue) {
        this.spec = spec;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
    }

    // The value at a play time in nanoseconds.
    public Object valueAt(long playTimeNanos) {
        float fraction = spec.fractionAt(playTimeNanos / 1_000_000L);
        return initialValue + ((Float) targetValue - initialValue) * fraction;
    }

    // An infinitely repeated animation never finishes.
    public boolean isFinishedAt(long playTimeNanos) {
        return false;
    }
}
