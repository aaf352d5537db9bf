/*
 * Paints one game board cell, a shaded bevelled body with a symbol chosen by the cell's type and
 * kind, into a draw scope. Every point, size and corner radius is packed into a long with the x
 * (or width) float bits in the upper 32 bits and the y (or height) float bits in the lower 32
 * bits, and is unpacked with Float.intBitsToFloat on each half. drawCell works out the body
 * rectangle inside the cell, has drawGemFacets paint the shared body, then layers the
 * type-specific marks on top using regularPolygon, starPath and fillQuad to build paths. The
 * shared static labelPaint is reconfigured on every tier-badge draw, so its text size and colour
 * are whatever the last call set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.valratro.dailyblocks.game.Cell;

import java.util.List;

/**
 * Draws a single board cell: a bevelled rounded body plus the symbol for its kind.
 * Offsets and sizes are packed longs (two floats), colours are packed colour longs.
 */
public abstract class GemRenderer {

    // -----------------------------------------------------------------------
    // Public entry point
    // -----------------------------------------------------------------------

    public static void drawCellDefault(DrawScope scope, Cell cell,
                                       long center, float cellPx,
                                       float alpha, boolean isSelected, int mask) {
        // Bit 8 of mask replaces the given alpha with 1f and bit 16 replaces isSelected with
        // false; other bits are ignored. For example mask = 24 draws fully opaque and unselected
        // whatever alpha and isSelected were passed, while mask = 0 forwards both unchanged.
        drawCell(scope, cell, center, cellPx,
                (mask & 8) != 0 ? 1f : alpha,
                (mask & 16) != 0 ? false : isSelected);
    }

    /**
     * Draws one cell whose top-left corner is the packed point center and whose side is cellPx
     * pixels, fading every layer by alpha; isSelected only changes the body colour of ordinal 1,
     * and kind picks the variant (colour, symbol, tier or direction) inside a type. The switch
     * runs on the type's ordinal, so reordering the constants of CellKind changes which drawing
     * each type gets.
     */
    public static final void drawCell(DrawScope scope, Cell cell,
                                      long center, float cellPx,
                                      float alpha, boolean isSelected) {
        // kind is read before the early return and feeds the floorMod, coerceIn and Direction
        // lookups below, so negative or large values are folded into range there rather than
        // rejected.
        int kind = cell.kind;
        // Only the ordinal of type is switched on below; the one name checked directly is ICE_GEM
        // inside the shared branch for ordinals 2 and 3.
        CellKind type = cell.type;

        // Nothing to draw for an empty cell (or fully transparent)
        if (type == CellKind.EMPTY || alpha <= 0f) return;

        // Gem body occupies 90% of the cell; keep a small inset
        float inset = cellPx * 0.05f;
        // Moves the cell's top-left corner by the inset on both axes to get the body's top-left
        // corner; with cellPx = 100 the inset is 5, so the body starts at center + (5, 5).
        long gemCenter = Offset.plus(center,
                (long) Float.floatToRawIntBits(inset) << 32 |
                        Float.floatToRawIntBits(inset) & 0xFFFFFFFFL);
        // The body loses one inset on each side, so with cellPx = 100 it is 90 by 90 and ends at
        // center + (95, 95).
        float gemSize = cellPx - inset * 2f;
        long gemSizeVec = (long) Float.floatToRawIntBits(gemSize) << 32 |
                Float.floatToRawIntBits(gemSize) & 0xFFFFFFFFL;
        // The corner radius scales with the whole cell, not the shrunken body: cellPx = 100 gives
        // radius 15 on a 90 pixel body, the same packed value for x and y radii.
        float corner = cellPx * 0.15f;
        long corners = (long) Float.floatToRawIntBits(corner) << 32 |
                Float.floatToRawIntBits(corner) & 0xFFFFFFFFL;

        // ----------------------------------------------------------------
        // Body and symbol by CellKind
        // ----------------------------------------------------------------
        switch (type.ordinal()) {
            // Ordinal 0 paints nothing at all, not even the body.
            case 0:
                break;

            // Ordinal 1 is the only case whose body colour depends on isSelected; it then strokes
            // three faint curved lines over the body.
            case 1: {
                drawGemFacets(scope, gemCenter, gemSizeVec, corners,
                        ColorConst.fromArgb(isSelected ? 4294296856L : 4293311612L), alpha);

                // Three wavy lines across the body, alternating their bend
                int line = 0;
                // The three entries are fractions of the body height where each line sits; line
                // counts the iterations so that even lines bow down by 5% of the height and odd
                // lines bow up.
                for (Object item : ListFactory.listOf(new Float[]{0.30f, 0.50f, 0.72f})) {
                    float t = ((Number) item).floatValue();
                    PathBuilder pb = PathBuilderFactory.create();
                    // The body size and top-left corner are unpacked here; the upper half of each
                    // long is the x or width and the lower half is the y or height.
                    final float pw = Float.intBitsToFloat((int)(gemSizeVec >> 32));
                    final float ph = Float.intBitsToFloat((int)(gemSizeVec & 0xFFFFFFFFL));
                    final float cx = Float.intBitsToFloat((int)(gemCenter >> 32));
                    final float cy = Float.intBitsToFloat((int)(gemCenter & 0xFFFFFFFFL));
                    // Each line starts 12% in from the left edge; with a 90 pixel body and t =
                    // 0.30 it starts at (10.8, 27) relative to the body corner.
                    pb.moveTo(cx + pw * 0.12f, cy + ph * t);
                    // The control point sits at mid-width, shifted by ±0.05 of the height, and the
                    // end point mirrors the start 12% in from the right; for t = 0.30 on the first
                    // line the control y is 0.35 × 90 = 31.5 while both ends stay at 27.
                    pb.path.quadTo(
                            cx + pw * 0.50f, cy + ph * (t + (line % 2 == 0 ? 0.05f : -0.05f)),
                            cx + pw * 0.88f, cy + ph * t
                    );
                    // The stroke is 2.5% of the cell wide and the colour keeps only 16% of the
                    // cell alpha, so the lines read as a faint texture over the body.
                    DrawScope.drawPath(scope, pb,
                            ColorValue.withAlpha(alpha * 0.16f, ColorConst.fromArgb(4287257122L)),
                            new StrokeStyle(cellPx * 0.025f), 52);
                    line++;
                }
                break;
            }

            // Ordinals 2 and 3 share the coloured body, sheen and symbol; only ICE_GEM then adds a
            // frosted shell on top.
            case 2:
            case 3: {
                // Gem colour picked from the cell's kind
                drawGemFacets(scope, gemCenter, gemSizeVec, corners,
                        ((ColorValue) gemColors.get(Math.floorMod(kind - 1, gemColors.size()))).value, alpha);

                // The unpacked body size and corner are reused by the sheen, symbol and ice shell
                // below.
                final float pw = Float.intBitsToFloat((int)(gemSizeVec >> 32));
                final float ph = Float.intBitsToFloat((int)(gemSizeVec & 0xFFFFFFFFL));
                final float cx = Float.intBitsToFloat((int)(gemCenter >> 32));
                final float cy = Float.intBitsToFloat((int)(gemCenter & 0xFFFFFFFFL));

                // Glossy sheen triangle in the top-left corner
                PathBuilder sheen = PathBuilderFactory.create();
                // The sheen is a right triangle with its right angle 10% in from the body's
                // top-left corner and legs reaching 62% of the width and height.
                sheen.moveTo(cx + pw * 0.1f, cy + ph * 0.1f);
                sheen.lineTo(cx + pw * 0.62f, cy + ph * 0.1f);
                sheen.lineTo(cx + pw * 0.1f, cy + ph * 0.62f);
                sheen.close();
                // The sheen is white at 22% of the cell alpha with no stroke style, so it is
                // filled.
                DrawScope.drawPath(scope, sheen,
                        ColorValue.withAlpha(alpha * 0.22f, ColorValue.WHITE), null, 60);

                // Symbol in the middle, with a drop shadow; its shape follows the kind
                long symbolCenter = Offset.plus(gemCenter,
                        (long) Float.floatToRawIntBits(pw / 2.0f) << 32 |
                                Float.floatToRawIntBits(ph / 2.0f) & 0xFFFFFFFFL);
                // The symbol radius is 27% of the body width, e.g. 24.3 for a 90 pixel body; the
                // triangle, square, star and hexagon enlarge it slightly so their visual weight is
                // close to the circle's.
                final float symbolR = pw * 0.27f;
                long shadowColor = ColorValue.withAlpha(alpha * 0.30f, ColorValue.BLACK);
                long symbolColor = ColorValue.withAlpha(0.92f * alpha, ColorValue.WHITE);
                // The shadow is shifted right by 9% and down by 12% of the symbol radius, about
                // (2.2, 2.9) for radius 24.3; the shadow is always drawn before the symbol so the
                // symbol covers all but that fringe.
                long shadowOffset = (long) Float.floatToRawIntBits(0.09f * symbolR) << 32 |
                        Float.floatToRawIntBits(0.12f * symbolR) & 0xFFFFFFFFL;
                // The shape uses the same kind - 1 folded modulo 5 as the gem colour index, and
                // gemColors holds five entries, so each colour keeps one shape; kind 1 gives shape
                // 0 and kind 0 or -4 gives shape 4.
                int shape = Math.floorMod(kind - 1, 5);
                // Shape 0 is a circle of the plain symbol radius centred on the body.
                if (shape == 0) {
                    DrawScope.drawCircle(scope, shadowColor, symbolR,
                            Offset.plus(symbolCenter, shadowOffset), null, 120);
                    DrawScope.drawCircle(scope, symbolColor, symbolR, symbolCenter, null, 120);
                } else if (shape == 1) {
                    // Shape 1 is a triangle with its first vertex straight up (start angle -π/2),
                    // so with y growing downwards the other two vertices sit lower right and lower
                    // left.
                    long shadowCenter = Offset.plus(symbolCenter, shadowOffset);
                    float r = symbolR * 1.1f;
                    DrawScope.drawPath(scope, regularPolygon(shadowCenter, r, 3, -Math.PI / 2),
                            shadowColor, null, 60);
                    DrawScope.drawPath(scope, regularPolygon(symbolCenter, r, 3, -Math.PI / 2),
                            symbolColor, null, 60);
                } else if (shape == 2) {
                    // Shape 2 is a four-sided polygon also started at -π/2, so its vertices point
                    // up, right, down and left rather than forming an axis-aligned square.
                    long shadowCenter = Offset.plus(symbolCenter, shadowOffset);
                    float r = symbolR * 1.15f;
                    DrawScope.drawPath(scope, regularPolygon(shadowCenter, r, 4, -Math.PI / 2),
                            shadowColor, null, 60);
                    DrawScope.drawPath(scope, regularPolygon(symbolCenter, r, 4, -Math.PI / 2),
                            symbolColor, null, 60);
                } else if (shape == 3) {
                    // Shape 3 is the five-point star; note starPath takes the radius before the
                    // centre, unlike regularPolygon.
                    long shadowCenter = Offset.plus(symbolCenter, shadowOffset);
                    final float rIn = 1.15f * symbolR;
                    DrawScope.drawPath(scope, starPath(rIn, shadowCenter), shadowColor, null, 60);
                    DrawScope.drawPath(scope, starPath(rIn, symbolCenter), symbolColor, null, 60);
                } else {
                    // Every remaining shape value (4) is a hexagon started at angle 0, which puts
                    // vertices at the far left and right and flat edges top and bottom.
                    long shadowCenter = Offset.plus(symbolCenter, shadowOffset);
                    float r = symbolR * 1.05f;
                    DrawScope.drawPath(scope, regularPolygon(shadowCenter, r, 6, 0.0),
                            shadowColor, null, 60);
                    DrawScope.drawPath(scope, regularPolygon(symbolCenter, r, 6, 0.0),
                            symbolColor, null, 60);
                }

                // The ice layers are painted after the symbol, so the semi-transparent shell tints
                // both the gem and its symbol.
                if (type == CellKind.ICE_GEM) {
                    // Frosted shell with an outline and two crack lines
                    List ice = ListFactory.listOf(new ColorValue[]{
                            new ColorValue(ColorConst.fromArgb(3439329279L)),
                            new ColorValue(ColorConst.fromArgbInt(2009983999)),
                            new ColorValue(ColorConst.fromArgb(2867394303L))});
                    // The shell gradient runs from the body's top-left corner to its bottom-right
                    // corner through the three stops in order.
                    GradientBrush shellBrush = new GradientBrush(ice,
                            gemCenter,
                            Offset.plus(gemCenter,
                                    (long) Float.floatToRawIntBits(pw) << 32 |
                                            Float.floatToRawIntBits(ph) & 0xFFFFFFFFL));
                    // The shell fills exactly the body's rounded rectangle using the cell alpha.
                    DrawScope.drawRoundRectBrush(scope, shellBrush, gemCenter, gemSizeVec, corners,
                            alpha, null, 224);

                    // Shell outline
                    DrawScope.drawRoundRect(scope,
                            ColorValue.withAlpha(alpha, ColorConst.fromArgb(4293589247L)),
                            gemCenter, gemSizeVec, corners, new StrokeStyle(cellPx * 0.04f), 224);

                    // Cracks
                    long crackColor = ColorValue.withAlpha(alpha * 0.95f, ColorValue.WHITE);
                    // The two cracks share the body midpoint: the first runs from (20%, 85%) of
                    // the body up to its centre, and the second continues from the centre to (80%,
                    // 62%), slightly thinner.
                    scope.drawLine(crackColor,
                            Offset.plus(gemCenter,
                                    (long) Float.floatToRawIntBits(pw * 0.20f) << 32 |
                                            Float.floatToRawIntBits(ph * 0.85f) & 0xFFFFFFFFL),
                            Offset.plus(gemCenter,
                                    (long) Float.floatToRawIntBits(pw * 0.50f) << 32 |
                                            Float.floatToRawIntBits(ph * 0.50f) & 0xFFFFFFFFL),
                            cellPx * 0.03f);
                    // Second crack segment, 2.5% of the cell wide against 3% for the first.
                    scope.drawLine(crackColor,
                            Offset.plus(gemCenter,
                                    (long) Float.floatToRawIntBits(pw * 0.50f) << 32 |
                                            Float.floatToRawIntBits(ph * 0.50f) & 0xFFFFFFFFL),
                            Offset.plus(gemCenter,
                                    (long) Float.floatToRawIntBits(pw * 0.80f) << 32 |
                                            Float.floatToRawIntBits(ph * 0.62f) & 0xFFFFFFFFL),
                            cellPx * 0.025f);
                    return;
                }
                break;
            }

            case 4: {
                // Plain block: body only
                drawGemFacets(scope, gemCenter, gemSizeVec, corners, ColorConst.fromArgb(4287468699L), alpha);
                return;
            }

            case 5: {
                // Ordinal 5 draws a dark sphere with a cap, a fuse and a two-tone spark over a
                // fixed-colour body; every size below is a multiple of tipR.
                drawGemFacets(scope, gemCenter, gemSizeVec, corners, ColorConst.fromArgb(4292900398L), alpha);

                // Dark sphere with a cap, a curved fuse and a glowing tip
                final float pw = Float.intBitsToFloat((int)(gemSizeVec >> 32));
                final float ph = Float.intBitsToFloat((int)(gemSizeVec & 0xFFFFFFFFL));
                // The sphere centre sits at mid-width and 58% down the body, a little below the
                // middle to leave room for the cap and fuse above.
                long tipCenter = Offset.plus(gemCenter,
                        (long) Float.floatToRawIntBits(pw * 0.50f) << 32 |
                                Float.floatToRawIntBits(ph * 0.58f) & 0xFFFFFFFFL);
                // tipR is 31% of the body width, e.g. 27.9 for a 90 pixel body.
                final float tipR = pw * 0.31f;

                List pearlStops = ListFactory.listOf(new ColorValue[]{
                        new ColorValue(ColorConst.fromArgb(4285165430L)),
                        new ColorValue(ColorConst.fromArgb(4280493611L)),
                        new ColorValue(ColorConst.fromArgb(4279111442L))});
                // The radial gradient's centre is shifted up and left of the sphere centre by
                // (0.35, 0.40) × tipR, so the first stop lands on the upper-left and the surface
                // looks lit from there.
                long gradientCenter = Offset.minus(tipCenter,
                        (long) Float.floatToRawIntBits(0.35f * tipR) << 32 |
                                Float.floatToRawIntBits(0.40f * tipR) & 0xFFFFFFFFL);
                final float gradientR = tipR * 1.5f;
                // The gradient radius is 1.5 × tipR, larger than the sphere itself, so the last
                // stop is reached only past the sphere's lower right rim.
                scope.drawCircleBrush(new RadialBrush(pearlStops, gradientCenter, gradientR),
                        tipR, tipCenter, alpha);

                // Specular dot
                DrawScope.drawCircle(scope,
                        ColorValue.withAlpha(alpha * 0.55f, ColorValue.WHITE),
                        tipR * 0.16f,
                        Offset.minus(tipCenter,
                                (long) Float.floatToRawIntBits(0.38f * tipR) << 32 |
                                        Float.floatToRawIntBits(0.42f * tipR) & 0xFFFFFFFFL),
                        null, 120);

                // Cap on top of the sphere
                final float negR = -tipR;
                final float capCorner = tipR * 0.1f;
                // The cap is 0.44 × tipR wide and 0.34 × tipR tall with its top-left at (-0.22,
                // -1.12) × tipR from the centre, so it is horizontally centred and spans y from
                // -1.12 to -0.78 tipR, straddling the sphere's top edge at -tipR.
                DrawScope.drawRoundRect(scope,
                        ColorValue.withAlpha(alpha, ColorConst.fromArgb(4281546299L)),
                        Offset.plus(tipCenter,
                                (long) Float.floatToRawIntBits(0.22f * negR) << 32 |
                                        Float.floatToRawIntBits(1.12f * negR) & 0xFFFFFFFFL),
                        (long) Float.floatToRawIntBits(0.44f * tipR) << 32 |
                                Float.floatToRawIntBits(tipR * 0.34f) & 0xFFFFFFFFL,
                        (long) Float.floatToRawIntBits(capCorner) << 32 |
                                Float.floatToRawIntBits(capCorner) & 0xFFFFFFFFL,
                        null, 240);

                // Curved fuse
                final float cx = Float.intBitsToFloat((int)(tipCenter >> 32));
                final float cy = Float.intBitsToFloat((int)(tipCenter & 0xFFFFFFFFL));
                final float sparkR = tipR * 0.2f;
                PathBuilder fuse = PathBuilderFactory.create();
                // The fuse starts at -1.1 tipR, inside the cap, so its base is hidden under the
                // cap rather than floating above it.
                fuse.moveTo(cx, cy - tipR * 1.1f);
                // The curve bends through a control point at (0.2, -1.5) × tipR, reusing gradientR
                // as the 1.5 × tipR offset, and ends at (0.55, -1.4) × tipR.
                fuse.path.quadTo(cx + sparkR, cy - gradientR, 0.55f * tipR + cx, cy - 1.4f * tipR);
                DrawScope.drawPath(scope, fuse,
                        ColorValue.withAlpha(alpha, ColorConst.fromArgb(4285221419L)),
                        new StrokeStyle(cellPx * 0.035f), 52);

                // Spark at the fuse end
                long sparkCenter = Offset.plus(tipCenter,
                        (long) Float.floatToRawIntBits(tipR * 0.58f) << 32 |
                                Float.floatToRawIntBits(negR * 1.42f) & 0xFFFFFFFFL);
                // The spark is centred at (0.58, -1.42) × tipR, just past the fuse end at (0.55,
                // -1.4), with radius 0.2 × tipR.
                DrawScope.drawCircle(scope,
                        ColorValue.withAlpha(alpha, ColorConst.fromArgb(4294956362L)),
                        sparkR, sparkCenter, null, 120);
                // A smaller core of radius 0.11 × tipR at 80% of the cell alpha is painted over
                // the same centre, giving the spark two rings.
                DrawScope.drawCircle(scope,
                        ColorValue.withAlpha(alpha * 0.8f, ColorConst.fromArgb(4294924066L)),
                        tipR * 0.11f, sparkCenter, null, 120);
                return;
            }

            case 6: {
                // Tier badge: gradient plate with the tier number
                int tier = MathUtils.coerceIn(kind, 1, 3);
                // tier has been clamped to 1..3 from kind, so kind 0 reads the first colour and
                // kind 7 the third, and the lookup into the three tierColors entries stays in
                // range.
                ColorValue tierColorValue = (ColorValue) tierColors.get(tier - 1);
                long tierColor = tierColorValue.value;
                drawGemFacets(scope, gemCenter, gemSizeVec, corners, ColorConst.fromArgb(4282336848L), alpha);

                final float pw = Float.intBitsToFloat((int)(gemSizeVec >> 32));
                final float ph = Float.intBitsToFloat((int)(gemSizeVec & 0xFFFFFFFFL));
                // The badge is inset 15% of the body width on every side; with a 90 pixel body
                // that is 13.5, leaving a 63 by 63 plate.
                final float badgeInset = pw * 0.15f;
                long badgeTopLeft = Offset.plus(gemCenter,
                        (long) Float.floatToRawIntBits(badgeInset) << 32 |
                                Float.floatToRawIntBits(badgeInset) & 0xFFFFFFFFL);
                final float badgeInset2 = badgeInset * 2.0f;
                // Both dimensions subtract the same inset taken from the width, so a non-square
                // body would get unequal vertical margins.
                long badgeSize = (long) Float.floatToRawIntBits(pw - badgeInset2) << 32 |
                        Float.floatToRawIntBits(ph - badgeInset2) & 0xFFFFFFFFL;

                // The stops run from the tier colour lightened 22% toward white, through the tier
                // colour itself, to it darkened 20% toward black.
                List badgeStops = ListFactory.listOf(new ColorValue[]{
                        new ColorValue(ColorConst.lerp(tierColor, ColorValue.WHITE, 0.22f)),
                        tierColorValue,
                        new ColorValue(ColorConst.lerp(tierColor, ColorValue.BLACK, 0.20f))});
                // The gradient end is the badge's bottom-right corner, top-left plus badge size,
                // so the shading runs diagonally across the plate.
                long badgeEnd = Offset.plus(badgeTopLeft,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat((int)(badgeSize >> 32))) << 32 |
                                Float.floatToRawIntBits(Float.intBitsToFloat((int)(badgeSize & 0xFFFFFFFFL))) & 0xFFFFFFFFL);
                final float badgeCorner = cellPx * 0.07f;
                // The badge corner radius is 7% of the whole cell, independent of the body's own
                // corner radius.
                DrawScope.drawRoundRectBrush(scope, new GradientBrush(badgeStops, badgeTopLeft, badgeEnd),
                        badgeTopLeft, badgeSize,
                        (long) Float.floatToRawIntBits(badgeCorner) << 32 |
                                Float.floatToRawIntBits(badgeCorner) & 0xFFFFFFFFL,
                        alpha, null, 224);

                // Tier number with a soft shadow
                String label = String.valueOf(tier);
                long textCenter = Offset.plus(gemCenter,
                        (long) Float.floatToRawIntBits(pw / 2.0f) << 32 |
                                Float.floatToRawIntBits(ph / 2.0f) & 0xFFFFFFFFL);
                // Text size is half the body height, e.g. 45 for a 90 pixel body.
                final float textSize = ph * 0.5f;
                // Tier 1 uses a fixed non-white label colour; tiers 2 and 3 use white.
                long textColor = tier == 1 ? ColorConst.fromArgb(4284095768L) : ColorValue.WHITE;
                // The label is drawn straight onto the platform Canvas behind the draw scope,
                // using the shared labelPaint.
                Canvas canvas = CanvasBridge.nativeCanvas(scope.getDrawContext().getCanvas());
                // labelPaint is static and shared, so the size and colour set here stay on it
                // after this call returns.
                Paint paint = labelPaint;
                paint.setTextSize(textSize);
                // labelPaint centres text horizontally only; pushing the baseline down by 0.36 of
                // the text size brings the digit roughly to the body's vertical middle, e.g. cy +
                // 16.2 for text size 45.
                float baseline = 0.36f * textSize + Float.intBitsToFloat((int)(textCenter & 0xFFFFFFFFL));
                paint.setColor(ColorConst.toArgb(ColorValue.withAlpha(alpha * 0.35f, ColorValue.BLACK)));
                float textX = Float.intBitsToFloat((int)(textCenter >> 32));
                // The shadow copy is offset by (0.04, 0.05) × text size, about (1.8, 2.25) at size
                // 45, and drawn in black at 35% of the cell alpha before the real label covers it.
                canvas.drawText(label, 0.04f * textSize + textX, textSize * 0.05f + baseline, paint);
                // The colour must be reset after the shadow pass, otherwise the label would be
                // painted in the shadow's translucent black.
                paint.setColor(ColorConst.toArgb(ColorValue.withAlpha(alpha, textColor)));
                canvas.drawText(label, textX, baseline, paint);
                return;
            }

            case 7: {
                drawGemFacets(scope, gemCenter, gemSizeVec, corners, ColorConst.fromArgb(4282294212L), alpha);

                // Hub with four arrows pointing outwards; shadow layer first, then the white layer
                IntPair[] layers = new IntPair[2];
                final float pw = Float.intBitsToFloat((int)(gemSizeVec >> 32));
                final float ph = Float.intBitsToFloat((int)(gemSizeVec & 0xFFFFFFFFL));
                // The hub centre is the body's midpoint, found from its top-left corner plus half
                // its size.
                long hubCenter = Offset.plus(gemCenter,
                        (long) Float.floatToRawIntBits(pw / 2.0f) << 32 |
                                Float.floatToRawIntBits(ph / 2.0f) & 0xFFFFFFFFL);
                // bulletL is the arrow length from the hub to each tip, 34% of the body width,
                // e.g. 30.6 for a 90 pixel body.
                final float bulletL = pw * 0.34f;
                long shadowColor = ColorValue.withAlpha(alpha * 0.30f, ColorValue.BLACK);
                long mainColor = ColorValue.withAlpha(alpha * 0.95f, ColorValue.WHITE);
                // Each layer pairs a colour with an offset; the shadow layer is moved (0.07, 0.10)
                // × bulletL right and down and is listed first so the white layer is painted over
                // it.
                layers[0] = new IntPair(new ColorValue(shadowColor),
                        new Offset((long) Float.floatToRawIntBits(0.07f * bulletL) << 32 |
                                Float.floatToRawIntBits(bulletL * 0.10f) & 0xFFFFFFFFL));
                layers[1] = new IntPair(new ColorValue(mainColor), new Offset(0L));
                // Each layer paints a hub dot, then for every direction an arrow head and a shaft
                // from the hub to halfway along the arrow, 0.16 × bulletL wide.
                for (IntPair o : (List<IntPair>) ListFactory.listOf(layers)) {
                    long color = ((ColorValue) o.first).value;
                    long hub = Offset.plus(hubCenter, ((Offset) o.second).packedValue);
                    // drawOval takes the top-left corner and size, so shifting the hub by its
                    // radius and using its diameter on both axes gives a circle of radius 0.14 ×
                    // bulletL centred on the hub.
                    final float hubR = 0.14f * bulletL;
                    final float hubD = 0.28f * bulletL;
                    DrawScope.drawOval(scope, color,
                            Offset.minus(hub,
                                    (long) Float.floatToRawIntBits(hubR) << 32 |
                                            Float.floatToRawIntBits(hubR) & 0xFFFFFFFFL),
                            (long) Float.floatToRawIntBits(hubD) << 32 |
                                    Float.floatToRawIntBits(hubD) & 0xFFFFFFFFL,
                            120);
                    // The angles are 0, π/2, π and 3π/2; with y growing downwards they point
                    // right, down, left and up.
                    for (Number number : (List<Number>) ListFactory.listOf(new Double[]{0.0, 1.5707963267948966,
                            3.141592653589793, 4.71238898038469})) {
                        double angle = number.doubleValue();
                        float cos = (float) Math.cos(angle);
                        float sin = (float) Math.sin(angle);
                        float dirX = cos * bulletL;
                        float dirY = sin * bulletL;
                        // The arrow tip lies bulletL from the hub along the direction and the
                        // head's base 45% of the way out.
                        long tipT = Offset.plus(hub,
                                (long) Float.floatToRawIntBits(dirX) << 32 |
                                        Float.floatToRawIntBits(dirY) & 0xFFFFFFFFL);
                        // For angle 0 and bulletL = 30.6 the tip is hub + (30.6, 0) and the base
                        // hub + (13.77, 0).
                        long base = Offset.plus(hub,
                                (long) Float.floatToRawIntBits(dirX * 0.45f) << 32 |
                                        Float.floatToRawIntBits(0.45f * dirY) & 0xFFFFFFFFL);
                        // Half-width of the arrow head, perpendicular to its direction
                        long side = Offset.times(bulletL * 0.3f,
                                (long) Float.floatToRawIntBits(-sin) << 32 |
                                        Float.floatToRawIntBits(cos) & 0xFFFFFFFFL);
                        // The head is a triangle from the tip to the base point pushed out to
                        // either side; for angle 0, side is (0, 0.3 × bulletL), giving corners
                        // (0.45L, ±0.3L) around the tip (L, 0).
                        PathBuilder tip = PathBuilderFactory.create();
                        tip.moveTo(Float.intBitsToFloat((int)(tipT >> 32)),
                                Float.intBitsToFloat((int)(tipT & 0xFFFFFFFFL)));
                        float baseX = Float.intBitsToFloat((int)(base >> 32));
                        float baseY = Float.intBitsToFloat((int)(base & 0xFFFFFFFFL));
                        float sideX = Float.intBitsToFloat((int)(side >> 32));
                        float sideY = Float.intBitsToFloat((int)(side & 0xFFFFFFFFL));
                        tip.lineTo(sideX + baseX, sideY + baseY);
                        tip.lineTo(baseX - sideX, baseY - sideY);
                        tip.close();
                        DrawScope.drawPath(scope, tip, color, null, 60);

                        // The shaft ends at half the arrow length, past the head's base at 45%, so
                        // it meets the head without a gap.
                        scope.drawLine(color, hub,
                                Offset.plus(hub,
                                        (long) Float.floatToRawIntBits(dirX * 0.5f) << 32 |
                                                Float.floatToRawIntBits(dirY * 0.5f) & 0xFFFFFFFFL),
                                bulletL * 0.16f);
                    }
                }
                break;
            }

            case 8: {
                // Ordinal 8 draws a shaded disc with one arrow whose direction comes from the
                // kind, over a fixed-colour body.
                drawGemFacets(scope, gemCenter, gemSizeVec, corners, ColorConst.fromArgb(4283787645L), alpha);

                // Shaded disc with one arrow whose direction comes from the kind
                IntPair[] layers = new IntPair[2];
                final float pw = Float.intBitsToFloat((int)(gemSizeVec >> 32));
                final float ph = Float.intBitsToFloat((int)(gemSizeVec & 0xFFFFFFFFL));
                // The disc and arrow are centred on the body's midpoint.
                long discCenter = Offset.plus(gemCenter,
                        (long) Float.floatToRawIntBits(pw / 2.0f) << 32 |
                                Float.floatToRawIntBits(ph / 2.0f) & 0xFFFFFFFFL);
                // The disc radius is 30% of the body width, e.g. 27 for a 90 pixel body.
                final float discR = pw * 0.3f;
                List discStops = ListFactory.listOf(new ColorValue[]{
                        new ColorValue(ColorConst.fromArgb(4293455603L)),
                        new ColorValue(ColorConst.fromArgb(4288325813L)),
                        new ColorValue(ColorConst.fromArgb(4283062116L))});
                // As on the bomb sphere, the gradient centre is shifted up-left by (0.35, 0.4) ×
                // radius, here with a 1.7 × radius gradient reach.
                long gradientCenter = Offset.minus(discCenter,
                        (long) Float.floatToRawIntBits(discR * 0.35f) << 32 |
                                Float.floatToRawIntBits(discR * 0.4f) & 0xFFFFFFFFL);
                scope.drawCircleBrush(new RadialBrush(discStops, gradientCenter, 1.7f * discR),
                        discR, discCenter, alpha);

                // kind is clamped to 0..3 before indexing Direction.values(), so it assumes at
                // least four constants; kind -1 picks the first and kind 9 the fourth.
                Direction direction = Direction.values()[MathUtils.coerceIn(kind, 0, 3)];
                // The arrow runs 40% of the body width from the disc centre along the direction's
                // (dx, dy), e.g. 36 pixels on a 90 pixel body.
                final float arrowL = pw * 0.4f;
                final float dx = direction.dx;
                final float dy = direction.dy;
                long shadowColor = ColorValue.withAlpha(alpha * 0.35f, ColorValue.BLACK);
                long mainColor = ColorValue.withAlpha(alpha, ColorConst.fromArgb(4294956362L));
                // The shadow copy is offset (0.06, 0.09) × arrowL and painted first; the main
                // layer uses the cell alpha undimmed.
                layers[0] = new IntPair(new ColorValue(shadowColor),
                        new Offset((long) Float.floatToRawIntBits(0.06f * arrowL) << 32 |
                                Float.floatToRawIntBits(0.09f * arrowL) & 0xFFFFFFFFL));
                layers[1] = new IntPair(new ColorValue(mainColor), new Offset(0L));
                // Each layer draws a triangular head and then a shaft that starts 20% of the arrow
                // length behind the centre and ends at the head's base, 0.2 × arrowL wide.
                for (IntPair o : (List<IntPair>) ListFactory.listOf(layers)) {
                    long color = ((ColorValue) o.first).value;
                    long origin = Offset.plus(discCenter, ((Offset) o.second).packedValue);
                    float dirX = dx * arrowL;
                    float dirY = dy * arrowL;
                    // With a direction of (1, 0) and arrowL = 36 the tip is at origin + (36, 0)
                    // and the base at origin + (12.6, 0).
                    long tipT = Offset.plus(origin,
                            (long) Float.floatToRawIntBits(dirX) << 32 |
                                    Float.floatToRawIntBits(dirY) & 0xFFFFFFFFL);
                    // The base sits 35% along the arrow, so the head spans the outer 65% of its
                    // length.
                    long base = Offset.plus(origin,
                            (long) Float.floatToRawIntBits(dirX * 0.35f) << 32 |
                                    Float.floatToRawIntBits(dirY * 0.35f) & 0xFFFFFFFFL);
                    // Half-width of the arrow head, perpendicular to its direction
                    long side = Offset.times(0.32f * arrowL,
                            (long) Float.floatToRawIntBits(-dy) << 32 |
                                    Float.floatToRawIntBits(dx) & 0xFFFFFFFFL);
                    // side is the direction turned a quarter turn, (-dy, dx), scaled to 0.32 ×
                    // arrowL; for direction (1, 0) the head corners are base ± (0, 11.52).
                    PathBuilder tip = PathBuilderFactory.create();
                    tip.moveTo(Float.intBitsToFloat((int)(tipT >> 32)),
                            Float.intBitsToFloat((int)(tipT & 0xFFFFFFFFL)));
                    float baseX = Float.intBitsToFloat((int)(base >> 32));
                    float baseY = Float.intBitsToFloat((int)(base & 0xFFFFFFFFL));
                    float sideX = Float.intBitsToFloat((int)(side >> 32));
                    float sideY = Float.intBitsToFloat((int)(side & 0xFFFFFFFFL));
                    tip.lineTo(sideX + baseX, sideY + baseY);
                    tip.lineTo(baseX - sideX, baseY - sideY);
                    tip.close();
                    DrawScope.drawPath(scope, tip, color, null, 60);

                    // Arrow shaft
                    scope.drawLine(color,
                            Offset.minus(origin,
                                    (long) Float.floatToRawIntBits(dirX * 0.2f) << 32 |
                                            Float.floatToRawIntBits(dirY * 0.2f) & 0xFFFFFFFFL),
                            base, arrowL * 0.2f);
                }
                break;
            }

            case 9: {
                // Ordinal 9 draws two overlapping rounded outlines over a fixed-colour body,
                // shadow layer first.
                drawGemFacets(scope, gemCenter, gemSizeVec, corners, ColorConst.fromArgb(4280257162L), alpha);

                // Two overlapping rounded outlines, like chain links; shadow layer first
                final float pw = Float.intBitsToFloat((int)(gemSizeVec >> 32));
                final float ph = Float.intBitsToFloat((int)(gemSizeVec & 0xFFFFFFFFL));
                long chainCenter = Offset.plus(gemCenter,
                        (long) Float.floatToRawIntBits(pw / 2f) << 32 |
                                Float.floatToRawIntBits(ph / 2f) & 0xFFFFFFFFL);
                // linkR sets the horizontal placement and width of the outlines, 34% of the body
                // width, e.g. 30.6 for a 90 pixel body.
                final float linkR = pw * 0.34f;
                // linkHalfH is half the outline height, 22% of the body height; it is also used as
                // the corner radius, so each outline has fully rounded ends.
                final float linkHalfH = ph * 0.22f;
                // The outline stroke is 7.5% of the whole cell wide and is shared by both outlines
                // and both layers.
                final StrokeStyle linkStroke = new StrokeStyle(0.075f * cellPx);
                IntPair[] layers = new IntPair[2];
                long shadowColor = ColorValue.withAlpha(alpha * 0.30f, ColorValue.BLACK);
                // This shadow offset is taken from cellPx, not from the body size as in the other
                // symbols: (0.02, 0.035) × cellPx.
                layers[0] = new IntPair(new ColorValue(shadowColor),
                        new Offset((long) Float.floatToRawIntBits(0.02f * cellPx) << 32 |
                                Float.floatToRawIntBits(cellPx * 0.035f) & 0xFFFFFFFFL));
                long mainColor = ColorValue.withAlpha(alpha * 0.95f, ColorValue.WHITE);
                layers[1] = new IntPair(new ColorValue(mainColor), new Offset(0L));
                for (IntPair o : (List<IntPair>) ListFactory.listOf(layers)) {
                    long color = ((ColorValue) o.first).value;
                    long linkCenter = Offset.plus(chainCenter, ((Offset) o.second).packedValue);
                    final float negR = -linkR;
                    final float negH = -linkHalfH;
                    // Each outline is 1.3 × linkR wide and twice linkHalfH tall.
                    final float linkW = 1.3f * linkR;
                    final float linkH = linkHalfH * 2.0f;
                    // The left outline spans from -1.05 × linkR to +0.25 × linkR around the
                    // centre; with linkR = 30.6 that is -32.13 to 7.65.
                    DrawScope.drawRoundRect(scope, color,
                            Offset.plus(linkCenter,
                                    (long) Float.floatToRawIntBits(negR * 1.05f) << 32 |
                                            Float.floatToRawIntBits(negH) & 0xFFFFFFFFL),
                            (long) Float.floatToRawIntBits(linkW) << 32 |
                                    Float.floatToRawIntBits(linkH) & 0xFFFFFFFFL,
                            (long) Float.floatToRawIntBits(linkHalfH) << 32 |
                                    Float.floatToRawIntBits(linkHalfH) & 0xFFFFFFFFL,
                            linkStroke, 224);
                    // The right outline mirrors it from -0.25 × linkR to +1.05 × linkR, so the two
                    // overlap by half a link radius across the middle and the pair is centred on
                    // the body.
                    DrawScope.drawRoundRect(scope, color,
                            Offset.plus(linkCenter,
                                    (long) Float.floatToRawIntBits(negR * 0.25f) << 32 |
                                            Float.floatToRawIntBits(negH) & 0xFFFFFFFFL),
                            (long) Float.floatToRawIntBits(linkW) << 32 |
                                    Float.floatToRawIntBits(linkH) & 0xFFFFFFFFL,
                            (long) Float.floatToRawIntBits(linkHalfH) << 32 |
                                    Float.floatToRawIntBits(linkHalfH) & 0xFFFFFFFFL,
                            linkStroke, 224);
                }
                break;
            }

            // Any ordinal above 9 reaches this branch and nothing is drawn.
            default:
                Assertions.noBranchMatched();
                return;
        }
    }

    // Regular polygon helper
    public static final PathBuilder regularPolygon(long center, float radius, int sides,
                                                   double startAngle) {
        // Builds a closed polygon of sides vertices on a circle of the given radius around the
        // packed centre, with the first vertex at startAngle.
        PathBuilder pb = PathBuilderFactory.create();
        for (int i = 0; i < sides; i++) {
            // The vertices are spaced by 2π / sides radians; for sides = 4 and startAngle = -π/2
            // the angles are -90°, 0°, 90° and 180°, i.e. top, right, bottom and left with y
            // downwards.
            double a = i * 6.283185307179586 / sides + startAngle;
            float x = (float) Math.cos(a) * radius + Float.intBitsToFloat((int)(center >> 32));
            float y = (float) Math.sin(a) * radius + Float.intBitsToFloat((int)(center & 0xFFFFFFFFL));
            long pt = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
            // The first vertex starts the path and each later one adds a straight edge to it.
            if (i == 0) pb.moveTo(Float.intBitsToFloat((int)(pt >> 32)), Float.intBitsToFloat((int)(pt & 0xFFFFFFFFL)));
            else        pb.lineTo(Float.intBitsToFloat((int)(pt >> 32)), Float.intBitsToFloat((int)(pt & 0xFFFFFFFFL)));
        }
        // Closing adds the final edge back to the first vertex, so the caller gets a complete
        // outline to fill or stroke; sides of 0 leaves a path with no vertices.
        pb.close();
        return pb;
    }

    // Star path (5 points, inner radius = outer * 0.45)
    public static final PathBuilder starPath(float outerRadius, long center) {
        // The loop visits 10 vertices, alternating outer tips and inner notches.
        final int points = 5;
        final float inner = 0.45f;
        PathBuilder pb = PathBuilderFactory.create();
        for (int i = 0; i < points * 2; i++) {
            // Vertices are 36° apart starting straight up, so the tips land at -90°, -18°, 54°,
            // 126° and 198°.
            double angle = i * Math.PI / 5.0 + -Math.PI / 2;
            // Even indices are tips at the full radius and odd ones notches at 0.45 of it; with
            // outerRadius 28 the notches are 12.6 from the centre.
            float r = (i % 2 == 0) ? outerRadius : inner * outerRadius;
            float x = (float) Math.cos(angle) * r + Float.intBitsToFloat((int)(center >> 32));
            float y = r * (float) Math.sin(angle) + Float.intBitsToFloat((int)(center & 0xFFFFFFFFL));
            long pt = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
            if (i == 0) pb.moveTo(Float.intBitsToFloat((int)(pt >> 32)), Float.intBitsToFloat((int)(pt & 0xFFFFFFFFL)));
            else        pb.lineTo(Float.intBitsToFloat((int)(pt >> 32)), Float.intBitsToFloat((int)(pt & 0xFFFFFFFFL)));
        }
        pb.close();
        return pb;
    }

    // -----------------------------------------------------------------------
    // Gem facet renderer (shadow + body + bevel)
    // -----------------------------------------------------------------------
    public static final void drawGemFacets(DrawScope scope,
                                           long center, long size, long corners,
                                           long baseColor, float alpha) {
        // Paints the shared body at the packed top-left corner: a dropped shadow, a diagonal
        // gradient fill and four translucent bevel facets clipped to the rounded outline.
        long black = ColorValue.BLACK;

        // Shadow beneath (rounded rect shifted down, semi-transparent black)
        float shadowOff = Float.intBitsToFloat((int)(size & 0xFFFFFFFFL)) * 0.06f;
        // Only the lower half of the offset carries bits, so the shadow moves straight down by 6%
        // of the height, e.g. 5.4 pixels for a 90 pixel body; it is drawn before the body so it
        // shows only below it.
        DrawScope.drawRoundRect(scope, ColorValue.withAlpha(0.28f * alpha, black),
                Offset.plus(center, Float.floatToRawIntBits(shadowOff) & 0xFFFFFFFFL),
                size, corners, null, 240);

        // Main body — linear gradient top-left → bottom-right using baseColor as mid
        long white = ColorValue.WHITE;
        // The body stops are the base colour lightened 20% toward white, the base colour, and the
        // base colour darkened 16% toward black.
        List bodyStops = ListFactory.listOf(new ColorValue[]{
                new ColorValue(ColorConst.lerp(baseColor, white, 0.20f)),
                new ColorValue(baseColor),
                new ColorValue(ColorConst.lerp(baseColor, black, 0.16f))});
        float width = Float.intBitsToFloat((int)(size >> 32));
        float height = Float.intBitsToFloat((int)(size & 0xFFFFFFFFL));
        // The gradient runs from the body's top-left corner to its bottom-right corner, so the
        // lighter stop sits top-left.
        GradientBrush bodyBrush = new GradientBrush(bodyStops,
                center, Offset.plus(center,
                (long) Float.floatToRawIntBits(width) << 32 |
                        Float.floatToRawIntBits(height) & 0xFFFFFFFFL));
        // The fill uses the same top-left, size and corner radii as the shadow and the clip below,
        // so all three outlines match.
        DrawScope.drawRoundRectBrush(scope, bodyBrush, center, size, corners, alpha, null, 224);

        // Bevel width and the body's corners
        float bevelW = width * 0.12f;
        // These are the other three corners of the body; the top-right has only the x half set and
        // the bottom-left only the y half.
        long topRight = Offset.plus(center, (long) Float.floatToRawIntBits(width) << 32);
        long bottomLeft = Offset.plus(center, Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
        long bottomRight = Offset.plus(center,
                (long) Float.floatToRawIntBits(width) << 32 |
                        Float.floatToRawIntBits(height) & 0xFFFFFFFFL);

        // Clip the bevel facets to the rounded body
        PathBuilder bodyClip = PathBuilderFactory.create();
        float cX = Float.intBitsToFloat((int)(center >> 32));
        float cY = Float.intBitsToFloat((int)(center & 0xFFFFFFFFL));
        // The clip path is the body's rounded rectangle in absolute coordinates from (cX, cY) to
        // (cX + width, cY + height).
        PathBuilder.addRoundRect(bodyClip, RectsHelper.roundRect(
                cX, cY,
                width + cX,
                cY + height,
                corners));
        // The current size is saved so it can be put back in the finally block together with the
        // canvas state.
        DrawContextUtil ctx = scope.getDrawContext();
        long savedSize = ctx.getSize();
        // The canvas state is saved before clipping so the clip can be undone; without the
        // matching restore every later drawing on this canvas would stay clipped to this body.
        ctx.getCanvas().save();
        // Clipping to the rounded body trims the square outer corners of the four facets so they
        // never paint past the body's rounded corners.
        try {
            ((DrawContextUtil) ((DrawTransform) ctx.transform).drawContext).getCanvas().clipPath(bodyClip);
            // The four facets are trapezoids that meet along the diagonals at the corners and
            // together frame an inner rectangle inset by bevelW on every side.
            float negBevel = -bevelW;

            // Top facet (light)
            fillQuad(scope,
                    center,
                    topRight,
                    Offset.plus(topRight,
                            (long) Float.floatToRawIntBits(negBevel) << 32 |
                                    Float.floatToRawIntBits(bevelW) & 0xFFFFFFFFL),
                    Offset.plus(center,
                            (long) Float.floatToRawIntBits(bevelW) << 32 |
                                    Float.floatToRawIntBits(bevelW) & 0xFFFFFFFFL),
                    ColorValue.withAlpha(0.42f * alpha, white));

            // Left facet (light)
            long innerTopLeft = Offset.plus(center,
                    (long) Float.floatToRawIntBits(bevelW) << 32 |
                            Float.floatToRawIntBits(bevelW) & 0xFFFFFFFFL);
            long innerBottomLeft = Offset.plus(bottomLeft,
                    (long) Float.floatToRawIntBits(bevelW) << 32 |
                            Float.floatToRawIntBits(negBevel) & 0xFFFFFFFFL);
            float sideAlpha = alpha * 0.2f;
            // The left facet runs down the left edge from the top-left corner to the bottom-left
            // corner, with its inner edge bevelW in; it and the right facet share the weaker 20%
            // alpha.
            fillQuad(scope, center, innerTopLeft, innerBottomLeft, bottomLeft,
                    ColorValue.withAlpha(sideAlpha, white));

            // Right facet (dark)
            fillQuad(scope,
                    topRight,
                    bottomRight,
                    Offset.plus(bottomRight,
                            (long) Float.floatToRawIntBits(negBevel) << 32 |
                                    Float.floatToRawIntBits(negBevel) & 0xFFFFFFFFL),
                    Offset.plus(topRight,
                            (long) Float.floatToRawIntBits(negBevel) << 32 |
                                    Float.floatToRawIntBits(bevelW) & 0xFFFFFFFFL),
                    ColorValue.withAlpha(sideAlpha, black));

            // Bottom facet (darkest)
            fillQuad(scope,
                    bottomLeft,
                    Offset.plus(bottomLeft,
                            (long) Float.floatToRawIntBits(bevelW) << 32 |
                                    Float.floatToRawIntBits(negBevel) & 0xFFFFFFFFL),
                    Offset.plus(bottomRight,
                            (long) Float.floatToRawIntBits(negBevel) << 32 |
                                    Float.floatToRawIntBits(negBevel) & 0xFFFFFFFFL),
                    bottomRight,
                    ColorValue.withAlpha(0.34f * alpha, black));
        } finally {
            // Runs even if a facet draw throws, so the clip from this body never leaks into the
            // next cell.
            ctx.getCanvas().restore();
            // The saved size is restored after the canvas, leaving the draw context as it was on
            // entry.
            ctx.setSize(savedSize);
        }
    }

    // Fill a quadrilateral polygon from 4 Offset pixel points
    public static final void fillQuad(DrawScope scope,
                                      long p0, long p1, long p2, long p3,
                                      long color) {
        // The points are joined in the given order, so the caller must list them around the
        // outline; crossing orders give a bow-tie shape.
        PathBuilder pb = PathBuilderFactory.create();
        pb.moveTo(Float.intBitsToFloat((int)(p0 >> 32)), Float.intBitsToFloat((int)(p0 & 0xFFFFFFFFL)));
        pb.lineTo(Float.intBitsToFloat((int)(p1 >> 32)), Float.intBitsToFloat((int)(p1 & 0xFFFFFFFFL)));
        pb.lineTo(Float.intBitsToFloat((int)(p2 >> 32)), Float.intBitsToFloat((int)(p2 & 0xFFFFFFFFL)));
        pb.lineTo(Float.intBitsToFloat((int)(p3 >> 32)), Float.intBitsToFloat((int)(p3 & 0xFFFFFFFFL)));
        pb.close();
        // The path is filled, since no stroke style is passed.
        DrawScope.drawPath(scope, pb, color, null, 60);
    }

    // -----------------------------------------------------------------------
    // Colors
    // -----------------------------------------------------------------------

    // Gem body colours, picked by the cell's kind
    public static final List gemColors = ListFactory.listOf(new ColorValue[]{
            new ColorValue(ColorConst.fromArgb(4282219488L)),
            new ColorValue(ColorConst.fromArgb(4281903184L)),
            new ColorValue(ColorConst.fromArgb(4292431771L)),
            new ColorValue(ColorConst.fromArgb(4294089262L)),
            new ColorValue(ColorConst.fromArgb(4287323350L))
    });

    // Badge colour per tier
    public static final List tierColors = ListFactory.listOf(new ColorValue[]{
            new ColorValue(ColorConst.fromArgb(4294288270L)),
            new ColorValue(ColorConst.fromArgb(4292428354L)),
            new ColorValue(ColorConst.fromArgb(4286193454L))
    });

    // -----------------------------------------------------------------------
    // Cached Paint objects (allocate once, reuse)
    // -----------------------------------------------------------------------
    public static final Paint labelPaint;

    static {
        // labelPaint is built once when the class loads and reused for every tier label; its text
        // size and colour are set per draw.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Centre alignment makes the x passed to drawText the middle of the text, which is why the
        // tier label is drawn at the body's centre x.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint = paint;
    }
}
