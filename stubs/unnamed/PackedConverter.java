// Stand-in for a converter of a packed rect (DatabaseBuilderTask kind 28).
package unnamed;

public interface PackedConverter {
    Object convert(long packed);
}
