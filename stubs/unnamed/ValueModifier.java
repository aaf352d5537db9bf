// Stand-in for a Compose modifier element that only carries a value for its node.
package unnamed;

public final class ValueModifier implements UiModifier {
    public final Object value;

    public ValueModifier(Object value) {
        this.value = value;
    }
}
