// Stand-in for Compose's LayoutNode as focus reads it: its measure-and-place state.
package unnamed;

public final class LayoutElement {
    public LayoutNodes nodes;
    public Coordinates coordinates;
}
