/*
 * Checks seeded puzzle generation for each difficulty and for seeds 0 to 8. Every spec must have
 * the requested difficulty and gold percent and a board that is not blocked. Each spec then falls
 * into one of three cases: an empty sequence (linked, first goal kind -1), a sequence with no
 * goals (scored, target at least 100), or goals, which the solver's moves must reach when
 * replayed. A last check compares two generations from the same seed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valratro.dailyblocks.game.PuzzleSpec;
import com.valratro.dailyblocks.game.PuzzleState;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class PuzzleGeneratorTest {
    @Test
    public void generateFromSeedGivesSolvablePuzzlesOfEveryKind() {
        int linked = 0;
        int scored = 0;
        for (Difficulty difficulty : Difficulty.values()) {
            int[] weights = new int[4];
            // A single 1 at this difficulty's ordinal and zeros elsewhere makes the weighted
            // choice pick only it; ordinal 2, for example, gives weights 0, 0, 1, 0.
            weights[difficulty.ordinal()] = 1;
            DifficultyWeights only = new DifficultyWeights(weights[0], weights[1], weights[2], weights[3]);
            for (long seed = 0; seed <= 8; seed++) {
                PuzzleSpec spec = PuzzleGenerator.generateFromSeed(seed, only, 30);
                assertEquals(difficulty, spec.difficulty);
                assertEquals(30, spec.goldPercent);
                assertFalse(PuzzleGenerator.isBlocked(spec.board));
                if (spec.sequence.isEmpty()) {
                    linked++;
                    assertEquals(-1, spec.goals.get(0).kind);
                    continue;
                }
                Progression range = PuzzleGenerator.pieceCountRange(difficulty);
                int size = spec.sequence.size();
                // The piece count must be a multiple of three and lie within the difficulty's
                // range, both ends included.
                assertTrue(size % 3 == 0 && size >= range.first && size <= range.last);
                if (spec.goals.isEmpty()) {
                    scored++;
                    assertTrue(spec.targetScore >= 100);
                    continue;
                }
                PuzzleState state = StateOps.initialState(spec);
                ArrayList<Move> moves = new ArrayList<>();
                // The solver works from the initial state, with the range's upper bound and 1100
                // as given, and fills moves. A move with a direction is a slide and any other is a
                // placement, and replaying all of them must end in Won.
                assertTrue(Solver.solve(range.last, new HashMap(), new SolverConfig(), 1100, new SolverStats(), state, moves));
                for (Move move : moves) {
                    state = move.direction != null ? StateOps.slide(state, move.row, move.col, move.direction)
                            : StateOps.place(state, move.pieceIndex, move.row, move.col);
                }
                assertEquals(PuzzleStatus.Won, state.status);
            }
        }
        // Both the linked and the scored case must turn up at least once among all the generated
        // specs, so the loop does not cover only the goal case.
        assertTrue(linked > 0 && scored > 0);
        DifficultyWeights none = new DifficultyWeights(0, 0, 0, 0);
        // With all weights zero, generating twice from seed 11 must still give equal specs.
        assertEquals(PuzzleGenerator.generateFromSeed(11, none, 30), PuzzleGenerator.generateFromSeed(11, none, 30));
    }
}
