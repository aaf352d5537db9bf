// Stand-in for Compose's Composer.Companion.Empty under the name BoardRenderer reads it by.
package unnamed;

public final class ComposerSentinels {
    public static final Sentinel EMPTY = Slots.EMPTY;

    private ComposerSentinels() {
    }
}
