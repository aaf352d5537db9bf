/*
 * Stand-in for androidx core-splashscreen: install() moves the activity from its starting (splash)
 * theme to the app's theme, and the window draws nothing while the keep condition is not ready.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class SplashScreenCompat {
    protected final Activity activity;

    public SplashScreenCompat(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        activity.setTheme(activity.getApplicationInfo().theme);
    }

    public void setKeepCondition(Readiness condition) {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!condition.isReady()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
}
