// Stand-in for Compose's Color (androidx.compose.ui.graphics): a colour packed in a long,
// the sRGB ARGB value in the upper 32 bits, and the colour functions the app calls.
package unnamed;

public class ColorValue {
    public static final long BLACK = fromArgb(0xFF000000L);
    public static final long WHITE = fromArgb(0xFFFFFFFFL);
    // The shade of the frame's lower and right edges (SwitchFunction variant 8): Color.Black.
    public static final long BASE_COLOR = BLACK;
    public static final long TRANSPARENT = 0L;
    // Color.Unspecified: text in this colour keeps the colour its container gives it.
    public static final long UNSPECIFIED = 16L;

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long fromArgb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public static long fromArgbInt(int argb) {
        return fromArgb(argb);
    }

    public static long colorFromInt(int argb) {
        return fromArgb(argb);
    }

    public static long colorFromLong(long argb) {
        return fromArgb(argb);
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    // The colour with its alpha replaced, as Color.copy(alpha = ...).
    public static long withAlpha(float alpha, long color) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return fromArgb((long) a << 24 | toArgb(color) & 0xFFFFFFL);
    }

    // The colour in a colour space every device has: sRGB (space id 0).
    public static long toSupported(long color) {
        return color & ~63L;
    }

    public static long convert(long color, ColorSpaceIds space) {
        // Only the id bits change here; Compose's convert also recomputes the components for the
        // new space.
        return color & ~63L | space.id;
    }

    public static String formatFloat(float value) {
        return String.valueOf(value);
    }

    public static long of(float alpha, long color) {
        return withAlpha(alpha, color);
    }

    private static int channel(long color, int shift) {
        return toArgb(color) >>> shift & 0xFF;
    }

    public static long lerp(long start, long stop, float fraction) {
        long argb = 0;
        for (int shift = 24; shift >= 0; shift -= 8) {
            // Channels mix linearly in sRGB here, unlike Compose's Oklab lerp; black to white at
            // 0.5 gives 0x80 grey.
            int c = Math.round(channel(start, shift) + (channel(stop, shift) - channel(start, shift)) * fraction);
            argb |= (long) c << shift;
        }
        return fromArgb(argb);
    }

    // Source-over compositing of an ARGB colour onto another.
    public static long compositeOver(long fg, long bg) {
        float fa = channel(fg, 24) / 255f;
        float ba = channel(bg, 24) / 255f;
        float a = fa + ba * (1f - fa);
        long argb = (long) Math.round(a * 255f) << 24;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float c = a == 0f ? 0f : (channel(fg, shift) * fa + channel(bg, shift) * ba * (1f - fa)) / a;
            argb |= (long) Math.round(c) << shift;
        }
        return fromArgb(argb);
    }
}
