/*
 * Passes its constructor values straight to MutabilityOwnership and matches only
 * android.text.PrecomputedText instances; null yields false.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextMatcher extends MutabilityOwnership {
    @Override
    public final boolean isPrecomputedText(CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }

    public PrecomputedTextMatcher(int value, boolean flag) {
        super(value, flag);
    }
}
