package unnamed;

/**
 * The four moving directions of rollers and sliders; a roller cell's kind is the ordinal.
 */
public enum Direction {
    /**
     * dx is the column step and dy the row step, so UP lowers the row.
     */
    UP(0, -1),
    DOWN(0, 1),
    LEFT(-1, 0),
    RIGHT(1, 0);

    /** The repeat mode that plays every other cycle backwards (BoardRenderer's pulse); not a direction. */
    public static final int Reverse = 1;

    public final int dx;
    public final int dy;

    Direction(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
