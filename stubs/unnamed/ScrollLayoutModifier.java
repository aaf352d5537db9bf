// Stand-in for Compose's ScrollingLayoutModifier; the ScrollView lays the content out.
package unnamed;

public final class ScrollLayoutModifier implements UiModifier {
    public final ScrollState state;

    public ScrollLayoutModifier(ScrollState state) {
        this.state = state;
    }
}
