/*
 * Tests the move rules of StateOps on small boards built by GameTestSupport, with a row string per
 * board row. It covers which placements and slides return null, clearing lines, how each cell kind
 * reacts to a clear, bomb chains, rollers and sliders, streak scoring with tray refills, and
 * winning and losing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static unnamed.GameTestSupport.board;
import static unnamed.GameTestSupport.piece;
import static unnamed.GameTestSupport.row;
import static unnamed.GameTestSupport.start;

import com.valratro.dailyblocks.game.Cell;
import com.valratro.dailyblocks.game.Goal;
import com.valratro.dailyblocks.game.Piece;
import com.valratro.dailyblocks.game.PuzzleState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class StateOpsTest {
    private static final Piece ONE = piece(Cell.WOOD, 0, 0);
    private static final Piece DOMINO = piece(Cell.WOOD, 0, 0, 0, 1);
    private static final List<Goal> GOAL = Collections.singletonList(new Goal(1, 9));

    @Test
    public void placeAndSlideRefuseMovesTheRulesDoNotAllow() {
        PuzzleState state = start(board("W...Z...."), GOAL, 0, ONE, DOMINO, ONE);
        // Piece 0 at (0, 0) would land on the first row's occupied first cell.
        assertNull("overlap", StateOps.place(state, 0, 0, 0));
        // From column 8 the domino's second cell would be past the last of the nine columns; from
        // column 7, as checked below, it fits.
        assertNull("off the board", StateOps.place(state, 1, 3, 8));
        assertNull("not a slider", StateOps.slide(state, 0, 0, Direction.RIGHT));
        // The slider at (0, 4) is in the top row, so it cannot go up, but it can go down.
        assertNull("slider cannot move", StateOps.slide(state, 0, 4, Direction.UP));
        assertNotNull(StateOps.place(state, 1, 3, 7));
        assertNotNull(StateOps.slide(state, 0, 4, Direction.DOWN));
    }

    @Test
    public void fullRowsAndColumnsClearTogether() {
        // Filling (0, 8) completes row 0 and column 8 together. Both clear, and the score counts
        // the shared cell once: 9 + 9 - 1 = 17.
        PuzzleState state = StateOps.place(start(board("WWWWWWWW.", "........W", "........W", "........W",
                "........W", "........W", "........W", "........W", "........W"), GOAL, 0, ONE, ONE, ONE), 0, 0, 8);
        assertEquals(board(), state.board);
        assertEquals(17, state.score);
    }

    @Test
    public void eachKindClearsItsOwnWay() {
        List<Goal> goals = Arrays.asList(new Goal(-1, 5), new Goal(0, 5), new Goal(1, 5));
        PuzzleState state = StateOps.place(start(board("GITtLSWZ."), goals, 0, ONE, ONE, ONE), 0, 0, 8);
        // the gem is collected, the ice melts to a gem, tough drops a tier or goes, linked stays
        assertEquals(".Gt.L....", row(state.board, 0));
        assertEquals(Arrays.asList(new Goal(-1, 4), new Goal(0, 4), new Goal(1, 4)), state.goals);
    }

    @Test
    public void bombsBlastTheirNeighboursInAChain() {
        // Placing at (1, 8) completes row 1, and the blasts that follow empty the first four rows.
        // The cells cleared are 2 + 9 + 2 + 2 = 15, which is the score, and the goal is met, so
        // the game is won.
        PuzzleState state = StateOps.place(start(board("GG.......", "BWWWWWWW.", "BG.......", "WG......."),
                Collections.singletonList(new Goal(1, 4)), 0, ONE, ONE, ONE), 0, 1, 8);
        for (int r = 0; r < 4; r++) {
            assertEquals(".........", row(state.board, r));
        }
        assertEquals(PuzzleStatus.Won, state.status);
        assertEquals(15, state.score);
    }

    @Test
    public void rollersRollAndSlidersSlideUntilBlocked() {
        Piece roller = piece(new Cell(CellKind.ROLLER, Direction.DOWN.ordinal()), 0, 0);
        PuzzleState state = start(board("Z........", ".........", ".........", ".........", ".........", ".WWWWWWWW",
                "S...W...."), GOAL, 0, roller, ONE, ONE);
        // The roller placed at (0, 4) moves down until the cell at (5, 4) stops it, so it ends in
        // row 4.
        PuzzleState rolled = StateOps.place(state, 0, 0, 4);
        assertEquals("....R....", row(rolled.board, 4));
        // The slider at (0, 0) moves down to (5, 0), which completes row 5. Row 5 clears for 9
        // points, and row 0 is left empty.
        PuzzleState slid = StateOps.slide(state, 0, 0, Direction.DOWN);
        assertEquals(".........", row(slid.board, 0));
        assertEquals(".........", row(slid.board, 5));
        assertEquals(9, slid.score);
    }

    @Test
    public void scoreMultipliesWithTheStreakAndTheTrayRefills() {
        Piece[] sequence = {ONE, ONE, ONE, DOMINO, DOMINO, ONE};
        PuzzleState state = start(board("WWWWWWWW.", "WWWWWWWW."), GOAL, 0, sequence);
        state = StateOps.place(state, 0, 0, 8);
        // The first clear scores 9; the second, right after it with streak 2, scores 18. A
        // placement that clears nothing resets the streak to 0 and adds nothing.
        assertEquals(9, state.score);
        state = StateOps.place(state, 0, 1, 8);
        assertEquals(9 + 18, state.score);
        assertEquals(2, state.streak);
        state = StateOps.place(state, 0, 5, 5);
        assertEquals(0, state.streak);
        assertEquals(27, state.score);
        // All three starting pieces are used, so the tray refills with the next three from the
        // sequence and nextIndex reaches 6.
        assertEquals(Arrays.asList(DOMINO, DOMINO, ONE), state.tray);
        assertEquals(6, state.nextIndex);
    }

    @Test
    public void puzzlesAreWonByGoalsOrScoreAndLostWhenNothingFits() {
        PuzzleState scored = StateOps.place(start(board("WWWWWWWW."), Collections.emptyList(), 9, ONE, ONE, ONE), 0, 0, 8);
        assertEquals(PuzzleStatus.Won, scored.status);
        // A won state refuses any further move.
        assertNull(StateOps.place(scored, 0, 4, 4));
        String[] odd = {"W.W.W.W.W", ".W.W.W.W.", "W.W.W.W.W", ".W.W.W.W.", "W.W.W.W.W", ".W.W.W.W.", "W.W.W.W.W",
                ".W.W.W.W.", "W.W.W.W.W"};
        // On the checkerboard no two empty cells touch. After the single is placed only the
        // dominoes are left, neither fits, and the game is lost.
        PuzzleState stuck = StateOps.place(start(board(odd), GOAL, 0, ONE, DOMINO, DOMINO), 0, 0, 1);
        assertEquals(PuzzleStatus.Lost, stuck.status);
    }
}
