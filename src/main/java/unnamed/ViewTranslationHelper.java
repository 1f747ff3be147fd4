/*
 * A stateless singleton that attaches the shared TranslationCallback instance to a View, or
 * removes it, through the View translation-callback methods added in API 31.
 */
package unnamed;

import android.view.View;

public final class ViewTranslationHelper {
    public static final ViewTranslationHelper INSTANCE = new ViewTranslationHelper();

    public final void clearTranslationCallback(View view) {
        view.clearViewTranslationCallback();
    }

    public final void setTranslationCallback(View view) {
        TranslationCallback translationCallback = TranslationCallback.INSTANCE;
        view.setViewTranslationCallback(TranslationCallback.INSTANCE);
    }
}
