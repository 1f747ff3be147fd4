/*
 * Maps bounds, a size, a layout direction and a content size to a long.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public interface Resolver {
    long resolve(IntRect bounds, long size, LayoutDirection direction, long contentSize);
}
