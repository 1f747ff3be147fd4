/*
 * Supplies a size as a packed long and a RippleAlpha, both read through a composer.
 */
package unnamed;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.Composer;

public interface SizeShapeProvider {
    long getSize(Composer composer);

    RippleAlpha getShape(Composer composer);
}
