// Stand-in for Compose's Column measure policy: a vertical LinearLayout; see RowPolicy.
package unnamed;

public final class ColumnPolicy extends RowPolicy {
    ColumnPolicy(RowArrangement arrangement, int gravity) {
        super(arrangement, gravity, true);
    }
}
