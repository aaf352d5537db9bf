// Stand-in for Compose's tween spec: a duration in ms with the standard FastOutSlowIn easing.
package unnamed;

import android.view.animation.PathInterpolator;

public final class Keyframes {
    public final int durationMillis;
    private final PathInterpolator easing = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    public Keyframes(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    public float ease(float fraction) {
        return easing.getInterpolation(fraction);
    }
}
