// Stand-in for Kotlin's three-argument function type as the app's merged lambdas implement it.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface TripleStep extends Function3<Object, Object, Object, Object> {
}
