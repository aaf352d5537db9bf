// Stand-in for Compose's animation core: Animatable of a float (Animator), AnimationState
// (StateSnapshot), AnimationVector (AnimVector), the float converter, the frame loop that plays a
// TargetAnimation once (runAnimation, FrameCallback) and its result.
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow

class AnimVector(val values: FloatArray) {
    fun reset() = values.fill(0f)
}

object Vectors {
    @JvmStatic
    fun copy(vector: AnimVector) = AnimVector(vector.values.copyOf())

    /** Floats as one-float vectors. */
    @JvmField
    val FloatConverter = VectorConverter(
        object : Step { override fun invoke(input: Any?): Any? = AnimVector(floatArrayOf((input as Number).toFloat())) },
        object : Step { override fun invoke(input: Any?): Any? = (input as AnimVector).values[0] })
}

class StateSnapshot(
    val converter: VectorConverter,
    initialValue: Any?,
    var velocity: AnimVector,
    var lastFrameTime: Long,
    var finishedTime: Long,
    var isRunning: Boolean
) {
    val valueState = MutableStateFlow(initialValue)
}

object Specs {
    /** Compose's default tween: 300 ms. */
    val fallback = Keyframes(300)
}

class ReachedFlag {
    @JvmField
    var reached = false
}

enum class EndReason { BoundReached, Finished }

data class AnimResult(val endState: StateSnapshot, val endReason: EndReason)

/** A float animated towards targets, kept within lowerBound..upperBound (unbounded by default). */
class Animator(initialValue: Float) {
    val converter = Vectors.FloatConverter
    val internalState = StateSnapshot(converter, initialValue, AnimVector(FloatArray(1)), Long.MIN_VALUE, Long.MIN_VALUE, false)
    val targetState = MutableStateFlow<Any?>(initialValue)
    val running = MutableStateFlow(false)
    var lowerBound = Float.NEGATIVE_INFINITY
    var upperBound = Float.POSITIVE_INFINITY

    /** Runs a tween from the current value to targetValue (played once, so in any repeat mode); returns the AnimResult. */
    suspend fun animateTo(targetValue: Float, spec: Keyframes): Any? = AnimateToCoroutine(
        this, converter.fromVector.invoke(internalState.velocity),
        TargetAnimation(Tween(spec, 0), internalState.valueState.value as Float, targetValue), internalState.lastFrameTime
    )
}

/** Each frame: mirrors the running copy into the animator's own state, and stops both at a bound. */
class FrameCallback(
    private val animator: Animator,
    private val endState: StateSnapshot,
    private val result: ReachedFlag,
    @Suppress("UNUSED_PARAMETER") variant: Byte
) {
    fun invoke() {
        val live = animator.internalState
        val value = endState.valueState.value
        live.valueState.value = value
        live.velocity = Vectors.copy(endState.velocity)
        live.lastFrameTime = endState.lastFrameTime
        live.finishedTime = endState.finishedTime
        live.isRunning = endState.isRunning
        val clamped = (value as Float).coerceIn(animator.lowerBound, animator.upperBound)
        if (clamped != value) {
            live.valueState.value = clamped
            endState.valueState.value = clamped
            endState.isRunning = false
            result.reached = true
        }
    }
}

/**
 * Plays one cycle of animation's tween on state, a step per frame of the context's FrameWaiter
 * (first at startTime when one is given), until the cycle ends or block stops it. The velocity is
 * taken over the last millisecond, as Compose does for tweens.
 */
suspend fun runAnimation(state: StateSnapshot, animation: TargetAnimation, startTime: Long, block: FrameCallback) {
    val clock = currentCoroutineContext()[Timer2.FrameClockKey]!!
    var start = startTime
    val step = { frameTime: Long ->
        if (start == Long.MIN_VALUE) start = frameTime
        val playTime = frameTime - start
        val finished = playTime >= animation.spec.animation.durationMillis * 1_000_000L
        val value = if (finished) animation.targetValue else animation.valueAt(playTime)
        state.valueState.value = value
        state.velocity = AnimVector(floatArrayOf(
            if (finished) 0f else ((value as Float) - animation.valueAt((playTime - 1_000_000L).coerceAtLeast(0)) as Float) * 1000f
        ))
        state.lastFrameTime = frameTime
        if (finished) {
            state.finishedTime = frameTime
            state.isRunning = false
        }
        block.invoke()
    }
    state.isRunning = true
    if (startTime != Long.MIN_VALUE) step(startTime)
    while (state.isRunning) clock.awaitFrame(step)
}
