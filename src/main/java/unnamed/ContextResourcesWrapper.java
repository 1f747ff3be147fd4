/*
 * Abstract context wrapper created with no base context, plus a static helper that reads a
 * context's resources and checks whether they are the vector-enabled tint resources type.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.widget.VectorEnabledTintResources;

public abstract class ContextResourcesWrapper extends ContextWrapper {
    public static final Object EMPTY = null;

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof VectorEnabledTintResources)) {
            context.getResources();
            int level = VectorEnabledTintResources.MAX_SDK_WHERE_REQUIRED;
        }
    }

    protected ContextResourcesWrapper() {
        super(null);
    }
}
