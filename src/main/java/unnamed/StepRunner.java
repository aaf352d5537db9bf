package unnamed;

/**
 * Runs an effect of the pulse (a SequenceOp) once the composition has remembered it, and undoes
 * it, through the Runnable the effect returned, when the composition forgets it.
 */
public final class StepRunner implements RememberObserver {
    private final Step step;
    private Runnable onDispose;

    public StepRunner(Step step) {
        this.step = step;
    }

    @Override
    public void onRemembered() {
        // The effect runs here rather than at construction, and its Runnable is kept for
        // onForgotten.
        onDispose = (Runnable) step.invoke(null);
    }

    @Override
    public void onForgotten() {
        onDispose.run();
    }
}
