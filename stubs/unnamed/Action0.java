// Stand-in for Kotlin's no-argument function type (click handlers, factories, side effects).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Action0 extends Function0<Object> {
}
