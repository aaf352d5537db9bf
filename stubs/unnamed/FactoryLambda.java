// Stand-in for the initial-value factories of rememberSaveable: variant 12 is
// rememberScrollState's, a scroll state at 0.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FactoryLambda implements Function0 {
    private final byte variant;

    public FactoryLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return new ScrollState(0);
    }
}
