// Stand-ins for Compose's frame clocks behind FrameWaiter: the MonotonicFrameClock key (Timer2),
// AndroidUiDispatcher's choreographer batching (UiFrameDispatcher), BroadcastFrameClock's awaiter
// list (FrameAwaiterRegistry, FrameAwaiter, FrameTrigger) and the pausable clock's Latch (FrameLatch).
package unnamed

import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

object Timer2 {
    /** The one context key every frame waiter is stored under. */
    val FrameClockKey = object : CoroutineContext.Key<FrameWaiter> {}
}

/** Batches the frame callbacks of one choreographer so each frame posts a single callback. */
class UiFrameDispatcher(val choreographer: Choreographer) {
    val lock = Any()
    var pendingCallbacks = mutableListOf<Choreographer.FrameCallback>()
    var frameScheduled = false
    val dispatchCallback = Choreographer.FrameCallback { frameTimeNanos ->
        val callbacks = synchronized(lock) {
            frameScheduled = false
            pendingCallbacks.also { pendingCallbacks = mutableListOf() }
        }
        callbacks.forEach { it.doFrame(frameTimeNanos) }
    }
}

/** Resumes a frame waiter with what its onFrame makes of the frame time. */
class FrameResumeCallback<R>(
    private val continuation: CancellableContinuation<R>,
    @Suppress("UNUSED_PARAMETER") waiter: FrameWaiter,
    private val onFrame: (Long) -> R
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
    }
}

/** Asked for a frame when a registry gets its first awaiter; answers with registry.sendFrame. */
fun interface FrameTrigger {
    fun onNewAwaiters(registry: FrameAwaiterRegistry)
}

class FrameAwaiter {
    lateinit var continuation: Continuation<*>
    lateinit var onFrame: (Long) -> Any?

    @Suppress("UNCHECKED_CAST")
    fun resume(timeNanos: Long) = (continuation as Continuation<Any?>).resumeWith(runCatching { onFrame(timeNanos) })
}

/** Frame awaiters waiting for the next sendFrame; the first one in asks the trigger for a frame. */
class FrameAwaiterRegistry {
    private val lock = Any()
    private var awaiters = mutableListOf<FrameAwaiter>()

    fun register(awaiter: FrameAwaiter, trigger: FrameTrigger): DisposableHandle {
        val first = synchronized(lock) {
            awaiters.add(awaiter)
            awaiters.size == 1
        }
        if (first) trigger.onNewAwaiters(this)
        return DisposableHandle { synchronized(lock) { awaiters.remove(awaiter) } }
    }

    fun sendFrame(timeNanos: Long) {
        val toResume = synchronized(lock) { awaiters.also { awaiters = mutableListOf() } }
        toResume.forEach { it.resume(timeNanos) }
    }
}

/** A latch that starts open; while closed, its awaiters are parked. */
class FrameLatch {
    val lock = Any()
    var isOpen = true
    val awaiters = mutableListOf<CancellableContinuation<Unit>>()
}
