/*
 * Mutable holder grouping a state snapshot, a time value and a running flag.
 */
package unnamed;

public final class AnimationHolder extends AppHelpers {
   public StateSnapshot state;
   public long time;
   public boolean running;
}
