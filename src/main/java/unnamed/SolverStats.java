package unnamed;

/**
 * Filled in by one search: its step count and how that search ended.
 */
public final class SolverStats {
    /** Search steps taken. */
    public int steps;
    /** True when the current pass left some moves untried. */
    public boolean narrowed;
    /** True when the search ended without running out of budget. */
    public boolean exhausted;
}
