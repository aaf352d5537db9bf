package unnamed;

/**
 * How a regular puzzle of one difficulty is laid out. The constructor takes the side rows fourth
 * and the runs per row last: read the other way, Easy would carve no runs and never make a puzzle.
 */
public final class GenParams {
    public final Progression rowCount;
    public final int reservedColumnChance;
    public final boolean allowBombs;
    public final Progression runsPerRow;
    public final boolean sliders;
    public final Progression sideRowCount;

    /**
     * The argument order differs from the field order, so callers must follow the parameter list,
     * not the fields.
     */
    public GenParams(Progression rowCount, int reservedColumnChance, boolean allowBombs, Progression sideRowCount, boolean sliders, Progression runsPerRow) {
        this.rowCount = rowCount;
        this.reservedColumnChance = reservedColumnChance;
        this.allowBombs = allowBombs;
        this.runsPerRow = runsPerRow;
        this.sliders = sliders;
        this.sideRowCount = sideRowCount;
    }
}
