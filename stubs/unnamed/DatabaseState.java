// Stand-in for the closed flag of Room's RoomDatabase.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DatabaseState {
    public final AtomicBoolean closed = new AtomicBoolean(false);
}
