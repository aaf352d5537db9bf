// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelperFactory (variant 6, the only one built).
package unnamed;

import android.content.Context;

public final class OpenHelperFactory {
    public OpenHelperFactory(byte variant) {
    }

    public DatabaseConfig create(Context context, String name, OpenDelegate callback, boolean writeAheadLogging) {
        return new DatabaseConfig(context, name, callback, writeAheadLogging);
    }
}
