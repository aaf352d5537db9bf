/*
 * Sizes a 9 by 9 grid to the shorter side of the draw area. For each square it draws a rounded
 * background in the theme's cell colour, and GemRenderer then draws the board cell over it, marked
 * when it is in the selection. When a pulse is present, its current value sets the strength of a
 * highlight glow over each selected cell.
 */
package unnamed;

import com.valratro.dailyblocks.game.Board;

/**
 * Draws the board (variant 0): the 81 squares, each cell by GemRenderer, and the selected cells
 * glowing with the pulse.
 */
public final class BoardPainter implements Step {
    private final Board board;
    private final CellSupplier contentSupplier;
    private final Theme theme;
    private final CellSelection selection;
    private final Slot pulse;
    private final byte variant;

    public BoardPainter(Board board, CellSupplier contentSupplier, Theme theme, CellSelection selection, Slot pulse, byte variant) {
        this.board = board;
        this.contentSupplier = contentSupplier;
        this.theme = theme;
        this.selection = selection;
        this.pulse = pulse;
        this.variant = variant;
    }

    /**
     * Packs the pixel position of a square's top-left corner: x comes from the column and y from
     * the row.
     */
    private static long topLeft(int row, int col, float cellPx) {
        return Offset.pack(col * cellPx, row * cellPx);
    }

    @Override
    public Object invoke(Object input) {
        DrawScope scope = (DrawScope) input;
        // For a 900 px square area, cellPx is 100, the inset is 3 and each rounded square is 94 px
        // wide with 12 px corners, which leaves a 3 px margin inside each cell.
        float cellPx = Math.min(Offset.x(scope.getSize()), Offset.y(scope.getSize())) / 9f;
        float inset = cellPx * 0.03f;
        long squareSize = Offset.pack(cellPx - 2 * inset, cellPx - 2 * inset);
        long corners = Offset.pack(cellPx * 0.12f, cellPx * 0.12f);
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                long origin = topLeft(row, col, cellPx);
                DrawTarget.drawRoundRect(scope, theme.cellColor, Offset.plus(origin, Offset.pack(inset, inset)), squareSize, corners, null, 240);
                boolean selected = selection != null && selection.items.contains(new IntPair(row, col));
                GemRenderer.drawCell(scope, board.getCell(row, col), origin, cellPx, 1f, selected);
            }
        }
        if (pulse != null) {
            // The pulse's current animated value, read at each draw, scales the glow.
            float strength = ((Number) pulse.value.getValue()).floatValue();
            for (Object item : selection.items) {
                IntPair cell = (IntPair) item;
                BoardRenderer.drawGlow(scope, topLeft((Integer) cell.first, (Integer) cell.second, cellPx), cellPx,
                        BoardRenderer.highlightGlow, strength, 1f, 1f, 1f);
            }
        }
        return null;
    }
}
