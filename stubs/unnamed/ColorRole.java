// Stand-in for Material 3's ColorSchemeKeyTokens: the colour roles the settings switch reads.
package unnamed;

public enum ColorRole {
    Surface,
    OnSurface,
    SurfaceContainerHighest,
    OnPrimaryContainer,
    Outline
}
