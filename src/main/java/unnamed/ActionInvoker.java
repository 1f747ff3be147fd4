/*
 * A zero-argument action: run reads the stored callback, key, name and options and passes them
 * unchanged to store.dispatch, then returns the shared unit value. All fields are final, so every
 * run dispatches the same arguments.
 */
package unnamed;

public final class ActionInvoker extends LambdaBase implements ActionRunnable {
    public final ActionStore store;
    public final ActionRunnable $callback;
    public final ActionKey $createIsolate;
    public final String name;
    public final OptionsHolder $saveConfig;

    public ActionInvoker(ActionStore store, ActionRunnable $callback, ActionKey $createIsolate, String name,
            OptionsHolder $saveConfig) {
        super(0);
        this.store = store;
        this.$callback = $callback;
        this.$createIsolate = $createIsolate;
        this.name = name;
        this.$saveConfig = $saveConfig;
    }

    @Override
    public final Object run() {
        ActionRunnable callback = this.$callback;
        ActionKey key = this.$createIsolate;
        store.dispatch(callback, key, name, $saveConfig);
        return UnitValue.INSTANCE;
    }
}
