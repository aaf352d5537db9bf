package unnamed

import android.view.Choreographer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Hands every display frame's time to onFrame, through a FrameWaiter on the main thread's
 * choreographer, until the returned Runnable stops it.
 */
fun runFrames(onFrame: (Long) -> Unit): Runnable {
    val choreographer = Choreographer.getInstance()
    val frames = FrameWaiter(choreographer, UiFrameDispatcher(choreographer))
    val scope = MainScope()
    // This runs on the main thread's dispatcher and loops until the scope is cancelled; awaitFrame
    // suspends until the next frame.
    scope.launch {
        while (true) frames.awaitFrame(onFrame)
    }
    // Cancelling ends the loop for good; a MainScope cannot be relaunched.
    return Runnable { scope.cancel() }
}
