// Stand-in for Compose's onGloballyPositioned modifier: the callback gets the node's view, whose
// place in the window stands for the layout coordinates.
package unnamed;

public final class OnPositioned implements UiModifier {
    public final Action1 callback;

    public OnPositioned(Action1 callback) {
        this.callback = callback;
    }
}
