/*
 * Exercises the puzzle prefetcher against the app's preferences store and a completions database.
 * The tests cover loading the current state from a saved state or the queue, advancing after a
 * finish, restarting a spec, emptying the queue and reopening the same store. Fixture wires these
 * together, and each suspend call goes through run, which blocks until it returns. The last test
 * swaps in a generator that always throws to check how often generation is retried.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.SettingsRepositoryTest.run;

import com.valratro.dailyblocks.game.PuzzleSpec;
import com.valratro.dailyblocks.game.PuzzleState;

import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzlePrefetcherTest {
    /** A prefetcher over the app's store, the completions DAO and the settings-driven generator. */
    static final class Fixture {
        final SettingsRepositoryTest.Store store = new SettingsRepositoryTest.Store();
        final Transaction repository = new Transaction(store.data);
        final CompletionDao dao = CompletionsDatabaseTest.build().completionDao();
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
        /**
         * The prefetcher's repository and the generator's settings read the same store.data, so a
         * setting written there shows up in generated specs.
         */
        final PuzzlePrefetcher prefetcher = new PuzzlePrefetcher(repository, dao, scope, new SpecGenerator(new SettingsRepository(store.data)));

        void queue(PuzzleSpec... specs) throws Exception {
            run(c -> repository.saveQueue(Arrays.asList(specs), c));
        }

        PuzzleState load() throws Exception {
            return (PuzzleState) run(c -> prefetcher.loadCurrentState(c));
        }

        PuzzleState saved() throws Exception {
            return (PuzzleState) run(c -> repository.loadState(c));
        }

        List queued() throws Exception {
            return (List) run(c -> repository.loadQueue(c));
        }

        void close() throws Exception {
            // The prefetcher's scope is cancelled before the store closes, so a later Fixture can
            // open the same file.
            CoroutineScopeKt.cancel(scope, null);
            store.close();
        }
    }

    static PuzzleSpec spec(long seed) {
        // Fixed weights make spec(n) reproducible, so specs built separately can be compared with
        // equals.
        return PuzzleGenerator.generateFromSeed(seed, new DifficultyWeights(20, 50, 20, 10), 30);
    }

    /**
     * Copies every field except status and score, to fake a game that is still going or has ended.
     */
    static PuzzleState with(PuzzleState s, PuzzleStatus status, int score) {
        return new PuzzleState(s.spec, s.board, s.tray, s.nextIndex, s.goals, status, score, s.streak);
    }

    @Test
    public void loadCurrentStateTakesTheQueuedSpecKeepsAPlayingOneAndRestartsAFinishedOne() throws Exception {
        Fixture f = new Fixture();
        f.queue(spec(1), spec(2));
        // The first queued spec becomes the initial state; it is saved and leaves the queue, and
        // spec(2) stays queued.
        PuzzleState first = f.load();
        assertEquals(StateOps.initialState(spec(1)), first);
        assertEquals(first, f.saved());
        assertEquals(Arrays.asList(spec(2)), f.queued());

        PuzzleState playing = with(first, PuzzleStatus.Playing, 40);
        run(c -> f.repository.saveState(playing, c));
        // A saved Playing state comes back unchanged.
        assertEquals(playing, f.load());

        run(c -> f.repository.saveState(with(first, PuzzleStatus.Won, 90), c));
        // A saved Won state is replaced by the initial state of the same spec, and that fresh
        // state is saved as well.
        assertEquals(first, f.load());
        assertEquals(first, f.saved());
    }

    @Test
    public void advanceStateRecordsACompletionAndMovesToTheNextSpec() throws Exception {
        Fixture f = new Fixture();
        f.queue(spec(2));
        run(c -> f.prefetcher.advanceState(with(StateOps.initialState(spec(1)), PuzzleStatus.Won, 90), c));
        // A Won finish records one completion with the spec's seed and 0; then the next queued
        // spec starts and is saved.
        assertEquals(Arrays.asList(new Completion(spec(1).seed, 0)), run(c -> f.dao.getAll(c)));
        assertEquals(StateOps.initialState(spec(2)), f.saved());
    }

    @Test
    public void copyStateRestartsTheSameSpec() throws Exception {
        Fixture f = new Fixture();
        PuzzleState lost = with(StateOps.initialState(spec(3)), PuzzleStatus.Lost, 25);
        PuzzleState copy = (PuzzleState) run(c -> f.prefetcher.copyState(lost, c));
        // Restarting drops the Lost status and the score of 25, giving the spec's initial state,
        // which is also saved.
        assertEquals(StateOps.initialState(spec(3)), copy);
        assertEquals(copy, f.saved());
    }

    @Test
    public void resetEmptiesTheQueue() throws Exception {
        Fixture f = new Fixture();
        f.queue(spec(1), spec(2));
        run(c -> f.prefetcher.reset(c));
        assertEquals(0, run(c -> f.prefetcher.getQueueSize(c)));
        assertTrue(f.queued().isEmpty());
    }

    @Test
    public void aNewPrefetcherOnTheSameStoreFindsTheSamePuzzleAndQueue() throws Exception {
        Fixture f = new Fixture();
        f.queue(spec(1), spec(2), spec(3));
        PuzzleState state = f.load();
        // Closing releases the file, so the second Fixture reads the same data.
        f.close();
        Fixture again = new Fixture();
        assertEquals(state, again.load());
        // Three specs were queued and load took one, so two remain.
        assertEquals(2, run(c -> again.prefetcher.getQueueSize(c)));
    }

    @Test
    public void nothingSavedAndAnEmptyQueueGeneratesASpecWithTheSettingsAndQueuesNothing() throws Exception {
        Fixture f = new Fixture();
        // A gold percent of 55, set before the load, must reach the spec generated when nothing is
        // saved and the queue is empty.
        run(c -> new SettingsRepository(f.store.data).setGoldPercent(55, c));
        PuzzleState state = f.load();
        assertSame(PuzzleStatus.Playing, state.status);
        assertEquals(55, state.spec.goldPercent);
        assertEquals(state, f.saved());
        assertTrue(f.queued().isEmpty());
    }

    @Test
    public void generationGivesUpAfterFiveFailures() throws Exception {
        Fixture f = new Fixture();
        int[] calls = {0};
        // A generator that throws on every call and counts the calls.
        PuzzlePrefetcher failing = new PuzzlePrefetcher(f.repository, f.dao, f.scope, new Step() {
            @Override
            public Object invoke(Object seed) {
                calls[0]++;
                throw new IllegalArgumentException("no puzzle");
            }
        });
        try {
            // If an IllegalStateException escapes, its cause must be the generator's exception; in
            // every case the generator must have been called exactly five times.
            failing.generatePuzzle();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getCause() instanceof IllegalArgumentException);
        }
        assertEquals(5, calls[0]);
    }
}
