package unnamed;

import com.zallenex.wms.MainActivity;

public final class AppCompatInitializer implements InitCallback {
    public final MainActivity activity;

    public AppCompatInitializer(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * installFactory runs before create, and the restored "androidx:appcompat" state is consumed
     * between them.
     */
    @Override
    public final void onInitialized(InitState state) {
        MainActivity activity = this.activity;
        CompatDelegate delegate = activity.getCompatDelegate();
        delegate.installFactory();
        ((StateRegistry) activity.savedStateController.registry).consumeRestoredState("androidx:appcompat");
        delegate.create();
    }
}
