package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function: implementations override either apply or invoke.
 */
public interface Step extends Function1<Object, Object> {
    default Object apply(Object input) {
        return invoke(input);
    }

    @Override
    default Object invoke(Object input) {
        return apply(input);
    }
}
