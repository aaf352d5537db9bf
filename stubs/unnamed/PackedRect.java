// Stand-in for Compose's Rect packed in a long, with its validity test.
package unnamed;

public final class PackedRect {
    public final long packed;

    public PackedRect(long packed) {
        this.packed = packed;
    }

    public static boolean isInvalid(long packed) {
        return Float.isNaN(Float.intBitsToFloat((int) (packed >> 32))) || Float.isNaN(Float.intBitsToFloat((int) packed));
    }
}
