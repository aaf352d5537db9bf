// Stand-in for a completion sent to a waiting update: its failure, and whether it succeeded.
package unnamed;

public final class Outcome {
    public final Throwable failure;
    public final boolean success;

    public Outcome(Throwable failure, boolean success) {
        this.failure = failure;
        this.success = success;
    }
}
