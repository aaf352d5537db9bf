/*
 * Holds three values of any type, set once in the constructor and read through public final
 * fields.
 */
package unnamed;

/**
 * An immutable triple with public fields.
 */
public final class IntTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public IntTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
