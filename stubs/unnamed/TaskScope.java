// Stand-in for the coroutine scope Room keeps: its context, and a scope to launch in.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class TaskScope implements CoroutineScope {
    public final TaskContext context;

    public TaskScope(TaskContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context.context;
    }
}
