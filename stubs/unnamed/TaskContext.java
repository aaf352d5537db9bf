// Stand-in for the coroutine context Room keeps for its queries and transactions.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class TaskContext {
    public final CoroutineContext context;

    public TaskContext(CoroutineContext context) {
        this.context = context;
    }

    public TaskContext plus(CoroutineContext other) {
        return new TaskContext(context.plus(other));
    }
}
