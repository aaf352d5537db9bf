/*
 * Stand-in for androidx.activity's edge-to-edge set-up step: applies both bar styles for the
 * current dark mode through the chosen backend.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class EdgeToEdgeApplier implements Runnable {
    private final EdgeToEdgeBase backend;
    private final BarStyle statusBarStyle;
    private final BarStyle navigationBarStyle;
    private final Activity activity;
    private final View view;

    public EdgeToEdgeApplier(EdgeToEdgeBase backend, BarStyle statusBarStyle, BarStyle navigationBarStyle, Activity activity, View view) {
        this.backend = backend;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        Resources resources = view.getResources();
        backend.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view,
                statusBarStyle.detectDarkMode.invoke(resources), navigationBarStyle.detectDarkMode.invoke(resources));
    }
}
