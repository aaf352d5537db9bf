package unnamed;

/**
 * How the solver ranks the moves it tries at each step: weights for goal progress, for cleared
 * cells (score gained) and for the fill of the board's lines.
 */
public final class SolverConfig {
    /**
     * Goal progress outranks score tenfold, and score outranks line fill tenfold.
     */
    public int goalWeight = 100;
    public int scoreWeight = 10;
    public int fillWeight = 1;
}
