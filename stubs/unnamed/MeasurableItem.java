// Stand-in for Compose's Measurable.
package unnamed;

public interface MeasurableItem {
    Placed measure(long constraints);
}
