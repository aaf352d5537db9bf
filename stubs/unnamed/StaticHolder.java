// Stand-in for the holder of a shared paint (ComposeUtils.DefaultPaintHolder).
package unnamed;

public final class StaticHolder {
}
