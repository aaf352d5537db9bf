// Stand-in for the frame's standard stroke width in dp (SwitchFunction variant 8).
package unnamed;

public final class Sizes {
    public static final float STANDARD = 4.0F;

    private Sizes() {
    }
}
