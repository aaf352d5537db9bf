// Stand-in for Compose's Updater under the name BoardRenderer calls it by; see Solver.set.
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(BinaryFunction setter, GroupComposer composer, Object value) {
        Solver.set(setter, composer, value);
    }

    public static void endNode(GroupComposer composer) {
        Solver.finishKeyHash(composer);
    }
}
