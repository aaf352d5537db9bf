// Stand-in for Compose's packed-size helpers and kotlin's context combination.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class MiscHelpers {
    private MiscHelpers() {
    }

    static float first(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    static float second(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    static long packFloats(float first, float second) {
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
    }

    public static long toFloatSize(long intSize) {
        return packFloats((int) (intSize >> 32), (int) intSize);
    }

    public static long dpSize(int width, int height) {
        return packFloats(width, height);
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
