package unnamed;

import com.valratro.dailyblocks.MainActivity;

/**
 * Keeps the splash screen until the activity's view model has its puzzle.
 */
public final class SplashCondition implements Readiness {
    private final MainActivity activity;

    public SplashCondition(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isReady() {
        // A null state means the puzzle is still loading; any state, even a finished one, ends the
        // splash.
        return ((MainViewModel) activity.viewModel.getValue()).getState().getValue() != null;
    }
}
