// Stand-in for Compose's Text under the name the button contents call it by; see TextRenderer.
package unnamed;

public final class Buttons {
    private Buttons() {
    }

    public static void show(String text, UiModifier modifier, long color, long fontSize, TextWeight weight, long letterSpacing,
                            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
                            TextStyling style, GroupComposer composer, int changed, int changed1, int defaults) {
        TextRenderer.text(text, modifier, color, fontSize, weight, letterSpacing, decoration, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
