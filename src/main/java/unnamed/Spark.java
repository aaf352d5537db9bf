package unnamed;

/**
 * One spark of the celebration: its heading, how far it flies and its size as fractions of the
 * width, its palette colour and its spin in degrees per second.
 */
public final class Spark {
    public final double angle;
    public final float distance;
    public final float size;
    public final int colorIndex;
    public final float spin;

    /**
     * Distance and size are fractions of the width: a distance of 0.5 on a 400-pixel width is 200
     * pixels.
     */
    public Spark(double angle, float distance, float size, int colorIndex, float spin) {
        this.angle = angle;
        this.distance = distance;
        this.size = size;
        this.colorIndex = colorIndex;
        this.spin = spin;
    }
}
