package unnamed;

import android.view.View;

import com.valratro.dailyblocks.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class SharedUtils {
    private SharedUtils() {
    }

    /**
     * A lazy value in the given mode, backed by Kotlin's own lazy.
     */
    public static LazyValue lazy(LazyMode mode, Function0<?> initializer) {
        Lazy<?> lazy = LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
        return lazy::getValue;
    }

    /**
     * The view-model store owner tagged on the view or its nearest tagged ancestor.
     */
    public static Object findViewModelStoreOwner(View view) {
        return SavedStateLookup.findTagged(view, R.id.view_tree_view_model_store_owner);
    }
}
