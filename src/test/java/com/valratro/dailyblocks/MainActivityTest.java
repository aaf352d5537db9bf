/*
 * Robolectric tests that drive MainActivity through its screen. A test may first save a hand-built
 * PuzzleState into the app's store. It then opens the activity, drags tray pieces onto board cells
 * with touch events and taps buttons found by their text. The checks read the view model's state,
 * the texts on screen and the completion table. Time moves only through step, and helpers find
 * views by their child positions.
 */
package com.valratro.dailyblocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.valratro.dailyblocks.data.AppDatabase;
import com.valratro.dailyblocks.game.Board;
import com.valratro.dailyblocks.game.Cell;
import com.valratro.dailyblocks.game.Goal;
import com.valratro.dailyblocks.game.Piece;
import com.valratro.dailyblocks.game.PieceCompanion;
import com.valratro.dailyblocks.game.PuzzleSpec;
import com.valratro.dailyblocks.game.PuzzleState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.CellKind;
import unnamed.Completion;
import unnamed.DatabaseBuilderTask;
import unnamed.Difficulty;
import unnamed.DifficultyWeights;
import unnamed.IntPair;
import unnamed.MainViewModel;
import unnamed.Transaction;
import unnamed.TransactionKt;
import unnamed.PuzzleStatus;
import unnamed.StateOps;

/**
 * The qualifiers fix a 411 by 891 dp screen at mdpi, where one dp is one pixel, so the pixel
 * checks below have a known width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    // Display frames come only as the looper's clock moves on (step), so the board's pulse leaves
    // the looper idle between them.
    @Before
    public void frames() {
        ShadowChoreographer.setPaused(true);
    }

    static void step() {
        // Moves the main looper's clock 16 ms, about one display frame, and runs whatever falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * Inside the lambda, Java calls a suspend function by passing the continuation c as its last
     * argument.
     */
    static Object run(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // Up to 3000 rounds of one frame plus 5 ms of real sleep, which lets other threads
        // progress; then one last frame, and the assertion fails if the condition still does not
        // hold.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            step();
            Thread.sleep(5);
        }
        step();
        assertTrue(condition.getAsBoolean());
    }

    MainActivity open() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Until the puzzle is loaded and its tray laid out.
        waitFor(() -> model().getState().getValue() != null && screen() != null && screen().getChildAt(3) instanceof ViewGroup
                && traySlot(0) != null && traySlot(0).getWidth() > 0);
        return controller.get();
    }

    MainViewModel model() {
        return (MainViewModel) controller.get().viewModel.getValue();
    }

    PuzzleState state() {
        return (PuzzleState) model().getState().getValue();
    }

    // The app's saved puzzle before it opens: row 0 holds seven gems after two free cells, (1, 0)
    // is wood; the tray is a domino, and single cells after it.
    static PuzzleSpec savedPuzzle(int gemsToCollect) throws Exception {
        // One goal of kind 1, the same colour as the seven gems, and no target score.
        return savedPuzzle(Arrays.asList(new Goal(1, gemsToCollect)), 0);
    }

    static PuzzleSpec savedPuzzle(List<Goal> goals, int targetScore) throws Exception {
        ArrayList<Cell> cells = new ArrayList<>(Collections.nCopies(81, Cell.EMPTY));
        for (int col = 2; col < 9; col++) {
            cells.set(col, new Cell(CellKind.GEM, 1));
        }
        cells.set(9, Cell.WOOD);
        Piece single = piece(0, 0);
        // Seed 7 marks this puzzle, so tests can wait for the seed to change when the next one
        // loads. The tray starts with the domino and two singles.
        PuzzleSpec spec = new PuzzleSpec(7L, new Board(cells), Arrays.asList(piece(0, 0, 0, 1), single, single, single),
                goals, Difficulty.Medium, targetScore, 0);
        // Saved as the start state before the activity opens, so the app resumes this puzzle.
        save(StateOps.initialState(spec));
        return spec;
    }

    static Piece piece(int... offsets) {
        // Offsets come in pairs, one IntPair each, and every cell is wood; 0, 0, 0, 1 gives the
        // domino.
        List<IntPair> pairs = new ArrayList<>();
        for (int i = 0; i < offsets.length; i += 2) {
            pairs.add(new IntPair(offsets[i], offsets[i + 1]));
        }
        return PieceCompanion.fromOffsets(pairs, Cell.WOOD);
    }

    static void save(PuzzleState state) throws Exception {
        // Cancelling this scope after the write ends the store before the activity opens its own.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
        Transaction repository = new Transaction(TransactionKt.progressStore(RuntimeEnvironment.getApplication(), scope));
        run((s, c) -> repository.saveState(state, c));
        CoroutineScopeKt.cancel(scope, null);
    }

    ViewGroup screen() {
        // In the screen's layout, child 0 is the header, whose child 1 opens Settings; child 1
        // holds the goals, child 2 the board and child 3 the tray.
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    View traySlot(int index) {
        return ((ViewGroup) screen().getChildAt(3)).getChildAt(index);
    }

    static float[] center(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    // The window point at the middle of board cell (row, col).
    float[] cell(int row, int col) {
        // The innermost first child is taken as the grid, and its width over 9 is one cell. At 396
        // px each cell is 44 px, so cell (0, 0) sits 22 px in from the left and the top.
        View board = screen().getChildAt(2);
        while (board instanceof ViewGroup) {
            board = ((ViewGroup) board).getChildAt(0);
        }
        int[] at = new int[2];
        board.getLocationInWindow(at);
        float size = board.getWidth() / 9f;
        return new float[] {at[0] + (col + 0.5f) * size, at[1] + (row + 0.5f) * size};
    }

    void touch(int action, float[] point) {
        long now = SystemClock.uptimeMillis();
        // A one-pointer event sent through the decor view, followed by a frame so the screen
        // reacts before the next event.
        controller.get().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, point[0], point[1], 0));
        step();
    }

    void drag(View from, float[] to) {
        float[] start = center(from);
        touch(MotionEvent.ACTION_DOWN, start);
        // A move halfway and a move onto the target, so the gesture reads as a drag before the
        // drop.
        touch(MotionEvent.ACTION_MOVE, new float[] {(start[0] + to[0]) / 2, (start[1] + to[1]) / 2});
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
    }

    static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        // Depth-first, with parents before children; matches are appended to found.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    boolean shows(String text) {
        for (TextView view : find(screen(), TextView.class, new ArrayList<>())) {
            // The whole text must match, so "3" does not match "3 / 10".
            if (view.getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    void click(String text) {
        for (Button button : find(screen(), Button.class, new ArrayList<>())) {
            if (button.getText().toString().equals(text)) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    void win() throws Exception {
        // On a savedPuzzle board, the domino at (0, 0) fills row 0 and collects all seven gems, so
        // the callers' seven-gem goal is met.
        drag(traySlot(0), cell(0, 0));
        assertEquals(PuzzleStatus.Won, state().status);
    }

    @Test
    public void theFirstScreenShowsAPuzzle() throws Exception {
        open();
        PuzzleState state = state();
        assertTrue(shows("1") && shows("/ " + state.spec.sequence.size()) && shows("×1"));
        // About one generated puzzle in five is a score puzzle, which shows its target instead.
        if (state.goals.isEmpty()) {
            assertTrue(shows("0 / " + state.spec.targetScore));
        } else {
            assertEquals(state.goals.size(), ((ViewGroup) screen().getChildAt(1)).getChildCount());
        }
        // Centres 8 cells apart lie over 300 px apart, so the board spans most of the 411 px
        // width.
        assertTrue(cell(8, 8)[0] > cell(0, 0)[0] + 300);
        assertEquals(3, state.tray.size());
        assertEquals(3, ((ViewGroup) screen().getChildAt(3)).getChildCount());
    }

    @Test
    public void aPieceDraggedWhereItFitsIsPlacedClearsItsLineAndCountsTheGoalDown() throws Exception {
        savedPuzzle(10);
        open();
        // Row 0 fills, so 9 cells clear and 7 of the 10 gems are collected, leaving 3.
        drag(traySlot(0), cell(0, 0));
        PuzzleState state = state();
        assertEquals(Cell.EMPTY, state.board.getCell(0, 0));
        assertEquals(Cell.EMPTY, state.board.getCell(0, 8));
        assertEquals(3, state.goals.get(0).remaining);
        assertTrue(shows("3"));
        assertEquals(2, state.tray.size());
        // A single cell dropped on the wood at (1, 0) does not fit: nothing changes.
        drag(traySlot(0), cell(1, 0));
        assertEquals(state, state());
    }

    @Test
    public void aScorePuzzleShowsItsScoreAndTargetWhereTheGoalsWouldBe() throws Exception {
        savedPuzzle(Collections.emptyList(), 100);
        open();
        assertTrue(shows("0 / 100"));
        drag(traySlot(0), cell(0, 0));
        // Nine cleared cells at multiplier 1 give 9.
        assertEquals(9, state().score);
        assertTrue(shows("9 / 100") && !shows("0 / 100"));
    }

    @Test
    public void aWonPuzzleMovesOnToANewPuzzleAndRecordsItsCompletion() throws Exception {
        savedPuzzle(7);
        open();
        win();
        click("Next Puzzle");
        waitFor(() -> state().spec.seed != 7L);
        assertEquals(PuzzleStatus.Playing, state().status);
        assertTrue(shows("2"));
        // Kind 9 gives the app's database here; the completion table must hold seed 7 exactly
        // once.
        AppDatabase database = (AppDatabase) new DatabaseBuilderTask(RuntimeEnvironment.getApplication(), (byte) 9).get();
        assertEquals(Arrays.asList(7L), mapSeeds((List<Completion>) run((s, c) -> database.completionDao().getAll(c))));
    }

    static List<Long> mapSeeds(List<Completion> completions) {
        List<Long> seeds = new ArrayList<>();
        for (Completion completion : completions) {
            seeds.add(completion.getSeed());
        }
        return seeds;
    }

    @Test
    public void aLostPuzzleIsRetriedFromItsStart() throws Exception {
        // Two free cells in each row and column, none three by three: after the single cell the
        // two big pieces fit nowhere.
        ArrayList<Cell> cells = new ArrayList<>(Collections.nCopies(81, Cell.WOOD));
        // Row r is free at columns r and (r + 4) % 9, so row 5 is free at columns 5 and 0. Every
        // row and column has two free cells, so the single cell completes no line.
        for (int row = 0; row < 9; row++) {
            cells.set(row * 9 + row, Cell.EMPTY);
            cells.set(row * 9 + (row + 4) % 9, Cell.EMPTY);
        }
        Piece big = piece(0, 0, 0, 1, 0, 2, 1, 0, 1, 1, 1, 2, 2, 0, 2, 1, 2, 2);
        PuzzleSpec spec = new PuzzleSpec(9L, new Board(cells), Arrays.asList(piece(0, 0), big, big), Arrays.asList(new Goal(1, 5)),
                Difficulty.Medium, 0, 0);
        save(StateOps.initialState(spec));
        open();
        // After the single, the tray keeps the two 3 by 3 pieces, which fit nowhere, and the board
        // has no sliders, so settle reports Lost.
        drag(traySlot(0), cell(0, 0));
        assertEquals(PuzzleStatus.Lost, state().status);
        click("Retry");
        waitFor(() -> state().status == PuzzleStatus.Playing);
        assertEquals(StateOps.initialState(spec), state());
    }

    @Test
    public void savedSettingsAreReadBackAndMakeTheNextPuzzle() throws Exception {
        savedPuzzle(7);
        open();
        touch(MotionEvent.ACTION_DOWN, center(((ViewGroup) screen().getChildAt(0)).getChildAt(1)));
        touch(MotionEvent.ACTION_UP, center(((ViewGroup) screen().getChildAt(0)).getChildAt(1)));
        assertTrue(shows("Settings"));
        List<SeekBar> sliders = find(screen(), SeekBar.class, new ArrayList<>());
        // Five sliders in layout order: the four difficulty weights and then the gold percent, as
        // the checks after reopening show.
        int[] values = {100, 0, 0, 0, 100};
        for (int i = 0; i < values.length; i++) {
            sliders.get(i).setProgress(values[i]);
        }
        find(screen(), Switch.class, new ArrayList<>()).get(0).performClick();
        click("Save");
        // Saving has finished once the model's drop helper reads false.
        waitFor(() -> Boolean.FALSE.equals(model().getDropHelper().getValue()));
        assertTrue(shows("/ 4"));
        // The activity is destroyed and opened again, so the values checked below come from
        // storage.
        controller.pause().stop().destroy();

        open();
        assertEquals(new DifficultyWeights(100, 0, 0, 0), model().getWeights().getValue());
        assertEquals(100, model().getGoldPercent().getValue());
        assertEquals(false, model().getDropHelper().getValue());
        win();
        click("Next Puzzle");
        waitFor(() -> state().spec.seed != 7L);
        // With all the weight on the first field, the next puzzle is Easy and uses the saved gold
        // percent.
        assertEquals(Difficulty.Easy, state().spec.difficulty);
        assertEquals(100, state().spec.goldPercent);
    }

    @Test
    public void theActivityStartedAgainShowsTheSamePuzzleInTheSameState() throws Exception {
        savedPuzzle(10);
        open();
        drag(traySlot(0), cell(0, 0));
        PuzzleState played = state();
        // The drag must have changed the state, or the restart check would prove nothing.
        assertNotEquals(StateOps.initialState(played.spec), played);
        controller.pause().stop().destroy();
        open();
        assertEquals(played, state());
        assertNotNull(traySlot(1));
    }
}
