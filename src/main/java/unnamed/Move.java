package unnamed;

/**
 * One solver move: the tray piece at pieceIndex placed at (row, col), or, with a direction, the
 * slider at (row, col) slid that way.
 */
public final class Move {
    /**
     * This is -1 for a slide.
     */
    public final int pieceIndex;
    public final int row;
    public final int col;
    /**
     * Null for a placement.
     */
    public final Direction direction;

    public Move(int pieceIndex, int row, int col, Direction direction) {
        this.pieceIndex = pieceIndex;
        this.row = row;
        this.col = col;
        this.direction = direction;
    }

    @Override
    public String toString() {
        return "Move(pieceIndex=" + pieceIndex + ", row=" + row + ", col=" + col + ", direction=" + direction + ")";
    }
}
