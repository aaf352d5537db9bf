// Stand-in for Compose's ChangeList: holds the operations a composition records.
package unnamed;

public final class ChangeList {
    public final OperationList operations = new OperationList();
}
