// Stand-in for Compose's change-list operation kinds; see OperationCodes.
package unnamed;

import kotlin.jvm.functions.Function0;

public class OperationType {
    // Runs a Function0 after the composition is applied.
    public static final OperationType SIDE_EFFECT = new OperationType();
}
