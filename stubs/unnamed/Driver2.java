// Stand-in for Room's SupportSQLiteDriver: its open helper.
package unnamed;

public class Driver2 {
    public Object openHelper;
}
