// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.
package unnamed;

public interface Connectable {
    String getDatabaseName();

    SqlDatabase openDatabase();
}
