// Stand-in for Compose's Arrangement.spacedBy (SpacedAligned): a fixed space, and the alignment
// of the children as a group.
package unnamed;

public final class SpacedArrangement extends RowArrangement {
    public final boolean rtlMirror;
    public final BinaryFunction alignment;

    public SpacedArrangement(float space, boolean rtlMirror, BinaryFunction alignment) {
        super(space);
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }
}
