/*
 * Contract for a popup list: callers can query its showing state, selection and vertical offset,
 * dismiss it, size and position it, and set its title, background, adapter and selection.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupWindowDelegate {
    boolean isShowing();

    void setDropDownGravity(int gravity);

    int getSelectedItemPosition();

    void dismiss();

    void setSize(int width, int height);

    int getVerticalOffset();

    Drawable getBackground();

    CharSequence getTitle();

    void setTitle(CharSequence title);

    void setBackground(Drawable background);

    void setHorizontalOffset(int offset);

    void setAdapter(ListAdapter adapter);

    void setSelection(int position);
}
