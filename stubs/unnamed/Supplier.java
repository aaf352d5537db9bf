// Stand-in for kotlin's Function0 as DatabaseBuilderTask implements it: get() is its invoke().
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Supplier extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
