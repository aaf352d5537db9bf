// Stand-in for Compose's Composer.Empty: what rememberedValue returns for a slot not yet written.
package unnamed;

public final class EmptyMarker extends Sentinel {
    @Override
    public String toString() {
        return "Empty";
    }
}
