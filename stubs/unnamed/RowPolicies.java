// Stand-in for Compose's rowMeasurePolicy.
package unnamed;

public final class RowPolicies {
    private RowPolicies() {
    }

    /**
     * Ignores composer and changed; nothing is remembered.
     */
    public static RowPolicy rowMeasurePolicy(RowArrangement arrangement, VerticalAlign align, GroupComposer composer, int changed) {
        return new RowPolicy(arrangement, align.gravity, false);
    }
}
