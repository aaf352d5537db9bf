// Stand-in for Compose's Color.Unspecified: the text keeps the colour its container gives it.
package unnamed;

public final class Clock {
    public static final long NOW = 16L;

    private Clock() {
    }
}
