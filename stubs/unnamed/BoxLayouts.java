// Stand-in for Compose's maybeCachedBoxMeasurePolicy.
package unnamed;

public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static Config policy(VerticalAlign alignment, boolean propagateMinConstraints) {
        // propagateMinConstraints is ignored here, though Compose's policy uses it.
        return new Config(alignment.gravity);
    }
}
