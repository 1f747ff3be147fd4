/*
 * Wraps an EditText's input connection so that text deletions go through EmojiCompat first. Each
 * delete call passes the EditText's current editable to EmojiCompat.handleDeleteSurroundingText,
 * and only when that returns false does the wrapped connection perform the deletion. The
 * constructor also lets EmojiCompat update the EditorInfo when EmojiCompat is configured.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EditTextInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final Object deleteFilter;

    public EditTextInputConnection(EditText view, InputConnection inputConnection, EditorInfo editorInfo) {
        super(inputConnection, false);
        Object emptyMarkerInstance = new Object();
        this.editText = view;
        this.deleteFilter = emptyMarkerInstance;
        // EmojiCompat.get throws when the library is not configured, so the update is skipped in
        // that case.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(editorInfo);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int numBeforeLeft, int numAfterRight) {
        Editable editable = this.editText.getEditableText();
        return EmojiCompat.handleDeleteSurroundingText(this, editable, numBeforeLeft, numAfterRight, false) || super.deleteSurroundingText(numBeforeLeft, numAfterRight);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int numBeforeLeft, int numAfterRight) {
        Editable editable = this.editText.getEditableText();
        // The final true tells EmojiCompat the counts are in code points, not chars.
        return EmojiCompat.handleDeleteSurroundingText(this, editable, numBeforeLeft, numAfterRight, true) || super.deleteSurroundingTextInCodePoints(numBeforeLeft, numAfterRight);
    }
}
