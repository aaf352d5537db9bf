// Stand-in for Compose's DisposableEffectImpl: runs its step once remembered; the Runnable the
// step returns is run when it is forgotten.
package unnamed;

public final class StepRunner implements RememberObserver {
    private final Step step;
    private Runnable onDispose;

    public StepRunner(Step step) {
        this.step = step;
    }

    @Override
    public void onRemembered() {
        onDispose = (Runnable) step.invoke(null);
    }

    @Override
    public void onForgotten() {
        onDispose.run();
    }
}
