// Stand-in for Compose's ScrollState: the scroll position in pixels, saved as an Integer.
package unnamed;

public final class ScrollState {
    public static final MappedFlow SAVER = new MappedFlow(new Step() {
        @Override
        public Object invoke(Object state) {
            return ((ScrollState) state).value;
        }
    }, new Step() {
        @Override
        public Object invoke(Object saved) {
            return new ScrollState((Integer) saved);
        }
    });

    public int value;
    public final Interactions interactions = new Interactions();

    public ScrollState(int value) {
        this.value = value;
    }
}
