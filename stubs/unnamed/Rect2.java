// Stand-in for Compose's Rect packed in a long, with its validity test.
package unnamed;

public final class Rect2 {
    public final long packed;

    public Rect2(long packed) {
        this.packed = packed;
    }

    public static boolean isInvalid(long packed) {
        return Float.isNaN(Float.intBitsToFloat((int) (packed >> 32))) || Float.isNaN(Float.intBitsToFloat((int) packed));
    }
}
