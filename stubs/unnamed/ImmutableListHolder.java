// Stand-in for kotlinx.collections.immutable's persistent list of a collection.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ImmutableListHolder {
    private ImmutableListHolder() {
    }

    public static List of(Object values) {
        return Collections.unmodifiableList(new ArrayList((Collection) values));
    }
}
