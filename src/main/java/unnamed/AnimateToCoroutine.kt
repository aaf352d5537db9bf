/*
 * Runs a target animation on an Animator by stepping a copied StateSnapshot through runAnimation
 * with a FrameCallback, then returns an AnimResult. The animator is marked running first, and on
 * completion or cancellation its velocity is reset, its frame time set to Long.MIN_VALUE and
 * running cleared.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun AnimateToCoroutine(
    animationState: Animator,
    target: Any?,
    animationSpec: TargetAnimation,
    initialVelocity: Long
): Any? {
    try {
        @Suppress("UNCHECKED_CAST")
        val toVector = animationState.converter.toVector as (Any?) -> Any?
        animationState.internalState.velocity = toVector(target) as AnimVector
        animationState.targetState.value = animationSpec.targetValue
        animationState.running.value = true

        // Work on a copy so the running state is not changed by the animation itself
        val internalState = animationState.internalState
        val endState = StateSnapshot(
            internalState.converter,
            internalState.valueState.value,
            Vectors.copy(internalState.velocity),
            internalState.lastFrameTime,
            Long.MIN_VALUE,
            internalState.isRunning
        )

        val result = ReachedFlag()

        runAnimation(
            endState,
            animationSpec,
            initialVelocity,
            FrameCallback(animationState, endState, result, 0.toByte())
        )

        // A true reached flag after the run reports BoundReached, false reports Finished.
        val endReason = if (result.reached) {
            EndReason.BoundReached
        } else {
            EndReason.Finished
        }
        val finalState = animationState.internalState
        finalState.velocity.reset()
        finalState.lastFrameTime = Long.MIN_VALUE
        animationState.running.value = false
        return AnimResult(endState, endReason)
    } catch (ex: CancellationException) {
        val finalState = animationState.internalState
        finalState.velocity.reset()
        finalState.lastFrameTime = Long.MIN_VALUE
        animationState.running.value = false
        throw ex
    }
}
