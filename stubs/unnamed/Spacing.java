// Stand-in for Compose's sp extension under the name the button labels call it by; see Units.
package unnamed;

public final class Spacing extends Units {
    private Spacing() {
    }

    public static long dp(int value) {
        return sp(value);
    }
}
