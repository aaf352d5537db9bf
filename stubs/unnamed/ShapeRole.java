// Stand-in for Material 3's ShapeKeyTokens.
package unnamed;

public enum ShapeRole {
    CornerFull
}
