// Stand-in for Compose's columnMeasurePolicy.
package unnamed;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static ColumnPolicy columnMeasurePolicy(RowArrangement arrangement, HorizontalAlign align, GroupComposer composer, int changed) {
        // A new policy on every call, where Compose remembers it.
        return new ColumnPolicy(arrangement, align.gravity);
    }
}
