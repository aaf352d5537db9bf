// Stand-in for Compose's DrawTransform under the name Updater reads it by; see DrawTransform.
package unnamed;

public abstract class Matrix {
    // Rotates later drawing by degrees around the packed pivot offset.
    public abstract void rotate(float degrees, long pivot);
}
