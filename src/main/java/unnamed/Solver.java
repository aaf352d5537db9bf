package unnamed;

import com.valratro.dailyblocks.game.Board;
import com.valratro.dailyblocks.game.Goal;
import com.valratro.dailyblocks.game.PuzzleState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The game solver: a depth-first search over place and slide moves, best-ranked first, bounded
 * by a number of moves and a budget of search steps. The build merged the composer's node
 * setters into this class too (set, finishKeyHash, parentOf).
 */
public final class Solver {
    private Solver() {
    }

    /**
     * Applies a node setter to the node being composed when the value is new at this slot
     * (Compose's Updater.set).
     */
    public static void set(BinaryFunction setter, GroupComposer composer, Object value) {
        // While inserting, there is no earlier value to compare with, so the setter always
        // applies.
        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            setter.invoke(composer.currentNode(), value);
        }
    }

    /** Nothing is left to apply after the key hash: each setter applies when it is set. */
    public static void finishKeyHash(GroupComposer composer) {
    }

    public static android.view.ViewParent parentOf(android.view.View view) {
        return view.getParent();
    }

    /**
     * True when a win within maxMoves was found; solutionBox then holds its moves. Otherwise
     * stats.exhausted tells whether the whole space was searched within the budget.
     */
    public static boolean solve(int maxMoves, HashMap transpositions, SolverConfig config, int budget, SolverStats stats, PuzzleState state, ArrayList solutionBox) {
        // Widening passes: first only the best-ranked move at each step, then the best two, and so
        // on, until a pass tries every move or the budget runs out.
        for (int width = 1; stats.steps < budget; width++) {
            // Cleared on each pass: entries from a narrower pass record searches that tried fewer
            // moves and would wrongly cut off the wider one.
            transpositions.clear();
            // A pass that never narrowed tried every move, so its result is final.
            stats.narrowed = false;
            if (search(maxMoves, width, transpositions, config, budget, stats, state, solutionBox)) {
                return true;
            }
            if (!stats.narrowed) {
                // Exhausted only when a complete pass ended within the budget.
                stats.exhausted = stats.steps < budget;
                return false;
            }
        }
        // Reached when the budget ran out before any complete pass.
        return false;
    }

    private static boolean search(int movesLeft, int width, HashMap transpositions, SolverConfig config, int budget, SolverStats stats, PuzzleState state, ArrayList solutionBox) {
        if (state.status == PuzzleStatus.Won) {
            return true;
        }
        if (movesLeft == 0 || state.status == PuzzleStatus.Lost || stats.steps >= budget) {
            return false;
        }
        // Score and streak are left out of the key, so states that differ only in those share an
        // entry.
        List key = Arrays.asList(state.board, state.tray, state.nextIndex, state.goals);
        Integer seen = (Integer) transpositions.get(key);
        // An earlier visit with at least as many moves left already searched everything this visit
        // could. For example, seen 3 with movesLeft 2 is skipped, and seen 1 with movesLeft 2 is
        // searched again.
        if (seen != null && seen >= movesLeft) {
            return false;
        }
        transpositions.put(key, movesLeft);
        // Steps count states expanded, not moves tried.
        stats.steps++;
        ArrayList<Candidate> candidates = new ArrayList<>();
        int remaining = remaining(state.goals);
        int fill = fill(state.board);
        // Every cell of the 9 × 9 board is tried as a placement's top left and as a slide's start.
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                for (int pieceIndex = 0; pieceIndex < state.tray.size(); pieceIndex++) {
                    rank(candidates, new Move(pieceIndex, row, col, null), StateOps.place(state, pieceIndex, row, col), state, remaining, fill, config);
                }
                for (Direction direction : Direction.values()) {
                    rank(candidates, new Move(-1, row, col, direction), StateOps.slide(state, row, col, direction), state, remaining, fill, config);
                }
            }
        }
        // Stable: equal ranks keep the order above, so the same state always gives the same order.
        candidates.sort((a, b) -> Long.compare(b.rank, a.rank));
        // Dropping any candidate means this pass is not complete.
        if (candidates.size() > width) {
            stats.narrowed = true;
        }
        for (Candidate candidate : candidates.subList(0, Math.min(width, candidates.size()))) {
            // Pushed before recursing and popped after a failure, so on success solutionBox holds
            // exactly the path.
            solutionBox.add(candidate.move);
            if (search(movesLeft - 1, width, transpositions, config, budget, stats, candidate.next, solutionBox)) {
                return true;
            }
            solutionBox.remove(solutionBox.size() - 1);
            // Once the budget is spent, no further siblings are tried.
            if (stats.steps >= budget) {
                return false;
            }
        }
        return false;
    }

    private static void rank(ArrayList<Candidate> candidates, Move move, PuzzleState next, PuzzleState state, int remaining, int fill, SolverConfig config) {
        // Moves that do not apply or that lose are never ranked.
        if (next == null || next.status == PuzzleStatus.Lost) {
            return;
        }
        // A winning move outranks everything. The weights are multiplied in long so large weights
        // cannot overflow int. For example, goalWeight 10 with remaining going from 5 to 3 adds
        // 20.
        long rank = next.status == PuzzleStatus.Won ? Long.MAX_VALUE
                : (long) config.goalWeight * (remaining - remaining(next.goals))
                + (long) config.scoreWeight * (next.score - state.score)
                + (long) config.fillWeight * (fill(next.board) - fill);
        candidates.add(new Candidate(move, next, rank));
    }

    private static int remaining(List<Goal> goals) {
        int sum = 0;
        for (Goal goal : goals) {
            sum += goal.remaining;
        }
        return sum;
    }

    /** The sum over rows and columns of the squared count of filled cells. */
    private static int fill(Board board) {
        // Slots 0 to 8 count rows, and slots 9 to 17 count columns.
        int[] filled = new int[18];
        for (int at = 0; at < 81; at++) {
            if (board.cells.get(at).type != CellKind.EMPTY) {
                // at = 20 is row 2, column 2, so it counts in slots 2 and 11.
                filled[at / 9]++;
                filled[9 + at % 9]++;
            }
        }
        int sum = 0;
        for (int count : filled) {
            // Squaring favours filling lines that are already full: one row of 3 scores 9, while
            // three rows of 1 score 3.
            sum += count * count;
        }
        return sum;
    }

    private static final class Candidate {
        final Move move;
        final PuzzleState next;
        final long rank;

        Candidate(Move move, PuzzleState next, long rank) {
            this.move = move;
            this.next = next;
            this.rank = rank;
        }
    }
}
