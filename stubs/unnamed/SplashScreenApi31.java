/*
 * Stand-in for androidx core-splashscreen on API 31 and later, where the platform shows the splash
 * window; it is kept on screen and left the same way.
 */
package unnamed;

import android.app.Activity;

public final class SplashScreenApi31 extends SplashScreenCompat {
    public SplashScreenApi31(Activity activity) {
        super(activity);
    }
}
