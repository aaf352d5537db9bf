/*
 * Suspends a coroutine until a frame source fires, then resumes it with whatever `onFrame`
 * returns. It is registered in a coroutine context under `Timer2.FrameClockKey`. The constructor
 * used sets `kind`, and `awaitFrame` branches on it. Kind 0 posts to a `Choreographer`, kind 1
 * registers with a `FrameAwaiterRegistry` bound to a trigger, and kind 2 waits on a latch before
 * delegating to an inner waiter. In every mode, cancelling the coroutine withdraws its pending
 * registration.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameWaiter : CoroutineContext.Element {
    // 0 = Choreographer frames, 1 = awaiter registry, 2 = another waiter behind a latch
    private val kind: Byte
    private val source: Any
    private val scheduler: Any

    constructor(inner: FrameWaiter) {
        kind = 2
        source = inner
        // Each wrapping waiter gets its own latch; `awaitFrame` reads its `isOpen` flag and queues
        // continuations in `awaiters` while it is false.
        scheduler = FrameLatch()
    }

    constructor(choreographer: Choreographer, dispatcher: UiFrameDispatcher) {
        kind = 0
        source = choreographer
        scheduler = dispatcher
    }

    constructor(trigger: FrameTrigger) {
        kind = 1
        source = trigger
        scheduler = FrameAwaiterRegistry()
    }

    override val key: CoroutineContext.Key<*>
        get() = Timer2.FrameClockKey

    suspend fun <R> awaitFrame(onFrame: (Long) -> R): R = when (kind.toInt()) {
        0 -> {
            val dispatcher = scheduler as UiFrameDispatcher
            suspendCancellableCoroutine<R> { co ->
                val callback = FrameResumeCallback(co, this, onFrame)
                // When the dispatcher drives this same choreographer, awaiters are batched behind
                // one shared frame callback; otherwise each awaiter posts its own callback.
                if (dispatcher.choreographer == source as Choreographer) {
                    synchronized(dispatcher.lock) {
                        dispatcher.pendingCallbacks.add(callback)
                        // The `frameScheduled` flag keeps a batch to a single posted
                        // `dispatchCallback`, however many awaiters join before the frame.
                        if (!dispatcher.frameScheduled) {
                            dispatcher.frameScheduled = true
                            dispatcher.choreographer.postFrameCallback(dispatcher.dispatchCallback)
                        }
                    }
                    // Removal takes the same lock as the add, so a cancellation cannot interleave
                    // with a dispatcher reading `pendingCallbacks`.
                    co.invokeOnCancellation {
                        synchronized(dispatcher.lock) { dispatcher.pendingCallbacks.remove(callback) }
                    }
                } else {
                    (source as Choreographer).postFrameCallback(callback)
                    co.invokeOnCancellation { (source as Choreographer).removeFrameCallback(callback) }
                }
            }
        }
        1 -> suspendCancellableCoroutine<R> { co ->
            val registry = scheduler as FrameAwaiterRegistry
            val awaiter = FrameAwaiter()
            awaiter.continuation = co
            awaiter.onFrame = onFrame
            val handle = registry.register(awaiter, source as FrameTrigger)
            // Disposing the handle returned by `register` withdraws this awaiter when the
            // coroutine is cancelled.
            co.invokeOnCancellation { handle.dispose() }
        }
        else -> {
            val latch = scheduler as FrameLatch
            val isOpen = synchronized(latch.lock) { latch.isOpen }
            // When the latch is already open, the caller skips suspension and delegates straight
            // to the inner waiter.
            if (!isOpen) {
                suspendCancellableCoroutine<Unit> { co ->
                    synchronized(latch.lock) { latch.awaiters.add(co) }
                    co.invokeOnCancellation { synchronized(latch.lock) { latch.awaiters.remove(co) } }
                }
            }
            (source as FrameWaiter).awaitFrame(onFrame)
        }
    }
}
