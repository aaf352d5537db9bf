// Stand-in for kotlin.Unit under the name DatabaseBuilderTask returns it by.
package unnamed;

import kotlin.Unit;

public final class ImmutableUnit {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private ImmutableUnit() {
    }
}
