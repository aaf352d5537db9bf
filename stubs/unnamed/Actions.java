// Stand-in for Compose's dispatch of a pending action (DatabaseBuilderTask kind 1).
package unnamed;

public final class Actions {
    /** Semantics key of a scroll-by-offset action. */
    public static final String offsetAction = "ScrollByOffset";

    private Actions() {
    }

    public static void dispatch(Action action) {
        action.run();
    }
}
