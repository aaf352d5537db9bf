// Stand-in for kotlinx.coroutines' CoroutineScope(context) as Room calls it.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class Scopes {
    private Scopes() {
    }

    public static TaskScope create(CoroutineContext context) {
        // Keeps the context as given; kotlinx.coroutines' CoroutineScope(context) adds a Job when
        // the context has none.
        return new TaskScope(new TaskContext(context));
    }
}
