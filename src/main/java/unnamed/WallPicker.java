package unnamed;

import com.valratro.dailyblocks.game.Cell;

import java.util.List;

/**
 * Variant 9: the band laid beside a reserved column, ice gems in the puzzle's colours (two clears
 * collect each).
 */
public final class WallPicker implements CellSupplier {
    private final List gemValues;
    private final Rng rng;

    public WallPicker(List gemValues, Rng rng, byte variant) {
        this.gemValues = gemValues;
        this.rng = rng;
    }

    @Override
    public Object get() {
        return new Cell(CellKind.ICE_GEM, ((Number) gemValues.get(rng.nextIntBelow(gemValues.size()))).intValue());
    }
}
