/*
 * Records the arguments of one composition call so that the composer can invoke it again when that
 * scope recomposes. The variant byte picks which call runs, and target is cast to PulseLoop or
 * Board to match.
 */
package unnamed;

import com.valratro.dailyblocks.game.Board;

/**
 * Restart blocks that compose a scope again with its arguments: variant 0 the board
 * (BoardRenderer.drawBoard), variant 1 the pulse's loop (PulseLoop.run).
 */
public final class Redraw implements BinaryFunction {
    private final Object target;
    private final CellSelection selection;
    private final UiModifier modifier;
    private final Theme theme;
    private final CellSupplier contentSupplier;
    private final int changed;
    private final byte variant;

    public Redraw(Object target, CellSelection selection, UiModifier modifier, Theme theme, CellSupplier contentSupplier, int changed, byte variant) {
        this.target = target;
        this.selection = selection;
        this.modifier = modifier;
        this.theme = theme;
        this.contentSupplier = contentSupplier;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Variant 1 uses only target and changed; PulseLoop.run passes null for the other fields.
        if (variant == 1) {
            ((PulseLoop) target).run((GroupComposer) composer, changed | 1);
        } else {
            // Every variant other than 1 draws the board with all the stored fields.
            BoardRenderer.drawBoard((Board) target, selection, modifier, theme, contentSupplier, (GroupComposer) composer, changed | 1);
        }
        return null;
    }
}
