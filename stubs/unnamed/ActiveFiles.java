// Stand-in for DataStore's set of files with an active store, and its lock.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ActiveFiles {
    public static final Object lock = new Object();
    public static final Set<String> paths = new LinkedHashSet<>();

    private ActiveFiles() {
    }
}
