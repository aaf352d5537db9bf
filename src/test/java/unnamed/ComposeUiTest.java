/*
 * Renders small pieces of the compose-style UI into a FrameLayout under Robolectric native
 * graphics and checks the resulting views and pixels. content wraps a Java lambda as a compose
 * body, compose sets it into a fresh host, and layout runs pending recompositions and lays the
 * host out as an 1800 px square. draw, assertColor, count and white inspect pixels, while find and
 * texts walk the view tree. Tests change a MutableValue read by the body and call layout again to
 * see the recomposed output.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.valratro.dailyblocks.game.Board;
import com.valratro.dailyblocks.game.Cell;
import com.valratro.dailyblocks.game.Goal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposeUiTest {
    /**
     * With an 1800 px square host the 9 by 9 board gets 200 px cells, which the pixel positions in
     * the board test depend on.
     */
    static final int SIZE = 1800;

    static BinaryFunction content(Consumer<GroupComposer> body) {
        return new BinaryFunction() {
            @Override
            public Object invoke(Object composer, Object changed) {
                body.accept((GroupComposer) composer);
                return null;
            }
        };
    }

    static FrameLayout compose(BinaryFunction content) {
        FrameLayout host = new FrameLayout(RuntimeEnvironment.getApplication());
        // setContent records the body; the composed views appear in host only after layout idles
        // the main looper.
        new ComposeContext(host).setContent(content);
        layout(host);
        return host;
    }

    // Runs pending recompositions and lays the host out again.
    static void layout(View host) {
        // Frames come only as the clock moves on, so the board's pulse leaves the looper idle.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Both dimensions are EXACTLY SIZE, so every composed tree is measured into the same
        // square.
        host.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, SIZE, SIZE);
    }

    static Bitmap draw(View view) {
        // The view must already have a nonzero size, since Bitmap.createBitmap throws on zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static int argb(long color) {
        // Converts the packed long colour used by the UI code into an ARGB int comparable with
        // bitmap pixels.
        return ColorValue.toArgb(color);
    }

    static void assertColor(int expected, int actual) {
        // Compares each of the four bytes separately, blue at shift 0 up to alpha at shift 24,
        // allowing a difference of 6 per channel; for example 0xFF808080 matches 0xFF868080 but
        // not 0xFF878080.
        for (int shift = 0; shift < 32; shift += 8) {
            assertTrue(Integer.toHexString(actual) + " != " + Integer.toHexString(expected),
                    Math.abs((expected >>> shift & 0xFF) - (actual >>> shift & 0xFF)) <= 6);
        }
    }

    // Pixels of the cell at row, col whose colour passes the test.
    static int count(Bitmap b, int row, int col, java.util.function.IntPredicate test) {
        // Integer division: a 1800 px bitmap gives 200 px cells, so each count scans 40000 pixels.
        int cell = b.getWidth() / 9;
        int n = 0;
        for (int y = row * cell; y < (row + 1) * cell; y++) {
            for (int x = col * cell; x < (col + 1) * cell; x++) {
                n += test.test(b.getPixel(x, y)) ? 1 : 0;
            }
        }
        return n;
    }

    static boolean white(int c) {
        // A pixel counts as white only if all three colour channels exceed 200; alpha is not
        // checked.
        return Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) > 200;
    }

    @Test
    public void drawBoardDrawsEachCellKindAndGlowsTheSelection() {
        // Indexes 0 to 18 get one kind each, so row 0 holds indexes 0 to 8, row 1 holds 9 to 17,
        // and the last kind sits at row 2, column 0.
        ArrayList<Cell> cells = new ArrayList<>(Collections.nCopies(81, Cell.EMPTY));
        Cell[] kinds = {Cell.EMPTY, Cell.WOOD, new Cell(CellKind.GEM, 1), new Cell(CellKind.GEM, 2), new Cell(CellKind.GEM, 3),
                new Cell(CellKind.GEM, 4), new Cell(CellKind.GEM, 5), new Cell(CellKind.ICE_GEM, 1), new Cell(CellKind.STONE),
                new Cell(CellKind.BOMB), new Cell(CellKind.TOUGH, 1), new Cell(CellKind.TOUGH, 2), new Cell(CellKind.TOUGH, 3),
                new Cell(CellKind.SLIDER), new Cell(CellKind.ROLLER, 0), new Cell(CellKind.ROLLER, 1), new Cell(CellKind.ROLLER, 2),
                new Cell(CellKind.ROLLER, 3), new Cell(CellKind.LINKED)};
        for (int i = 0; i < kinds.length; i++) {
            cells.set(i, kinds[i]);
        }
        Board board = new Board(cells);
        // The selection starts null; because the body reads it, setting it later schedules a
        // recomposition of the board.
        MutableValue selection = new MutableValue(null);
        FrameLayout host = compose(content(c -> BoardRenderer.drawBoard(board, (CellSelection) selection.getValue(),
                EmptyModifier.INSTANCE, Theme.DEFAULT, null, c, 0)));
        // The drawing view is the first child of the host's first child, so it is rendered alone
        // without the host's own background.
        View canvas = ((ViewGroup) host.getChildAt(0)).getChildAt(0);
        Bitmap b = draw(canvas);
        // With 200 px cells the gem square is 180 px, inset 5 percent of the cell (10 px) from its
        // top and left edges.
        float cell = b.getWidth() / 9f;
        float gem = cell * 0.9f;
        // A point of cell i's gem at fractions fx, fy of the gem.
        java.util.function.BiFunction<Integer, float[], Integer> at = (i, f) ->
                b.getPixel(Math.round((i % 9) * cell + cell * 0.05f + f[0] * gem), Math.round((i / 9) * cell + cell * 0.05f + f[1] * gem));
        // The lower-left body point lies off the central symbol, so it samples the fill colour.
        float[] body = {0.2f, 0.8f};
        assertColor(argb(Theme.DEFAULT.cellColor), at.apply(0, new float[]{0.5f, 0.5f}));
        assertColor(argb(ColorValue.fromArgb(4293311612L)), at.apply(1, body));
        // Each gem colour at the body's middle; its white symbol's area tells the shape
        // (circle, triangle, diamond, star, hexagon, in units of the symbol radius squared).
        double[] areas = {Math.PI, 1.5718, 2.645, 1.749, 2.864};
        for (int k = 1; k <= 5; k++) {
            assertColor(argb(((ColorValue) GemRenderer.gemColors.get(k - 1)).value), at.apply(k + 1, body));
            // The symbol radius is 180 times 0.27, about 48.6 px, so a circle covers about 7420
            // white pixels and the ratio to r squared comes out near pi; each expected area may be
            // off by 4 percent.
            float r = gem * 0.27f;
            double area = count(b, 0, k + 1, ComposeUiTest::white) / (r * r);
            assertEquals("shape " + k, areas[k - 1], area, areas[k - 1] * 0.04);
        }
        // The ice gem of colour 1 must not look like the plain gem of colour 1 at index 2, and its
        // sample must lean to blue.
        int ice = at.apply(7, body);
        assertNotEquals(at.apply(2, body).intValue(), ice);
        assertTrue(Color.blue(ice) > Color.red(ice));
        assertColor(argb(ColorValue.fromArgb(4287468699L)), at.apply(8, body));
        // The bomb is sampled just below the middle of its gem and must be dark in all three
        // channels.
        int bomb = at.apply(9, new float[]{0.5f, 0.58f});
        assertTrue(Color.red(bomb) < 0x80 && Color.green(bomb) < 0x80 && Color.blue(bomb) < 0x80);
        // Tier 1 writes its number in dark brown, tiers 2 and 3 in white.
        int tierText = argb(ColorValue.fromArgb(4284095768L));
        // Cell row 1, column 1 is index 10, the tier 1 tough cell; only red and green are compared
        // with the brown, and more than 200 matching pixels show that the number is drawn.
        assertTrue(count(b, 1, 1, c -> Math.abs(Color.red(c) - Color.red(tierText)) < 8 && Math.abs(Color.green(c) - Color.green(tierText)) < 8) > 200);
        assertTrue(count(b, 1, 2, ComposeUiTest::white) > 200);
        assertTrue(count(b, 1, 3, ComposeUiTest::white) > 200);
        // The slider's arrows point along both axes, not the diagonals.
        float arm = 0.34f * 0.75f;
        assertTrue(white(at.apply(13, new float[]{0.5f + arm, 0.5f})) && white(at.apply(13, new float[]{0.5f, 0.5f - arm})));
        assertTrue(!white(at.apply(13, new float[]{0.5f + arm * 0.7f, 0.5f + arm * 0.7f})));
        // A roller's arrow points in its direction (kind 0 up, 1 down, 2 left, 3 right).
        int arrow = argb(ColorValue.fromArgb(4294956362L));
        for (Direction d : Direction.values()) {
            // Indexes 14 to 17 are the rollers in Direction order; at 0.28 of the gem from the
            // centre the pointed-to side carries the arrow colour and the opposite side does not.
            float reach = 0.4f * 0.7f;
            assertColor(arrow, at.apply(14 + d.ordinal(), new float[]{0.5f + d.dx * reach, 0.5f + d.dy * reach}));
            assertNotEquals(arrow, at.apply(14 + d.ordinal(), new float[]{0.5f - d.dx * reach, 0.5f - d.dy * reach}).intValue());
        }
        // Row 2, column 0 is index 18, the linked cell, which must show more than 500 white
        // pixels.
        assertTrue(count(b, 2, 0, ComposeUiTest::white) > 500);

        // A selection glows its cells and around them.
        int inside = b.getPixel(Math.round(4.5f * cell), Math.round(4.5f * cell));
        int beside = b.getPixel(Math.round(5.08f * cell), Math.round(4.5f * cell));
        selection.setValue(new CellSelection(Collections.singletonList(new IntPair(4, 4))));
        // layout runs the recomposition triggered by the new selection before the canvas is drawn
        // again.
        layout(host);
        Bitmap lit = draw(canvas);
        assertTrue(Color.red(lit.getPixel(Math.round(4.5f * cell), Math.round(4.5f * cell))) > Color.red(inside) + 20);
        assertTrue(Color.red(lit.getPixel(Math.round(5.08f * cell), Math.round(4.5f * cell))) > Color.red(beside) + 20);
        // Cell row 7, column 7 is far from the selected cell, so its pixel must be exactly
        // unchanged.
        assertEquals(b.getPixel(Math.round(7.5f * cell), Math.round(7.5f * cell)), lit.getPixel(Math.round(7.5f * cell), Math.round(7.5f * cell)));
    }

    // The views under root of the given class, in order.
    static <T extends View> List<T> find(View root, Class<T> type) {
        // Walks depth first with the root before its children, so list order follows the view
        // tree's child order.
        ArrayList<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static List<String> texts(View root) {
        ArrayList<String> texts = new ArrayList<>();
        // Texts come in the same depth-first order as find returns the text views.
        for (TextView view : find(root, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    @Test
    public void listItemsSectionShowsEachGoalsIconAndCountWithACheckAtZero() {
        // The second number of each goal is the shown count; a count of 0 must show a check mark
        // instead of "0".
        List<Goal> goals = Arrays.asList(new Goal(1, 3), new Goal(2, 0), new Goal(0, 5), new Goal(-1, 2));
        FrameLayout host = compose(content(c -> ComposeUtils.ListItemsSection(goals, EmptyModifier.INSTANCE, (UiComposer) c, 0)));
        ViewGroup section = (ViewGroup) host.getChildAt(0);
        assertEquals(4, section.getChildCount());
        assertEquals(Arrays.asList("3", "✓", "5", "2"), texts(section));
        // The second text view is the check mark, drawn in its own colour.
        assertEquals(argb(ColorValue.fromArgb(4287424922L)), find(section, TextView.class).get(1).getCurrentTextColor());
        List<UiNode.DrawView> icons = find(section, UiNode.DrawView.class);
        assertEquals(4, icons.size());
        for (int k = 1; k <= 2; k++) {
            Bitmap icon = draw(icons.get(k - 1));
            // Each goal icon is 40 px wide; the lower-left point at 10, 31 carries the gem colour
            // and the centre at 20, 20 the white symbol, checked for the first two goals only.
            assertEquals(40, icon.getWidth());
            assertColor(argb(((ColorValue) GemRenderer.gemColors.get(k - 1)).value), icon.getPixel(10, 31));
            assertTrue(white(icon.getPixel(20, 20)));
        }
    }

    @Test
    public void levelBadgeShowsItsNumbersAndTheStreakMultiplier() {
        MutableValue streak = new MutableValue(0);
        // The body reads streak, so changing it recomposes the badge with the new multiplier.
        FrameLayout host = compose(content(c -> ComposeUtils.LevelBadge(12, 30, (Integer) streak.getValue(), EmptyModifier.INSTANCE, (UiComposer) c, 0)));
        // A streak of 0 shows ×1 and 1 shows ×2, and the test expects 5 to show ×3, so the
        // multiplier stops at 3 here.
        assertEquals(Arrays.asList("12", "/ 30", "×1"), texts(host));
        TextView label = find(host, TextView.class).get(2);
        // The multiplier label's rounded background colour is read back as the drawable's default
        // colour and changes between streak 0 and 1.
        assertEquals(argb(ColorValue.fromArgb(1157627903)), ((GradientDrawable) label.getBackground()).getColor().getDefaultColor());
        streak.setValue(1);
        layout(host);
        assertEquals(Arrays.asList("12", "/ 30", "×2"), texts(host));
        assertEquals(argb(ColorValue.fromArgb(4292900398L)), ((GradientDrawable) label.getBackground()).getColor().getDefaultColor());
        streak.setValue(5);
        layout(host);
        assertEquals("×3", texts(host).get(2));
    }

    @Test
    public void settingsScreenShowsTheSettingsAndSavesTheValuesOnScreen() {
        ArrayList<List<Object>> saved = new ArrayList<>();
        // Every save appends the three values it was given, so saved.get(n) is the n-th save.
        SettingsCallback onSave = (weights, gold, hint) -> saved.add(Arrays.asList(weights, gold, hint));
        // Starts with weights 20, 50, 20, 10, gold at 30 percent and the drop helper switched on.
        FrameLayout host = compose(content(c -> ComposeUtils.SettingsScreen(new DifficultyWeights(20, 50, 20, 10), 30, true, onSave, (UiComposer) c, 0)));
        List<String> texts = texts(host);
        for (String text : new String[]{"Settings", "Easy", "20%", "Medium", "50%", "Hard", "Extra hard", "10%", "Gold pieces", "30%", "Drop helper"}) {
            assertTrue(text, texts.contains(text));
        }
        assertTrue(!texts.contains("All at 0: the standard mix is used."));
        List<SeekBar> sliders = find(host, SeekBar.class);
        // Five sliders in screen order: the four difficulty weights, then the gold percentage.
        assertEquals(5, sliders.size());
        int[] progress = {20, 50, 20, 10, 30};
        for (int i = 0; i < 5; i++) {
            assertEquals(progress[i], sliders.get(i).getProgress());
        }
        Switch dropHelper = find(host, Switch.class).get(0);
        assertTrue(dropHelper.isChecked());
        List<Button> buttons = find(host, Button.class);
        Button reset = buttons.get(0);
        // The reset button comes first and save last among all buttons found.
        Button save = buttons.get(buttons.size() - 1);
        assertEquals("Reset to 20 / 50 / 20 / 10", reset.getText().toString());
        assertEquals("Save", save.getText().toString());

        save.performClick();
        assertEquals(Arrays.asList(new DifficultyWeights(20, 50, 20, 10), 30, true), saved.get(0));

        // Zeroing all four weight sliders must show four "0%" labels and the note about the
        // standard mix; the gold slider keeps 30.
        for (int i = 0; i < 4; i++) {
            sliders.get(i).setProgress(0);
        }
        layout(host);
        assertEquals(4, Collections.frequency(texts(host), "0%"));
        assertTrue(texts(host).contains("All at 0: the standard mix is used."));
        // Reset puts the weights back to 20, 50, 20, 10 and the note goes away, while the gold
        // slider is left alone.
        reset.performClick();
        layout(host);
        assertEquals(Arrays.asList(20, 50, 20, 10), Arrays.asList(sliders.get(0).getProgress(), sliders.get(1).getProgress(),
                sliders.get(2).getProgress(), sliders.get(3).getProgress()));
        assertTrue(!texts(host).contains("All at 0: the standard mix is used."));

        // Save must pass the values currently on screen: medium raised to 80, gold 70 and the
        // switch turned off.
        sliders.get(1).setProgress(80);
        sliders.get(4).setProgress(70);
        dropHelper.setChecked(false);
        layout(host);
        assertTrue(texts(host).contains("70%"));
        save.performClick();
        assertEquals(Arrays.asList(new DifficultyWeights(20, 80, 20, 10), 70, false), saved.get(1));
    }
}
