/*
 * Pairs an original text with a substitute, a boolean flag isShowingSubstitution and an optional
 * ParagraphLayoutCache, with equality over all four fields.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.ParagraphLayoutCache;
import kotlin.jvm.internal.Intrinsics;

public final class TextSubstitution {

    public final String originalText;
    public String substitutedText;
    public boolean isShowingSubstitution;
    public ParagraphLayoutCache layoutCache;

    public TextSubstitution(String originalText, String substitutedText) {
        this.originalText = originalText;
        this.substitutedText = substitutedText;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TextSubstitution))
            return false;
        TextSubstitution textSubstitution = (TextSubstitution) obj;
        if (!Intrinsics.areEqual(this.originalText, textSubstitution.originalText))
            return false;
        if (!Intrinsics.areEqual(this.substitutedText, textSubstitution.substitutedText))
            return false;
        if (this.isShowingSubstitution != textSubstitution.isShowingSubstitution)
            return false;
        if (!Intrinsics.areEqual(this.layoutCache, textSubstitution.layoutCache))
            return false;
        return true;
    }

    public int hashCode() {
        // Folds originalText's hash times 31, then substitutedText, then the flag through
        // HashCombiner, and adds layoutCache's hash, or 0 when it is null. Three of these fields
        // are mutable, so changing them after the object is stored in a hash-based collection
        // changes its hash.
        int combine = HashCombiner.hashBoolean(HashCombiner.hashString(this.substitutedText, this.originalText.hashCode() * 31, 31), 31, this.isShowingSubstitution);
        ParagraphLayoutCache layoutCache = this.layoutCache;
        int result = combine + (layoutCache == null ? 0 : layoutCache.hashCode());
        return result;
    }

    public String toString() {
        // Only layoutCache and the flag appear; neither text is printed.
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ')';
    }

}
