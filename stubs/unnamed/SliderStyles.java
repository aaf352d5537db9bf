// Stand-in for Compose's SliderDefaults.colors.
package unnamed;

public final class SliderStyles {
    private SliderStyles() {
    }

    /**
     * The composer goes unused here, while Compose's version reads theme defaults through it.
     */
    public static SliderPalette colors(long thumb, long activeTrack, long inactiveTrack, GroupComposer composer) {
        return new SliderPalette(thumb, activeTrack, inactiveTrack);
    }
}
