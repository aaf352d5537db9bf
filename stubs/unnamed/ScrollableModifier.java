// Stand-in for Compose's scrollable modifier: the node's view scrolls in a ScrollView that keeps
// the state's position.
package unnamed;

public final class ScrollableModifier implements UiModifier {
    public final ScrollState state;
    public final ScrollAxis axis;
    public final Interactions interactions;
    public final boolean enabled;

    public ScrollableModifier(ScrollState state, ScrollAxis axis, Interactions interactions, boolean enabled) {
        this.state = state;
        this.axis = axis;
        this.interactions = interactions;
        this.enabled = enabled;
    }
}
