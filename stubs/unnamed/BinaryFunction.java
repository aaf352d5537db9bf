// Stand-in for Kotlin's two-argument function type as the app's merged lambdas implement it:
// implementations override either apply or invoke.
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Function2 has no default invoke; overriding neither method here recurses until
 * StackOverflowError.
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }

    @Override
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }
}
