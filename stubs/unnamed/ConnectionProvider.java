// Stand-in for the holder of a database connection (DatabaseBuilderTask kind 13).
package unnamed;

public class ConnectionProvider {
    public Connection connection;
}
