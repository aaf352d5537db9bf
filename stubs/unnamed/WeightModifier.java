// Stand-in for Compose's RowScope/ColumnScope weight modifier.
package unnamed;

public final class WeightModifier implements UiModifier {
    public final float weight;

    /**
     * There is no check, unlike Compose's weight, which rejects a weight that is not above zero.
     */
    public WeightModifier(float weight) {
        this.weight = weight;
    }
}
