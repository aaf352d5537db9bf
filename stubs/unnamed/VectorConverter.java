// Stand-in for Compose's TwoWayConverter: from a value to its animation vector and back.
package unnamed;

public final class VectorConverter {
    public final Step toVector;
    public final Step fromVector;

    public VectorConverter(Step toVector, Step fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
