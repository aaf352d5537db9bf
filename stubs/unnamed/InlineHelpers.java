// Stand-in for Compose's inlined key-hash setter of a layout node.
package unnamed;

public final class InlineHelpers {
    private InlineHelpers() {
    }

    public static void setCompositeKeyHash(int keyHash, GroupComposer composer, BinaryFunction setter, GroupComposer target) {
        Solver.set(setter, target, keyHash);
        Solver.finishKeyHash(target);
    }
}
