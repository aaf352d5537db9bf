// Stand-in for Compose's RowScope.weight(1f).
package unnamed;

public final class RowScopeHelpers {
    private RowScopeHelpers() {
    }

    public static UiModifier fillWeight() {
        return new WeightModifier(1f);
    }
}
