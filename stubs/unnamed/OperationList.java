// Stand-in for Compose's ChangeList operations under the name ComposeUtils uses; execute runs
// and clears them (the applier, slots, remember manager and error context are not needed here).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class OperationList extends OperationStack {
    public void execute(EventInput applier, EventTarget slots, EventContext rememberManager, MappedFlow errorContext) {
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i) == OperationType.SIDE_EFFECT) {
                ((Function0) args.get(i)[0]).invoke();
            }
        }
        types.clear();
        args.clear();
    }
}
