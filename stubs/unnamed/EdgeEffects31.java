// Stand-in for Compose's API 31 EdgeEffect helper: the stretch distance.
package unnamed;

import android.widget.EdgeEffect;

public final class EdgeEffects31 {
    private EdgeEffects31() {
    }

    public static float distance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }
}
