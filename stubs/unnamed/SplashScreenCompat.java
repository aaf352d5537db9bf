/*
 * Stand-in for androidx core-splashscreen: install() moves the activity from its starting (splash)
 * theme to the one it names as postSplashScreenTheme, and the window draws nothing while the keep
 * condition is not ready.
 */
package unnamed;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.valratro.dailyblocks.R;

public class SplashScreenCompat {
    protected final Activity activity;

    public SplashScreenCompat(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        TypedValue theme = new TypedValue();
        if (activity.getTheme().resolveAttribute(R.attr.postSplashScreenTheme, theme, true)) {
            activity.setTheme(theme.resourceId);
        }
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
