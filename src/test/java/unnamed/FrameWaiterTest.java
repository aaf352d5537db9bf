/*
 * Checks that FrameWaiter resumes a waiting coroutine with a frame time taken from a
 * Choreographer, a FrameTrigger callback or another FrameWaiter, passed through the given
 * transform. The second test uses a FrameWaiter as coroutine context so Animator.animateTo
 * advances on its frames, once until the target and once until an upper bound stops it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Choreographer;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameWaiterTest {
    private static long frameOf(FrameWaiter waiter) throws InterruptedException {
        // Blocks the test thread until one frame arrives; the identity transform makes the result
        // the frame time itself, boxed as a Long.
        return (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> waiter.awaitFrame(t -> t, c));
    }

    @Test
    public void awaitFrameResumesWithEachSourcesFrameTime() throws InterruptedException {
        Choreographer choreographer = Choreographer.getInstance();
        FrameWaiter onChoreographer = new FrameWaiter(choreographer, new UiFrameDispatcher(choreographer));
        // The unconfined dispatcher starts the coroutine at once, so it is already waiting on the
        // Choreographer before the test posts its own callback.
        Deferred<?> frame = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, c) -> onChoreographer.awaitFrame(t -> t, c));
        long[] seen = new long[1];
        choreographer.postFrameCallback(t -> seen[0] = t);
        // Advancing the paused clock 50 ms makes the Choreographer deliver a frame, and both
        // waiters must receive the same frame time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(seen[0], frame.getCompleted());

        // The trigger sends 42 as soon as it is given the registry, so awaitFrame completes
        // without any looper work, including through a FrameWaiter that wraps this one.
        FrameWaiter onRegistry = new FrameWaiter((FrameTrigger) registry -> registry.sendFrame(42L));
        assertEquals(42L, frameOf(onRegistry));
        assertEquals(42L, frameOf(new FrameWaiter(onRegistry)));
    }

    @Test
    public void animateToRunsOverFramesToItsTargetOrItsBound() throws InterruptedException {
        long[] clock = {0L};
        // Each requested frame moves the shared clock forward 16 ms in nanoseconds and sends the
        // new time.
        FrameWaiter frames = new FrameWaiter((FrameTrigger) registry -> registry.sendFrame(clock[0] += 16_000_000L));
        Animator free = new Animator(0f);
        AnimResult finished = (AnimResult) BuildersKt.runBlocking(frames, (scope, c) -> free.animateTo(1f, new Keyframes(100), c));
        assertEquals(EndReason.Finished, finished.getEndReason());
        assertEquals(1f, free.getInternalState().getValueState().getValue());
        assertEquals(false, free.getRunning().getValue());
        // The test expects the animation to finish after exactly eight frames, leaving the clock
        // at 128 ms and the animator no longer running.
        assertEquals(8 * 16_000_000L, clock[0]);

        Animator bounded = new Animator(0f);
        // The bounded run reuses the same clock, continuing from 128 ms; the bound stops it at 0.5
        // with BoundReached instead of reaching 1.
        bounded.setUpperBound(0.5f);
        AnimResult stopped = (AnimResult) BuildersKt.runBlocking(frames, (scope, c) -> bounded.animateTo(1f, new Keyframes(100), c));
        assertEquals(EndReason.BoundReached, stopped.getEndReason());
        assertEquals(0.5f, stopped.getEndState().getValueState().getValue());
        assertEquals(0.5f, bounded.getInternalState().getValueState().getValue());
    }
}
