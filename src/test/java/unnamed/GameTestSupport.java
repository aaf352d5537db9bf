/*
 * Helpers for the game-rule tests: board builds a 9 by 9 board from text rows, piece builds a
 * piece from row and column offset pairs, spec and start wrap them into a spec or an initial state
 * with seed 7 and medium difficulty, and row turns a board row back into text for comparison.
 */
package unnamed;

import com.valratro.dailyblocks.game.Board;
import com.valratro.dailyblocks.game.Cell;
import com.valratro.dailyblocks.game.Goal;
import com.valratro.dailyblocks.game.Piece;
import com.valratro.dailyblocks.game.PieceCompanion;
import com.valratro.dailyblocks.game.PuzzleSpec;
import com.valratro.dailyblocks.game.PuzzleState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Boards and pieces written as text for the game-rule tests. */
final class GameTestSupport {
    private GameTestSupport() {
    }

    /** One cell per character: . W G(colour 1) I(ice, colour 1) T(tough 2) t(tough 1) B L S Z(slider). */
    static Board board(String... rows) {
        ArrayList<Cell> cells = new ArrayList<>();
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                // Rows beyond those given are filled with empty cells, so board() with no
                // arguments is an empty board; each given row needs at least nine characters or
                // charAt throws.
                char ch = r < rows.length ? rows[r].charAt(c) : '.';
                // A character outside the letter string gives -1 and the array lookups below
                // throw.
                int at = ".WGITtBLSZ".indexOf(ch);
                // The two arrays match the letter string by position: 'T' at index 4 gives a tough
                // cell of value 2, 't' at index 5 one of value 1.
                CellKind[] kinds = {CellKind.EMPTY, CellKind.WOOD, CellKind.GEM, CellKind.ICE_GEM, CellKind.TOUGH,
                        CellKind.TOUGH, CellKind.BOMB, CellKind.LINKED, CellKind.STONE, CellKind.SLIDER};
                int[] values = {0, 0, 1, 1, 2, 1, 0, 0, 0, 0};
                cells.add(new Cell(kinds[at], values[at]));
            }
        }
        return new Board(cells);
    }

    /** A piece of the given cell at (row, col) offset pairs. */
    static Piece piece(Cell cell, int... offsets) {
        List<IntPair> pairs = new ArrayList<>();
        // Offsets are read two at a time, so piece(c, 0, 0, 0, 1) gives cells at (0, 0) and (0,
        // 1); an odd count throws on the last pair.
        for (int i = 0; i < offsets.length; i += 2) {
            pairs.add(new IntPair(offsets[i], offsets[i + 1]));
        }
        return PieceCompanion.fromOffsets(pairs, cell);
    }

    static PuzzleSpec spec(Board board, List<Goal> goals, int targetScore, int goldPercent, Piece... sequence) {
        return new PuzzleSpec(7L, board, Arrays.asList(sequence), goals, Difficulty.Medium, targetScore, goldPercent);
    }

    static PuzzleState start(Board board, List<Goal> goals, int targetScore, Piece... sequence) {
        // Gold percentage is fixed at 0, so the pieces keep the sequence's rotatable flags.
        return StateOps.initialState(spec(board, goals, targetScore, 0, sequence));
    }

    static String row(Board board, int row) {
        StringBuilder text = new StringBuilder();
        for (int c = 0; c < 9; c++) {
            Cell cell = board.getCell(row, c);
            // Tough cells are written T for value above 1 and t for 1, as board() reads them;
            // other kinds come from the letter at their CellKind ordinal.
            text.append(cell.type == CellKind.TOUGH ? (cell.kind > 1 ? 'T' : 't') : ".WGISB?ZRL".charAt(cell.type.ordinal()));
        }
        return text.toString();
    }
}
