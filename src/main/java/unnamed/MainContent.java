/*
 * Each time it runs, it remembers a GameInput for the view model and a pointer-input modifier
 * around it, then opens one of three replace groups: an empty one while no puzzle state exists,
 * the settings screen while the input's settingsOpen is set, or the game column. The game column
 * stacks a header row, the goals or the score, the board with any fitting drag previewed on it,
 * three tray slots and a button once the puzzle is won or lost. Each node opened by open must be
 * closed by end(true), and each replace group by end(false), in matching order.
 */
package unnamed;

import android.view.Gravity;

import com.valratro.dailyblocks.MainActivity;
import com.valratro.dailyblocks.game.Board;
import com.valratro.dailyblocks.game.Cell;
import com.valratro.dailyblocks.game.Piece;
import com.valratro.dailyblocks.game.PieceCell;
import com.valratro.dailyblocks.game.PuzzleState;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * The activity's content (variant 0): the game screen (badge, goals, board, tray and the outcome's
 * button), or the settings screen while it is open.
 */
public final class MainContent implements BinaryFunction {
    /**
     * Button contents are built once per class, so each composition passes the same instance to
     * the Retry and Next Puzzle buttons.
     */
    private static final GroupLambda RETRY_CONTENT = new GroupLambda(-1290376436, false, new OpDispatcher((byte) 0));
    private static final GroupLambda NEXT_CONTENT = new GroupLambda(2031245861, false, new OpDispatcher((byte) 5));
    private static final long BACKGROUND = ColorValue.fromArgb(0xFF2B1D12L);
    private final MainActivity activity;
    private final byte variant;

    public MainContent(MainActivity activity, byte variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object flags) {
        UiComposer composer = (UiComposer) composerArg;
        MainViewModel model = (MainViewModel) activity.viewModel.getValue();
        // Remembered slots are read in call order, so the GameInput must come before the modifier;
        // swapping the calls would give each one the other's slot.
        Object remembered = composer.rememberedValue();
        // Slots.EMPTY marks a slot that is not yet filled, so the GameInput is created on the
        // first composition only and keeps its drag and settings state afterwards.
        if (remembered == Slots.EMPTY) {
            remembered = new GameInput(model);
            composer.updateRememberedValue(remembered);
        }
        GameInput input = (GameInput) remembered;
        Object inputModifier = composer.rememberedValue();
        if (inputModifier == Slots.EMPTY) {
            inputModifier = new PointerInput(input);
            composer.updateRememberedValue(inputModifier);
        }
        PuzzleState state = (PuzzleState) model.getState().getValue();
        if (state == null) {
            // With no puzzle state, this group is left empty and closed by the shared end(false)
            // below, so nothing is drawn.
            composer.startReplaceGroup(1);
        } else if ((Boolean) input.settingsOpen.getValue()) {
            composer.startReplaceGroup(2);
            open(composer, ColumnPolicies.columnMeasurePolicy(Arrangements.ROW_DEFAULT, LayoutConstants.START, composer, 0),
                    ComposeUtils.applyBackground(SizeModifiers.FILL_SIZE, BACKGROUND, ComposeUtils.NoRipple));
            // The input acts as the settings callback: Save stores the values through the model
            // and clears settingsOpen.
            ComposeUtils.SettingsScreen((DifficultyWeights) model.getWeights().getValue(), (Integer) model.getGoldPercent().getValue(),
                    (Boolean) model.getDropHelper().getValue(), input, composer, 0);
            composer.end(true);
        } else {
            composer.startReplaceGroup(3);
            game(composer, model, input, (UiModifier) inputModifier, state);
        }
        // Closes whichever replace group was started above; each branch starts exactly one.
        composer.end(false);
        return Unit.INSTANCE;
    }

    private void game(UiComposer composer, MainViewModel model, GameInput input, UiModifier inputModifier, PuzzleState state) {
        android.content.res.Configuration screen = activity.getResources().getConfiguration();
        // The board stays square: 32 dp narrower than the screen, but at most 52% of its height. A
        // 400 by 800 dp screen gives min(368, 416) = 368.
        float boardSize = Math.min(screen.screenWidthDp - 32f, screen.screenHeightDp * 0.52f);
        // The outer column centres its children 12 dp apart and carries the pointer modifier, so
        // gestures on the screen reach the GameInput.
        open(composer, ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(12.0f, true, new Assertions((byte) 1)),
                        new HorizontalAlign(Gravity.CENTER_HORIZONTAL), composer, 0),
                AppHelpers.paddingAll(ComposeUtils.applyBackground(SizeModifiers.FILL_SIZE.then(inputModifier), BACKGROUND, ComposeUtils.NoRipple), 16.0f));

        open(composer, RowPolicies.rowMeasurePolicy(new SpacedArrangement(16.0f, true, new Assertions((byte) 1)), LayoutConstants.CENTER_VERTICALLY, composer, 0),
                EmptyModifier.INSTANCE);
        // The badge's par is the length of the spec's sequence.
        ComposeUtils.LevelBadge((Integer) model.getLevel().getValue(), state.spec.sequence.size(), state.streak, EmptyModifier.INSTANCE, composer, 0);
        // The icon reports its view to the input under "settings"; GameInput opens the settings on
        // a tap inside that view.
        AppIcons.primaryIcon(SizeModifiers.size(32.0f).then(positioned(composer, input, "settings")), 0L, composer, 6);
        composer.end(true);

        // A score puzzle has no goals: its score and target stand in their place.
        if (state.goals.isEmpty() && state.spec.targetScore > 0) {
            composer.startReplaceGroup(7);
            TextRenderer.text(state.score + " / " + state.spec.targetScore, null, TextColors.PRIMARY, Units.sp(26), TextWeight.BOLD,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
        } else {
            composer.startReplaceGroup(8);
            // Goals are also shown when the list is empty and there is no target score.
            ComposeUtils.ListItemsSection(state.goals, EmptyModifier.INSTANCE, composer, 0);
        }
        composer.end(false);

        // While a piece is dragged to where it fits, the board shows it there, and the drop helper
        // glows the cells that the drop would clear.
        Drag drag = (Drag) input.drag.getValue();
        Board board = state.board;
        CellSelection selection = null;
        // A non-null result from StateOps.place is taken to mean the drag fits there; only then is
        // a preview built.
        if (drag != null && StateOps.place(state, drag.pieceIndex, drag.row, drag.col) != null) {
            // The cells are copied so the preview leaves the state's board list as it was. Indices
            // are row * 9 + col, so a piece cell at delta (1, 2) dropped at (3, 4) lands at 4 * 9
            // + 6 = 42.
            ArrayList<Cell> cells = new ArrayList<>(board.cells);
            for (PieceCell pieceCell : (List<PieceCell>) state.tray.get(drag.pieceIndex).cells) {
                cells.set((drag.row + pieceCell.deltaRow) * 9 + drag.col + pieceCell.deltaCol, pieceCell.cell);
            }
            board = new Board(cells);
            // The glow is skipped on ExtraHard even when the drop helper is on.
            if ((Boolean) model.getDropHelper().getValue() && state.spec.difficulty != Difficulty.ExtraHard) {
                selection = new CellSelection(clearedBy(cells));
            }
        }
        // The box reports its view under "board", which the input uses to map touches to cells.
        open(composer, BoxLayouts.policy(Keys.TOP_START, false), new SizeValue(boardSize, boardSize).then(positioned(composer, input, "board")));
        BoardRenderer.drawBoard(board, selection, EmptyModifier.INSTANCE, Theme.DEFAULT, null, composer, 0);
        composer.end(true);

        open(composer, RowPolicies.rowMeasurePolicy(new SpacedArrangement(16.0f, true, new Assertions((byte) 1)), LayoutConstants.CENTER_VERTICALLY, composer, 0),
                EmptyModifier.INSTANCE);
        // Three slots are drawn every time, so the tray keeps its layout as pieces run out: a slot
        // past the tray's end draws nothing, and the dragged slot's piece fades to 30%.
        for (int slot = 0; slot < 3; slot++) {
            Piece piece = slot < state.tray.size() ? state.tray.get(slot) : null;
            float alpha = drag != null && drag.pieceIndex == slot ? 0.3f : 1f;
            // Each slot is a square of boardSize / 3.6, for example 368 / 3.6 ≈ 102 dp, reporting
            // its view under its slot index.
            Values.bind(SizeModifiers.size(boardSize / 3.6f).then(positioned(composer, input, slot)), new TrayPainter(piece, alpha), composer, 0);
        }
        composer.end(true);

        if (state.status == PuzzleStatus.Won) {
            composer.startReplaceGroup(4);
            ButtonHelpers.button(() -> {
                model.nextPuzzle();
                return null;
            }, EmptyModifier.INSTANCE, "Next Puzzle", 56.0f, new Paddings(32.0f, 12.0f, 32.0f, 12.0f), NEXT_CONTENT, composer, 0, 0);
        } else if (state.status == PuzzleStatus.Lost) {
            composer.startReplaceGroup(5);
            ButtonHelpers.button(() -> {
                model.retry();
                return null;
            }, EmptyModifier.INSTANCE, "Retry", 56.0f, new Paddings(32.0f, 12.0f, 32.0f, 12.0f), RETRY_CONTENT, composer, 0, 0);
        } else {
            // Any other status opens an empty group, so the outcome area keeps the same group
            // structure every time.
            composer.startReplaceGroup(6);
        }
        composer.end(false);
        // Closes the outer column opened at the start of game.
        composer.end(true);
    }

    // Opens a layout node; end(true) closes it.
    private static void open(UiComposer composer, Config policy, UiModifier modifier) {
        LocalMap locals = composer.currentLocalMap();
        composer.startReusableNode();
        // A node is created only while the composer is inserting; otherwise the existing node is
        // reused, and the calls below update its policy, locals and modifier.
        if (composer.inserting) {
            composer.createNode();
        } else {
            composer.useNode();
        }
        Solver.set(LayoutConstants.SET_MEASURE_POLICY, composer, policy);
        Solver.set(LayoutConstants.SET_LOCAL_MAP, composer, locals);
        Solver.set(LayoutConstants.SET_MODIFIER, composer, modifier);
    }

    // Tells the input where the view of key is.
    private static UiModifier positioned(UiComposer composer, GameInput input, Object key) {
        // Takes the next remembered slot, so the key is fixed on the first composition; a later
        // call here with a different key would still report the first one.
        Object remembered = composer.rememberedValue();
        if (remembered == Slots.EMPTY) {
            remembered = new OnPositioned(new Action1() {
                @Override
                public Object invoke(Object view) {
                    input.positioned(key, (android.view.View) view);
                    return null;
                }
            });
            composer.updateRememberedValue(remembered);
        }
        return (UiModifier) remembered;
    }

    // The cells of the full rows and columns, as IntPair(row, col).
    private static List<IntPair> clearedBy(List<Cell> cells) {
        ArrayList<IntPair> cleared = new ArrayList<>();
        for (int at : StateOps.fullLineCells(cells)) {
            // Turns a flat index back into (row, col): 42 becomes IntPair(4, 6).
            cleared.add(new IntPair(at / 9, at % 9));
        }
        return cleared;
    }

    /** Draws a tray piece in the middle of a five-cell square, a gold piece with gold cells. */
    static final class TrayPainter implements Step {
        private final Piece piece;
        private final float alpha;

        TrayPainter(Piece piece, float alpha) {
            this.piece = piece;
            this.alpha = alpha;
        }

        @Override
        public Object invoke(Object input) {
            DrawScope scope = (DrawScope) input;
            if (piece == null) {
                return null;
            }
            // Each cell is a fifth of the slot's shorter side.
            float cellPx = Math.min(Offset.x(scope.getSize()), Offset.y(scope.getSize())) / 5f;
            int rows = 0;
            int cols = 0;
            for (PieceCell cell : (List<PieceCell>) piece.cells) {
                // The first pass finds the piece's height and width as its largest delta plus one.
                rows = Math.max(rows, cell.deltaRow + 1);
                cols = Math.max(cols, cell.deltaCol + 1);
            }
            for (PieceCell cell : (List<PieceCell>) piece.cells) {
                // Centres the piece: a piece 3 wide and 2 tall shifts by (5 - 3) / 2 = 1 column
                // and (5 - 2) / 2 = 1.5 rows.
                long origin = Offset.pack((cell.deltaCol + (5 - cols) / 2f) * cellPx, (cell.deltaRow + (5 - rows) / 2f) * cellPx);
                // A gold (rotatable) piece's wood cells take the gold body.
                GemRenderer.drawCell(scope, cell.cell, origin, cellPx, alpha, piece.rotatable);
            }
            return null;
        }
    }
}
