// Stand-in for Compose's infiniteRepeatable spec: a tween played over and over; with the repeat
// mode Direction.Reverse every other cycle plays backwards.
package unnamed;

public final class Tween {
    public final Keyframes animation;
    public final int repeatMode;

    public Tween(Keyframes animation, int repeatMode) {
        this.animation = animation;
        this.repeatMode = repeatMode;
    }

    // The eased fraction 0..1 at a play time in ms.
    float fractionAt(long millis) {
        long cycle = millis / animation.durationMillis;
        float fraction = (millis % animation.durationMillis) / (float) animation.durationMillis;
        if (repeatMode == Direction.Reverse && cycle % 2 == 1) {
            fraction = 1f - fraction;
        }
        return animation.ease(fraction);
    }
}
