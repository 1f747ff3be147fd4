package unnamed;

import android.content.Context;

/**
 * Settings handed over for opening a database helper. Only callback is passed through the TE.u
 * check; context and name are stored as given.
 */
public final class OpenHelperConfig {
    public final Context context;
    public final String databaseName;
    public final e40 callback;
    public final boolean allowDataLoss;
    public final boolean multiInstance;

    public OpenHelperConfig(Context context, String name,
                            e40 callback, boolean allowDataLoss, boolean multiInstance) {
        TE.u(callback, "callback");
        this.context = context;
        this.databaseName = name;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
        this.multiInstance = multiInstance;
    }
}
