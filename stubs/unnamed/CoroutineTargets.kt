// Stand-ins for the Compose receivers of the first commit's merged coroutines (ActionCoroutine,
// AnimateFloatCoroutine, DelayedInvokeCoroutine, GestureCoroutine): a session controller, a
// semantics node with its scroll action, an animated node, a pointer-input node, offsets.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer

/** Two floats packed in a Long: x in the high 32 bits, y in the low. */
class PackedOffset(val packed: Long)

class TimingState(val packedValue: Long)

interface InvokeTarget

class ScrollInfo

object Props {
    /** Semantics key of a scroll axis range. */
    val scrollProp = "ScrollAxisRange"
}

class SemanticsConfig {
    val props = HashMap<Any, Any?>()

    fun require(key: Any): Any? =
        if (props.containsKey(key)) props[key] else throw IllegalStateException("Key not present: $key")
}

class SemanticsNode(val config: SemanticsConfig)

class ScrollHost(val node: SemanticsNode)

/** Two float animators; spec drives them unless useFallbackSpec. */
class AnimatedNode(val firstAnimator: Animator?, val secondAnimator: Animator?, val useFallbackSpec: Boolean, val spec: Keyframes)

class IdleAction(val kind: Int, val payload: Any?)

fun interface Runner {
    suspend fun run(action: IdleAction): Any?
}

fun interface Task {
    suspend fun execute(): Any?
}

interface Awaitable {
    suspend fun await(): Any?
}

class StartSignal(val deferred: Any)

interface Session {
    val events: Flow<Any?>

    fun current(): Any?
}

/** A session of events, started by startSignal, whose events it handles one by one. */
interface Controller {
    val runner: StateFlow<Any?>
    val startSignal: StartSignal

    fun session(): Session

    fun onEvent(event: Any?)
}

object Flows {
    fun <T> withCapacity(flow: Flow<T>, capacity: Int) = flow.buffer(capacity)
}

/** Hands each collected event to its controller (variant 1, the only one built). */
class EventCollector(private val controller: Controller, @Suppress("UNUSED_PARAMETER") variant: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = controller.onEvent(value)
}

class PointerNode(val handler: PointerInputEventHandler) {
    private val events = kotlinx.coroutines.channels.Channel<PointerEvent>(kotlinx.coroutines.channels.Channel.UNLIMITED)

    fun send(event: PointerEvent) {
        events.trySend(event)
    }

    /** The next touch event the node's view receives (Compose's awaitPointerEvent). */
    suspend fun awaitPointerEvent(): PointerEvent = events.receive()
}

/** A touch event: its MotionEvent action and its position in the window, in px. */
class PointerEvent(val action: Int, val x: Float, val y: Float)
