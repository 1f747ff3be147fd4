/*
 * Turns an adapter-view item click into a call on the controller's dialog click listener, passing
 * the holder's dialog and the clicked position as the chosen index, then dismisses that dialog
 * unless the controller asks to keep it open.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogController controller;
    public final DialogHolder holder;

    public DialogItemClickListener(DialogController controller, DialogHolder holder) {
        this.controller = controller;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView value, View view, int position, long id) {
        DialogController controller = this.controller;
        DialogInterface.OnClickListener onClickListener = controller.onClickListener;
        DialogHolder holder = this.holder;

        onClickListener.onClick(holder.dialog, position);
        // keepOpen is read on each click rather than at construction, so changing it later affects
        // the next click.
        if (!controller.keepOpen) {
            holder.dialog.dismiss();
        }
    }
}
