package unnamed;

import java.util.List;

/** The solver found a win: the moves that reach it. */
public final class Solved {
    /**
     * In play order: the first move applies to the starting state.
     */
    public final List moves;

    public Solved(List moves) {
        this.moves = moves;
    }
}
