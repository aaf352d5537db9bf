// Stand-in for Room's SupportSQLiteDriver: its open helper.
package unnamed;

public class SupportSQLiteDriver {
    public Object openHelper;
}
