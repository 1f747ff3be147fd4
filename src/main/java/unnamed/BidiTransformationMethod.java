/*
 * Wraps an optional TransformationMethod and then passes the text through EmojiCompat, so emoji
 * are processed once the emoji data has loaded. Focus changes go to the delegate and nothing else.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class BidiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public BidiTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        CharSequence charSequence2;
        // In a layout editor preview the text comes back untouched, skipping both the delegate and
        // EmojiCompat.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        // With no delegate, the raw text is the input to emoji processing.
        if (transformationMethod != null) {
            charSequence2 = transformationMethod.getTransformation(charSequence, view);
        } else {
            charSequence2 = charSequence;
        }
        // Load state 1 is EmojiCompat's loaded state. Before loading finishes, or when the
        // delegate returns null, the delegate's result is returned as is.
        if (charSequence2 == null || EmojiCompat.get().getLoadState() != 1) {
            return charSequence2;
        }
        return EmojiCompat.get().process(charSequence2, 0, charSequence2.length());
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
