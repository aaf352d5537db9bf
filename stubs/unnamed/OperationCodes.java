// Stand-in for Compose's change-list operation kinds under the name ComposeUtils uses.
package unnamed;

public final class OperationCodes extends OperationType {
    private OperationCodes() {
    }
}
