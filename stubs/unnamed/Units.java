// Stand-in for Compose's TextUnit: an sp value packed as its float bits with the sp type above.
package unnamed;

public class Units {
    public static long sp(int value) {
        return 1L << 32 | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }
}
