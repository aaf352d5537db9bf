package unnamed;

import com.valratro.dailyblocks.game.Cell;
import com.valratro.dailyblocks.game.Goal;

/**
 * A goal's icon (variant 20): a cell of the goal's kind, drawn by GemRenderer over the whole
 * area. Kinds 1..5 are gem colours, 0 tough cells, -1 linked cells.
 */
public final class ItemLambda implements Action1 {
    private final Goal goal;
    private final byte variant;

    public ItemLambda(Goal goal, byte variant) {
        this.goal = goal;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object input) {
        DrawScope scope = (DrawScope) input;
        // Kind 0 draws a tough cell of strength 1, and every negative kind draws a linked cell,
        // not only -1.
        Cell cell = goal.kind > 0 ? new Cell(CellKind.GEM, goal.kind) : goal.kind == 0 ? new Cell(CellKind.TOUGH, 1) : new Cell(CellKind.LINKED);
        // The cell is the smaller side, drawn from the top left, so a non-square area leaves space
        // on one side.
        GemRenderer.drawCell(scope, cell, 0L, Math.min(Offset.x(scope.getSize()), Offset.y(scope.getSize())), 1f, false);
        return null;
    }
}
