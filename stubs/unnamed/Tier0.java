// Stand-in for androidx.window's metrics calculator below API 30: the display's size.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class Tier0 {
    public static final Tier0 INSTANCE = new Tier0();

    public RealSize resolve(Context context, Object source) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new RealSize(new Rect(0, 0, metrics.widthPixels, metrics.heightPixels));
    }
}
