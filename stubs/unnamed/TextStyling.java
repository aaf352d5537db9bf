// Stand-in for Compose's TextStyle, with the shadow the title uses.
package unnamed;

public final class TextStyling {
    public final ShadowSpec shadow;

    /**
     * Keeps only the shadow and ignores mask, unlike Compose's TextStyle, which holds every style
     * field.
     */
    public TextStyling(ShadowSpec shadow, int mask) {
        this.shadow = shadow;
    }
}
