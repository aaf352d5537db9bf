package unnamed;

/**
 * How the solver ranks the moves it tries at each step: weights for goal progress, for cleared
 * cells (score gained) and for the fill of the board's lines.
 */
public final class SolverConfig {
    public int goalWeight = Integer.getInteger("w1", 100);
    public int scoreWeight = Integer.getInteger("w2", 10);
    public int fillWeight = 1;
    public int goalCellWeight = Integer.getInteger("gw", 0);
}
