// Stand-in for Compose's local density of a context and kotlin's lateinit failure.
package unnamed;

import android.content.Context;

import kotlin.UninitializedPropertyAccessException;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static ScreenDensity densityOf(Context context) {
        return new ScreenDensity(context.getResources().getDisplayMetrics().density);
    }

    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
