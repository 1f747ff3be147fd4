/*
 * Declares a keyed way to produce an AnimationVector from three inputs. The default resolve runs
 * computeKey, then buildFromKey with that key and the same three inputs. Implementers supply
 * rebuildFromKey and isEnabled.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;

public interface ResolverStrategy {
    long computeKey(AnimationVector input1, AnimationVector input2, AnimationVector input3);
    AnimationVector buildFromKey(long key, AnimationVector input1, AnimationVector input2, AnimationVector input3);

    AnimationVector rebuildFromKey(long key, AnimationVector fallback1, AnimationVector fallback2, AnimationVector fallback3);

    boolean isEnabled();

    default AnimationVector resolve(AnimationVector input1, AnimationVector input2, AnimationVector input3) {
        long key = computeKey(input1, input2, input3);
        return buildFromKey(key, input1, input2, input3);
    }
}
