// Stand-in for Compose's AnimationScope as a frame callback sees it: the animated value, its
// velocity and converter, whether it runs, and how to cancel it.
package unnamed;

public final class FrameState {
    public final MutableValue value;
    public final VectorConverter converter;
    public final Object velocity;
    public final MutableValue running;
    public final Action onCancel;

    public FrameState(MutableValue value, VectorConverter converter, Object velocity, MutableValue running, Action onCancel) {
        this.value = value;
        this.converter = converter;
        this.velocity = velocity;
        this.running = running;
        this.onCancel = onCancel;
    }
}
