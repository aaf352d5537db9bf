package unnamed;

/**
 * The celebration's clock: seconds since it started.
 */
public final class Timer {
    private final long startNanos = System.nanoTime();

    public float time() {
        // Nanoseconds to seconds: 1.5e9 elapsed gives 1.5; nanoTime measures intervals only, not
        // wall time.
        return (System.nanoTime() - startNanos) / 1e9f;
    }
}
