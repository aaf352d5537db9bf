// Stand-in for Compose's animateFloat state of an InfiniteTransition: a float from initial to
// target played by a repeatable spec; update takes new values (Compose's updateValues).
package unnamed;

public final class Slot extends Animatable {
    public Slot(Sequence transition, Float initial, Float target, Tween spec) {
        super(transition, initial, new TargetAnimation(spec, initial, target));
    }

    public void update(Float initial, Float target, Tween spec) {
        animation = new TargetAnimation(spec, initial, target);
        dirty = true;
        finished = false;
        flags.active.setValue(true);
    }
}
