// Stand-in for Compose's Operations argument setter: sets an object argument of the operation
// pushed last.
package unnamed;

public final class OperationArgs {
    private OperationArgs() {
    }

    public static void setObject(OperationStack operations, int index, Object value) {
        operations.args.get(operations.args.size() - 1)[index] = value;
    }
}
