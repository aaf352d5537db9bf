// Stand-in for Compose's InfiniteTransition: its animations, the start time of its frames, and
// whether it runs (running) or has a child to refresh (active). Updater kind 2 is its frame step.
package unnamed;

public class Sequence {
    public final SlotList buffer = new SlotList();
    public long startTime = Long.MIN_VALUE;
    public final MutableValue running = new MutableValue(false);
    public final MutableValue active = new MutableValue(false);
}
