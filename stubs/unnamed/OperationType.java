// Stand-in for Compose's change-list operation kinds; see OperationCodes.
package unnamed;

public class OperationType {
    // Runs an Action0 after the composition is applied.
    public static final OperationType SIDE_EFFECT = new OperationType();
}
