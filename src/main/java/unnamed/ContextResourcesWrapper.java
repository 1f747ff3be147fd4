package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ContextResourcesWrapper extends ContextWrapper {
    public static final Object EMPTY = null;

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof WrappedResources)) {
            context.getResources();
            int level = CompatFlags.LEVEL;
        }
    }

    /**
     * There is no base context at construction, so ContextWrapper calls fail until
     * attachBaseContext supplies one.
     */
    protected ContextResourcesWrapper() {
        super(null);
    }
}
