/*
 * Abstract source of a Rect, which each subclass returns from provide.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public abstract class Provider {
    public abstract Rect provide();
}
