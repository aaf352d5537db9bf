// Stand-in for Room's RoomConnectionManager: the open helper made by the configured factory,
// opening the configured file with the database's open delegate.
package unnamed;

public final class ConnectionManager {
    public final Object openHelper;

    public ConnectionManager(RoomConfig config, Object delegate, FunctionRef transactionExecute) {
        openHelper = config.factory.create(config.context, config.name, (OpenDelegate) delegate,
                config.journalMode == DbJournalMode.WRITE_AHEAD_LOGGING);
    }
}
