/*
 * Holds the platform scroll friction, read once when the class initializes.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewConfigs {
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
}
