package unnamed;

/** The solver searched the whole space and found no win. */
public final class Unsolvable {
    public static final Unsolvable INSTANCE = new Unsolvable();

    private Unsolvable() {
    }
}
