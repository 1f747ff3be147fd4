/*
 * Wraps one string as a value type whose equality, hash code and toString all come from that
 * string, so two wrappers of equal text can stand in for each other as map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextWrapper {
    public final String text;

    public TextWrapper(String str) {
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TextWrapper) && Intrinsics.areEqual(this.text, ((TextWrapper) obj).text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
