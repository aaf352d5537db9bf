// Stand-in for Compose's Text: a TextView node, or inside a button the button's own label.
// An Unspecified colour (ColorValue.UNSPECIFIED) keeps the view's colour; sizes are sp (see Units).
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

public final class TextRenderer {
    private TextRenderer() {
    }

    /**
     * Letter spacing, decoration, line height, overflow, soft wrap and line limits are ignored,
     * though Compose's Text applies each.
     */
    public static void text(String text, UiModifier modifier, long color, long fontSize, TextWeight weight, long letterSpacing,
                            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
                            TextStyling style, GroupComposer composer, int changed, int changed1, int defaults) {
        UiNode parent = composer.currentNode();
        boolean label = parent != null && parent.view instanceof Button;
        UiNode node = label ? parent : composer.leaf(127, TextView::new);
        TextView view = (TextView) node.view;
        view.setText(text);
        if (color != ColorValue.UNSPECIFIED) {
            view.setTextColor(ColorValue.toArgb(color));
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.intBitsToFloat((int) fontSize));
        if (weight != null) {
            view.setTypeface(Typeface.create(Typeface.DEFAULT, weight.value, false));
        }
        if (style != null) {
            view.setShadowLayer(style.shadow.blurRadius, Offset.x(style.shadow.offset), Offset.y(style.shadow.offset),
                    ColorValue.toArgb(style.shadow.color));
        }
        if (!label) {
            node.updateModifier(modifier == null ? EmptyModifier.INSTANCE : modifier);
            composer.endGroup(true);
        }
    }
}
