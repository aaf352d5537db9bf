/*
 * Runs a block against a database connection and keeps its change tracker in step. When disabled
 * the block gets the raw handle directly; otherwise deferred selects DEFERRED or IMMEDIATE start,
 * and a non-deferred outermost call syncs the tracker before and schedules a refresh after.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

suspend fun DeferredStartCoroutine(
    database: Connection,
    block: (Any?) -> Any?,
    enabled: Boolean,
    deferred: Boolean,
    suspendable: Suspendable
): Any? {
    if (!enabled) {
        return block((suspendable as RawAccess).raw())
    }

    val startMode = if (deferred) Dispatch.DEFERRED else Dispatch.IMMEDIATE

    // Bring the tracker up to date before a writing transaction starts
    if (!deferred && !suspendable.inTransaction()) {
        val tracker = database.tracker()
        TrackerUtils.verify(tracker.owner)
        tracker.core.sync()
    }

    val result = suspendable.withTransaction(startMode, BlockCall(null, block))

    // Deferred calls and nested calls still inside a transaction return without refreshing.
    if (deferred || suspendable.inTransaction()) {
        return result
    }

    // Schedule a single refresh once the outermost writing transaction has finished
    val tracker = database.tracker()
    // Nothing is scheduled once the owner is closed.
    if (!(tracker.owner.state.closed as AtomicBoolean).get()) {
        val core = tracker.core
        val listener = tracker.listener
        // compareAndSet lets only one refresh be pending, so later calls while the flag is true
        // launch nothing.
        if (core.pending.compareAndSet(false, true)) {
            core.host.coroutineScope.launch(RefreshContext(RefreshContext.Key)) {
                core.refresh(listener)
            }
        }
    }
    return result
}
