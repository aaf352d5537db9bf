/*
 * Stand-in for androidx.activity's edge-to-edge backend from API 35: content may reach into every
 * display cutout.
 */
package unnamed;

import android.view.WindowManager;

public class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
    @Override
    protected int cutoutMode() {
        return WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
