// Stand-in for the initializer lambda of a lazy value made for a key: it yields the key.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Initializer implements Function0<Object> {
    private final int key;

    public Initializer(int key) {
        this.key = key;
    }

    @Override
    public Object invoke() {
        return key;
    }
}
