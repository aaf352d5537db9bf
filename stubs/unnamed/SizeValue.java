// Stand-in for Compose's Size and size modifiers, in dp; NaN leaves a side to the content.
package unnamed;

public final class SizeValue implements UiModifier {
    public final float width;
    public final float height;

    public SizeValue(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
