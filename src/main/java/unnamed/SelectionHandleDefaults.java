/*
 * Shared selection-handle constants: a size of 25, an offset equal to that size, and the semantics
 * key under which handle info is stored.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class SelectionHandleDefaults {
    public static final float handleSize;
    public static final float handleOffset;
    public static final SemanticsPropertyKey selectionHandleInfo;

    static {
        handleSize = 25;
        handleOffset = handleSize;
        selectionHandleInfo = new SemanticsPropertyKey("SelectionHandleInfo", false);
    }
}
