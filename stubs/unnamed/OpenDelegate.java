// Stand-in for Room's RoomOpenDelegate: the schema version and the tables a new database gets.
package unnamed;

public abstract class OpenDelegate {
    public final int version;

    protected OpenDelegate(int version) {
        this.version = version;
    }

    public abstract void createAllTables(SqlDatabase db);
}
