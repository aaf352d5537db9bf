package unnamed;

import java.util.Collection;

/**
 * The board cells to glow, as IntPair(row, col).
 */
public final class CellSelection {
    /**
     * BoardPainter tests membership with a new IntPair(row, col), so entries must be built the
     * same way.
     */
    public final Collection items;

    public CellSelection(Collection items) {
        this.items = items;
    }
}
