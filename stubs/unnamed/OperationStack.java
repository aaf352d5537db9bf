// Stand-in for Compose's Operations stack: operations recorded during composition, each with
// its object arguments, run in order once the composition is done.
package unnamed;

import java.util.ArrayList;

public class OperationStack {
    final ArrayList<OperationType> types = new ArrayList<>();
    final ArrayList<Object[]> args = new ArrayList<>();

    public void push(OperationType type) {
        types.add(type);
        args.add(new Object[1]);
    }
}
