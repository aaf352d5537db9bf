/*
 * Stand-in for the producers that androidx's viewModels() hands to its lazy: 0 gives the
 * activity's default factory, 1 its view-model store, 2 its default creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActivityProvider implements Function0<Object> {
    private final BaseActivity activity;
    private final byte variant;

    public ActivityProvider(BaseActivity activity, byte variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
