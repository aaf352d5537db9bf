/*
 * Holds two values and compares them field by field through Equality.areEqual; only another
 * ValuePair or a subclass can be equal. hashCode counts null as 0 and computes first * 31 +
 * second, so hashes 2 and 5 give 67.
 */
package unnamed;

/**
 * An immutable pair with public fields.
 */
public class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ValuePair)) {
            return false;
        }
        ValuePair pair = (ValuePair) other;
        return Equality.areEqual(first, pair.first) && Equality.areEqual(second, pair.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
