package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

suspend fun DeferredStartCoroutine(
    scope: Connection,
    block: (Any?) -> Any?,
    enabled: Boolean,
    deferred: Boolean,
    suspendable: Suspendable
): Any? {
    // When disabled, the block runs directly on the raw handle with no transaction and no tracker
    // sync or refresh.
    if (!enabled) {
        return block((suspendable as RawAccess).raw())
    }

    val startMode = if (deferred) Dispatch.DEFERRED else Dispatch.IMMEDIATE

    // Bring the tracker up to date before a writing transaction starts
    if (!deferred && !suspendable.inTransaction()) {
        val tracker = scope.tracker()
        TrackerUtils.verify(tracker.owner)
        tracker.core.sync()
    }

    val v = BlockCall(null, block)
    val result = suspendable.withTransaction(startMode, v)

    // Deferred or nested calls return here, so only the outermost non-deferred transaction
    // schedules a refresh.
    if (deferred || suspendable.inTransaction()) {
        return result
    }

    // Schedule a single refresh once the outermost writing transaction has finished
    val i = scope.tracker()
    // No refresh is scheduled once the owner is closed.
    if (!(i.owner.state.closed as AtomicBoolean).get()) {
        val core = i.core
        val listener = i.listener
        // The compare-and-set lets only one refresh be queued while another is still pending.
        if (core.pending.compareAndSet(false, true)) {
            core.host.coroutineScope.launch(RefreshContext(RefreshContext.Key)) {
                core.refresh(listener)
            }
        }
    }
    return result
}
