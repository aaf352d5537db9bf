// Stand-in for Compose's Constraints value class; see ConstraintsUtils for the packing.
package unnamed;

public final class ConstraintsBox {
    public final long value;

    public ConstraintsBox(long value) {
        this.value = value;
    }
}
