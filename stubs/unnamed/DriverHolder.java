// Stand-in for a driver's open request: the driver and the file asked for (DatabaseBuilderTask kind 19).
package unnamed;

public class DriverHolder {
    public SupportSQLiteDriver driver;
    public String fileName;
}
