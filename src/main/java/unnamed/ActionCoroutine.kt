/*
 * Mode 0 reads the controller session's current value, 1 runs an IdleAction, any other executes a
 * Task.
 */
package unnamed

suspend fun ActionCoroutine(mode: Byte, receiver: Any?): Any? = when (mode.toInt()) {
    0 -> (receiver as Controller).session().current()
    1 -> (receiver as Controller).let {
        ((it.runner.value as Runner).run(IdleAction(3, null)))
    }

    else -> (receiver as Task).execute()
}
