// Stand-in for Kotlin's Ref.FloatRef: a float a lambda captures and changes.
package unnamed;

public final class FloatHolder implements java.io.Serializable {
    public float value;

    public FloatHolder(float value) {
        this.value = value;
    }
}
