// Stand-in for androidx.window's metrics calculator from API 30: the window manager's current bounds.
package unnamed;

import android.content.Context;
import android.view.WindowManager;

public class Tier30 extends Tier0 {
    public static final Tier30 INSTANCE = new Tier30();

    @Override
    public RealSize resolve(Context context, Object source) {
        return new RealSize(context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds());
    }
}
