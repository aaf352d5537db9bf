// Stand-in for Room's InvalidationTracker: the tables it watches, its owner, and the core that
// syncs and refreshes it. The app registers no observers, so a sync has nothing to set up and a
// refresh only clears the pending flag and tells the listener.
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TableChangeTracker {
    public final Connection owner;
    public final Core core;
    public final Runnable listener = () -> { };

    public TableChangeTracker(Connection owner, Map shadowTables, Map viewTables, String... tableNames) {
        this.owner = owner;
        this.core = new Core(owner, tableNames);
    }

    public static final class Core {
        public final Connection host;
        public final String[] tableNames;
        public final AtomicBoolean pending = new AtomicBoolean(false);

        Core(Connection host, String[] tableNames) {
            this.host = host;
            this.tableNames = tableNames;
        }

        public void sync() {
        }

        public void refresh(Runnable listener) {
            pending.set(false);
            listener.run();
        }
    }
}
