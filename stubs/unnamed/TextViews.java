// Stand-in for Compose's Text under the name TextViews.text, styled by a TextStyle; see TextRenderer.
package unnamed;

public final class TextViews {
    private TextViews() {
    }

    public static void text(String text, UiModifier modifier, TextStyles style, long fontSize, TextWeight weight, long letterSpacing,
                            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
                            TextStyling styling, ComposeContext composer, int changed, int changed1, int defaults) {
        // Only the style's colour is passed on, while Compose's Text merges the whole TextStyle.
        TextRenderer.text(text, modifier, style.color, fontSize, weight, letterSpacing, decoration, lineHeight, overflow, softWrap,
                maxLines, minLines, styling, composer, changed, changed1, defaults);
    }
}
