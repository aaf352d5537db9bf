/*
 * Applies the game's two moves to a PuzzleState and returns a new state, or null when the move is
 * not allowed. place and slide each copy the 81 board cells, indexed row * 9 + col, into an array
 * and change it. place puts the piece down and then rolls its rollers; slide rolls one slider.
 * Both then hand the array to settle, which clears full rows and columns, counts goals, score and
 * streak, and picks the status. initialState deals the first three pieces of the spec's sequence.
 */
package unnamed;

import com.valratro.dailyblocks.game.Board;
import com.valratro.dailyblocks.game.Cell;
import com.valratro.dailyblocks.game.Goal;
import com.valratro.dailyblocks.game.Piece;
import com.valratro.dailyblocks.game.PieceCell;
import com.valratro.dailyblocks.game.PuzzleSpec;
import com.valratro.dailyblocks.game.PuzzleState;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's moves: placing a tray piece and sliding a slider, each followed by the line clears.
 */
public final class StateOps {
    private StateOps() {
    }

    public static PuzzleState initialState(PuzzleSpec spec) {
        // The tray holds sequence pieces 0 to 2, so the next index starts at 3. Goals come
        // straight from the spec, and score and streak start at 0.
        return new PuzzleState(spec, spec.board, nextTray(spec, 0), 3, spec.goals, PuzzleStatus.Playing, 0, 0);
    }

    /** The state after the tray piece at pieceIndex goes at (row, col), or null if it may not. */
    public static PuzzleState place(PuzzleState state, int pieceIndex, int row, int col) {
        // Moves are refused once the puzzle is Won or Lost, and for an index outside the tray.
        if (state.status != PuzzleStatus.Playing || pieceIndex < 0 || pieceIndex >= state.tray.size()) {
            return null;
        }
        Piece piece = state.tray.get(pieceIndex);
        if (!fits(state.board, piece, row, col)) {
            return null;
        }
        // The cells are copied into a fresh 81-cell array, so the state's own board list stays as
        // it was; settle builds the new Board from this array.
        Cell[] cells = state.board.cells.toArray(new Cell[81]);
        // All piece cells are written before any roller moves, so a roller stops against its own
        // piece's other cells.
        for (PieceCell pieceCell : (List<PieceCell>) piece.cells) {
            cells[(row + pieceCell.deltaRow) * 9 + col + pieceCell.deltaCol] = pieceCell.cell;
        }
        for (PieceCell pieceCell : (List<PieceCell>) piece.cells) {
            // A roller's kind picks its Direction by ordinal, and rollers move in piece-cell
            // order.
            if (pieceCell.cell.type == CellKind.ROLLER) {
                roll(cells, row + pieceCell.deltaRow, col + pieceCell.deltaCol, Direction.values()[pieceCell.cell.kind]);
            }
        }
        ArrayList<Piece> tray = new ArrayList<>(state.tray);
        // remove(int) drops by position. When the last piece goes, three new ones are dealt from
        // nextIndex: index 3 deals pieces 3, 4 and 5 and moves the index to 6.
        tray.remove(pieceIndex);
        int nextIndex = state.nextIndex;
        if (tray.isEmpty()) {
            tray = nextTray(state.spec, nextIndex);
            nextIndex += 3;
        }
        return settle(state, cells, tray, nextIndex);
    }

    /** The state after the slider at (row, col) slides in direction, or null if it cannot. */
    public static PuzzleState slide(PuzzleState state, int row, int col, Direction direction) {
        if (state.status != PuzzleStatus.Playing || !canSlide(state.board, row, col, direction)) {
            return null;
        }
        Cell[] cells = state.board.cells.toArray(new Cell[81]);
        roll(cells, row, col, direction);
        // Sliding leaves the tray and the next index as they are.
        return settle(state, cells, state.tray, state.nextIndex);
    }

    /**
     * Every piece cell must land on an empty board cell; isEmpty's bounds check makes an off-board
     * cell a misfit.
     */
    private static boolean fits(Board board, Piece piece, int row, int col) {
        for (PieceCell pieceCell : (List<PieceCell>) piece.cells) {
            if (!isEmpty(board.cells, row + pieceCell.deltaRow, col + pieceCell.deltaCol)) {
                return false;
            }
        }
        return true;
    }

    /** Whether (row, col) holds a slider with an empty cell next to it in direction. */
    private static boolean canSlide(Board board, int row, int col, Direction direction) {
        // Bounds are checked first, so getCell is never reached off the board; dy moves rows and
        // dx moves columns.
        return row >= 0 && row < 9 && col >= 0 && col < 9 && board.getCell(row, col).type == CellKind.SLIDER
                && isEmpty(board.cells, row + direction.dy, col + direction.dx);
    }

    private static boolean isEmpty(List<Cell> cells, int row, int col) {
        return row >= 0 && row < 9 && col >= 0 && col < 9 && cells.get(row * 9 + col).type == CellKind.EMPTY;
    }

    private static ArrayList<Piece> nextTray(PuzzleSpec spec, int from) {
        ArrayList<Piece> tray = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            tray.add(PieceCatalog.pieceAt(spec, from + i));
        }
        return tray;
    }

    /** Moves the cell at (row, col) in direction until the next cell is not empty or off the board. */
    private static void roll(Cell[] cells, int row, int col, Direction direction) {
        // The start is emptied before the walk so the cell cannot block itself. For a slider,
        // canSlide has already checked the first step, so it moves at least one square; a roller
        // with a filled neighbour stays put.
        Cell moving = cells[row * 9 + col];
        cells[row * 9 + col] = Cell.EMPTY;
        // Arrays.asList wraps the array without copying, so each check sees the latest cells.
        while (isEmpty(Arrays.asList(cells), row + direction.dy, col + direction.dx)) {
            row += direction.dy;
            col += direction.dx;
        }
        cells[row * 9 + col] = moving;
    }

    /** The board indices of the cells on full rows and columns; a cell on both comes twice. */
    public static List<Integer> fullLineCells(List<Cell> cells) {
        // If row 2 and column 5 are full, indices 18 to 26 and 5, 14, ..., 77 are listed, with 23
        // in both; settle's done flags keep 23 from counting twice.
        ArrayList<Integer> found = new ArrayList<>();
        // Each pass tests row line and column line together.
        for (int line = 0; line < 9; line++) {
            boolean rowFull = true;
            boolean colFull = true;
            for (int i = 0; i < 9; i++) {
                rowFull &= cells.get(line * 9 + i).type != CellKind.EMPTY;
                colFull &= cells.get(i * 9 + line).type != CellKind.EMPTY;
            }
            for (int i = 0; i < 9; i++) {
                if (rowFull) {
                    found.add(line * 9 + i);
                }
                if (colFull) {
                    found.add(i * 9 + line);
                }
            }
        }
        return found;
    }

    /** Clears the full lines, then counts goals, score, streak and the outcome. */
    private static PuzzleState settle(PuzzleState state, Cell[] cells, List<Piece> tray, int nextIndex) {
        // Cells go through a queue so that bombs can add more cells. done stops any cell from
        // being handled twice, and empty cells, such as blast squares already clear, are skipped
        // without counting.
        ArrayDeque<Integer> queue = new ArrayDeque<>(fullLineCells(Arrays.asList(cells)));
        boolean[] done = new boolean[81];
        // Collected counts by goal kind + 1: linked (-1), tough (0), colours 1..5.
        int[] collected = new int[7];
        int cleared = 0;
        while (!queue.isEmpty()) {
            int at = queue.poll();
            Cell cell = cells[at];
            if (done[at] || cell.type == CellKind.EMPTY) {
                continue;
            }
            done[at] = true;
            // cleared counts every cell hit. That includes gems that only lose their ice, tough
            // cells that only lose a hit, and linked cells, which are counted but left in place.
            cleared++;
            switch (cell.type) {
                case GEM:
                    collected[cell.kind + 1]++;
                    cells[at] = Cell.EMPTY;
                    break;
                case ICE_GEM:
                    // Ice turns into a plain gem of the same colour and is collected only by a
                    // later clear.
                    cells[at] = new Cell(CellKind.GEM, cell.kind);
                    break;
                case TOUGH:
                    // A tough cell's kind is its hits left. Above 1 it loses one; at 1 it is
                    // collected under the tough goal and emptied.
                    if (cell.kind > 1) {
                        cells[at] = new Cell(CellKind.TOUGH, cell.kind - 1);
                    } else {
                        collected[1]++;
                        cells[at] = Cell.EMPTY;
                    }
                    break;
                case LINKED:
                    collected[0]++;
                    break;
                case BOMB:
                    cells[at] = Cell.EMPTY;
                    // The bomb queues its 3 by 3 neighbourhood, clipped to the board, so those
                    // cells are hit whatever they hold, even off a full line.
                    for (int dr = -1; dr <= 1; dr++) {
                        for (int dc = -1; dc <= 1; dc++) {
                            int row = at / 9 + dr;
                            int col = at % 9 + dc;
                            if (row >= 0 && row < 9 && col >= 0 && col < 9) {
                                queue.add(row * 9 + col);
                            }
                        }
                    }
                    break;
                default:
                    // Any other kind, such as wood, just empties.
                    cells[at] = Cell.EMPTY;
            }
        }
        List<Goal> goals = state.goals;
        // An empty goal list never counts as all met, so such a puzzle can be won only by its
        // target score.
        boolean allMet = !goals.isEmpty();
        // Goals are recounted only when something cleared, and remaining never drops below 0: 10
        // gems to go with 7 collected leaves 3.
        if (cleared > 0) {
            ArrayList<Goal> counted = new ArrayList<>(goals.size());
            for (Goal goal : goals) {
                counted.add(new Goal(goal.kind, Math.max(0, goal.remaining - collected[goal.kind + 1])));
            }
            goals = counted;
        }
        for (Goal goal : goals) {
            allMet &= goal.remaining == 0;
        }
        // The multiplier is the streak plus one, capped at 3. A first clear of 9 cells scores 9,
        // and the third clear in a row scores 3 per cell. A move that clears nothing resets the
        // streak to 0.
        int score = state.score + cleared * Math.min(3, state.streak + 1);
        int streak = cleared > 0 ? state.streak + 1 : 0;
        Board board = new Board(new ArrayList<>(Arrays.asList(cells)));
        PuzzleStatus status;
        // && binds tighter than ||, so the puzzle is won when all goals are met, or when it has no
        // goals and reaches a positive target score. Otherwise it is lost if no piece of the new
        // tray fits and no slider can move.
        if (allMet || goals.isEmpty() && state.spec.targetScore > 0 && score >= state.spec.targetScore) {
            status = PuzzleStatus.Won;
        } else if (!canMove(board, tray)) {
            status = PuzzleStatus.Lost;
        } else {
            status = PuzzleStatus.Playing;
        }
        return new PuzzleState(state.spec, board, tray, nextIndex, goals, status, score, streak);
    }

    /**
     * Tries every anchor square for each tray piece and every slider in every direction, and stops
     * at the first legal move.
     */
    private static boolean canMove(Board board, List<Piece> tray) {
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                for (Piece piece : tray) {
                    if (fits(board, piece, row, col)) {
                        return true;
                    }
                }
                for (Direction direction : Direction.values()) {
                    if (canSlide(board, row, col, direction)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
