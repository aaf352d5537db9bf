// Stand-in for Room's SupportSQLiteConnection over an opened database.
package unnamed;

public final class Driver3 {
    public final SqlDatabase db;

    public Driver3(SqlDatabase db) {
        this.db = db;
    }
}
