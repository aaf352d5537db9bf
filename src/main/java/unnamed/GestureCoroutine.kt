/*
 * Mode 0 waits for the controller's start signal, then collects its session events with an
 * EventCollector; any other mode runs the PointerNode's handler with the node.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

suspend fun GestureCoroutine(mode: Byte, receiver: Any?) {
    when (mode.toInt()) {
        0 -> (receiver as Controller).let {
            (it.startSignal.deferred as Awaitable).await()

            Flows.withCapacity(it.session().events, -1).collect(EventCollector(it, 1.toByte()))
        }

        else -> (receiver as PointerNode).let { node ->
            val handler: PointerInputEventHandler = node.handler
            with(handler) { node.invoke() }
        }
    }
}
