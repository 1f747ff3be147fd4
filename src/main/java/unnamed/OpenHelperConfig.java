package unnamed;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings handed over for opening a database helper. Only callback is passed through the Intrinsics.checkNotNullParameter
 * check; context and name are stored as given.
 */
public final class OpenHelperConfig {
    public final Context context;
    public final String databaseName;
    public final Callback callback;
    public final boolean allowDataLoss;
    public final boolean multiInstance;

    public OpenHelperConfig(Context context, String name,
                            Callback callback, boolean allowDataLoss, boolean multiInstance) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.databaseName = name;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
        this.multiInstance = multiInstance;
    }
}
