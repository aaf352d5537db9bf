// Stand-in for Compose's InfiniteTransition.TransitionAnimationState: an animation of a value
// that its transition (flags) plays from an offset of its play time.
package unnamed;

public class Animatable {
    public boolean dirty = true;
    public boolean finished;
    public long offset;
    public TargetAnimation animation;
    public final MutableValue value;
    public final Sequence flags;

    public Animatable(Sequence transition, Object initialValue, TargetAnimation animation) {
        this.flags = transition;
        this.value = new MutableValue(initialValue);
        this.animation = animation;
    }
}
