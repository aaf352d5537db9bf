// Stand-in for Compose's DrawScope (androidx.compose.ui.graphics.drawscope) over an
// android.graphics.Canvas: the shape calls the app makes, with Compose's argument order.
// Offsets, sizes and corner radii are packed longs (see Offset); a null style fills, a
// StrokeStyle strokes; the trailing int is the default-argument mask of the caller.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class DrawTarget {
    private final DrawContextUtil drawContext;
    public final float density;

    public DrawTarget(Canvas canvas, long size, float density) {
        this.drawContext = new DrawContextUtil(new CanvasBridge(canvas), size);
        this.density = density;
    }

    public DrawContextUtil getDrawContext() {
        return drawContext;
    }

    public DrawContext context() {
        return drawContext;
    }

    public long getSize() {
        return drawContext.getSize();
    }

    public long size() {
        return drawContext.getSize();
    }

    public float toPx(float dp) {
        return dp * density;
    }

    private Canvas canvas() {
        return drawContext.getCanvas().canvas;
    }

    private static Paint paint(long color, StrokeStyle style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorValue.toArgb(color));
        if (style != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.width);
        }
        return paint;
    }

    private static Paint paint(GradientBrush brush, float alpha, StrokeStyle style) {
        Paint paint = paint(ColorValue.BLACK, style);
        paint.setShader(brush.shader);
        paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f));
        return paint;
    }

    private static RectF rect(long topLeft, long size) {
        float left = Offset.x(topLeft);
        float top = Offset.y(topLeft);
        return new RectF(left, top, left + Offset.x(size), top + Offset.y(size));
    }

    public void drawLine(long color, long start, long end, float width) {
        canvas().drawLine(Offset.x(start), Offset.y(start), Offset.x(end), Offset.y(end), paint(color, new StrokeStyle(width)));
    }

    public void drawCircleBrush(GradientBrush brush, float radius, long center, float alpha) {
        canvas().drawCircle(Offset.x(center), Offset.y(center), radius, paint(brush, alpha, null));
    }

    public static void drawPath(DrawTarget scope, PathBuilder path, long color, StrokeStyle style, int mask) {
        scope.canvas().drawPath(path.path, paint(color, style));
    }

    public static void fillPath(DrawTarget scope, PathBuilder path, long color, StrokeStyle style, int mask) {
        drawPath(scope, path, color, style, mask);
    }

    public static void drawCircle(DrawTarget scope, long color, float radius, long center, StrokeStyle style, int mask) {
        scope.canvas().drawCircle(Offset.x(center), Offset.y(center), radius, paint(color, style));
    }

    public static void strokePath(DrawTarget scope, long color, float radius, long center, StrokeStyle style, int mask) {
        drawCircle(scope, color, radius, center, style, mask);
    }

    public static void drawOval(DrawTarget scope, long color, long topLeft, long size, int mask) {
        scope.canvas().drawOval(rect(topLeft, size), paint(color, null));
    }

    public static void drawRoundRect(DrawTarget scope, long color, long topLeft, long size, long corners, StrokeStyle style, int mask) {
        scope.canvas().drawRoundRect(rect(topLeft, size), Offset.x(corners), Offset.y(corners), paint(color, style));
    }

    public static void drawRoundRectColor(DrawTarget scope, long color, long topLeft, long size, long corners, StrokeStyle style, int mask) {
        drawRoundRect(scope, color, topLeft, size, corners, style, mask);
    }

    public static void drawCircle(DrawTarget scope, long color, long topLeft, long size, long corners, StrokeStyle style, int mask) {
        drawRoundRect(scope, color, topLeft, size, corners, style, mask);
    }

    // Bit 4 of the mask marks the alpha as defaulted (fully opaque).
    public static void drawRoundRectBrush(DrawTarget scope, GradientBrush brush, long topLeft, long size, long corners,
                                          float alpha, StrokeStyle style, int mask) {
        scope.canvas().drawRoundRect(rect(topLeft, size), Offset.x(corners), Offset.y(corners),
                paint(brush, (mask & 16) != 0 ? 1f : alpha, style));
    }

    // Bits 1 and 2 of the mask mark the top-left and size as defaulted: the whole area.
    public static void drawBackdrop(DrawTarget scope, long color, long topLeft, long size, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        scope.canvas().drawRect(rect(origin, (mask & 4) != 0 ? Offset.minus(scope.size(), origin) : size), paint(color, null));
    }
}
