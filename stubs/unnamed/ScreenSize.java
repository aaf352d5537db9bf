// Stand-in for the window size in pixels and in dp, each packed in a long.
package unnamed;

public final class ScreenSize {
    public final long pixels;
    public final long dp;

    public ScreenSize(long pixels, long dp) {
        this.pixels = pixels;
        this.dp = dp;
    }
}
