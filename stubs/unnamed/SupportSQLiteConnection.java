// Stand-in for Room's SupportSQLiteConnection over an opened database.
package unnamed;

public final class SupportSQLiteConnection {
    public final SqlDatabase db;

    public SupportSQLiteConnection(SqlDatabase db) {
        this.db = db;
    }
}
