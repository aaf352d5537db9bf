package unnamed;

import java.util.List;

/**
 * The celebration's ornaments (Updater kind 1): palettes, a ring of lights and fireworks bursts.
 */
public final class Ornaments {
    /**
     * Opaque ARGB colours: the top byte FF is full alpha.
     */
    public static final List PALETTE_A = palette(0xFFFFD54FL, 0xFFFF8A65L, 0xFF81C784L, 0xFF64B5F6L, 0xFFBA68C8L);
    public static final List PALETTE_B = palette(0xFFFFE082L, 0xFFFFB300L, 0xFFFF7043L, 0xFFFFF8E1L, 0xFFE040FBL);
    public static final List PALETTE_C = palette(0xFF4FC3F7L, 0xFFAED581L, 0xFFFFD54FL, 0xFFF06292L, 0xFF9575CDL);

    private Ornaments() {
    }

    private static List palette(long... argbs) {
        ColorValue[] colors = new ColorValue[argbs.length];
        for (int i = 0; i < argbs.length; i++) {
            colors[i] = new ColorValue(ColorValue.fromArgb(argbs[i]));
        }
        return ListFactory.listOf(colors);
    }

    /** Lights at the outline's points (IntPair of width and height fractions), their colours running with time. */
    public static void drawRing(DrawScope scope, List outline, List palette, float time) {
        float width = Offset.x(scope.size());
        float height = Offset.y(scope.size());
        // The colours move on 8 places a second. At time 1.0, shift is 8, so with 5 colours light
        // 0 takes colour 3.
        int shift = (int) (time * 8f);
        for (int i = 0; i < outline.size(); i++) {
            IntPair point = (IntPair) outline.get(i);
            // The palette must not be empty, or the remainder divides by zero.
            long color = ((ColorValue) palette.get((i + shift) % palette.size())).value;
            // Each light's radius is 1.2% of the width.
            DrawTarget.drawCircle(scope, color, width * 0.012f, Offset.pack(((Number) point.first).floatValue() * width,
                    ((Number) point.second).floatValue() * height), null, 120);
        }
    }

    /**
     * A burst of count sparks from (x, y) as fractions of the size, launched at launch seconds and
     * again every period; the sparks fly out to radius (a fraction of the width) and fade.
     */
    public static void drawBurst(DrawScope scope, float x, float y, float launch, float period, float time, int count, List palette, float radius) {
        // Nothing is drawn before the first launch.
        if (time < launch) {
            return;
        }
        // This runs from 0 to 1 within each period. For example, launch 2, period 3 and time 6.5
        // give 1.5 / 3 = 0.5.
        float progress = (time - launch) % period / period;
        float width = Offset.x(scope.size());
        long center = Offset.pack(x * width, y * Offset.y(scope.size()));
        for (int i = 0; i < count; i++) {
            // The sparks are evenly spaced round the circle. With count 0 the loop never runs, so
            // there is no division by zero.
            double angle = i * 2 * Math.PI / count;
            float reach = progress * radius * width;
            // The alpha falls from 1 to 0 as the spark flies out.
            long color = ColorValue.of(1f - progress, ((ColorValue) palette.get(i % palette.size())).value);
            // The spark shrinks from 1.2% of the width (0.008 × 1.5) to 0.4% (0.008 × 0.5).
            DrawTarget.drawCircle(scope, color, width * 0.008f * (1.5f - progress),
                    Offset.plus(center, Offset.pack((float) Math.cos(angle) * reach, (float) Math.sin(angle) * reach)), null, 120);
        }
    }
}
