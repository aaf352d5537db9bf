package unnamed;

import com.valratro.dailyblocks.game.Cell;

/**
 * Merged lambdas, told apart by their variant byte.
 */
public final class StoneSupplier implements CellSupplier {
    private final byte variant;

    public StoneSupplier(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object get() {
        // Variants 15 and 29 share this class but return unrelated values: a stone cell and a
        // progress state.
        switch (variant) {
            case 15: // the generator's slider band
                return new Cell(CellKind.STONE);
            case 29: // ComposeUtils.ProgressState: a fresh progress state at 0
                return SeededRandomFactory.stateOf(0f);
            default:
                Assertions.noBranchMatched();
                return null;
        }
    }
}
