// Stand-in for Compose's drawBehind modifier (wrap) and Modifier materialization (attach): the
// block draws the node's background through a DrawScope.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class Layers implements UiModifier {
    public final Step block;

    private Layers(Step block) {
        this.block = block;
    }

    public static UiModifier wrap(UiModifier modifier, Step block) {
        return modifier.combine(new Layers(block));
    }

    // No composed modifiers are made here, so the modifier is already materialized.
    public static UiModifier attach(GroupComposer composer, UiModifier modifier) {
        return modifier;
    }

    Drawable drawable(float density) {
        return new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                block.invoke(new DrawScope(canvas, Offset.pack(getBounds().width(), getBounds().height()), density));
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter filter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
    }
}
