/*
 * Holds a session, a callback and several display settings; dispatch uses the session's context to
 * build a value from a header list and hands the result to the callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListRequestDispatcher {
    public final Session request;
    public final Theme converter;
    public final BrushSpec sink;
    public final boolean context;
    public final boolean isInteractive;
    public final Measurement shape;
    public final ObserverRef styles;
    public final PressState pressState;
    public final Indication indication;
    public final EmptyMarker interactionSource;
    public final TextFieldStateHandler callback;
    public final int maxLines;

    public ListRequestDispatcher(Session request, Theme converter, BrushSpec sink, boolean context, boolean isInteractive, Measurement shape, ObserverRef styles, PressState pressState, Indication indication, TextFieldStateHandler callback, int maxLines) {
        this.request = request;
        this.converter = converter;
        this.sink = sink;
        this.context = context;
        this.isInteractive = isInteractive;
        this.shape = shape;
        this.styles = styles;
        this.pressState = pressState;
        this.indication = indication;
        // interactionSource has no constructor parameter; every instance gets
        // DefaultMethodInvoker.DEFAULT.
        this.interactionSource = DefaultMethodInvoker.DEFAULT;
        this.callback = callback;
        this.maxLines = maxLines;

    }

    public final void dispatch(List headers) {
        Context2 ctx = request.context;

        ArrayList mutableList = CollectionExtensions.toMutableList(headers);
        Header header = new Header();
        // A fresh Header always goes first, ahead of the caller's headers, before build sees the
        // list.
        mutableList.add(0, header);

        BrushSpec transactionId = ctx.build(mutableList);
        // The callback receives whatever build returns, once per dispatch call.
        callback.invoke(transactionId);
    }
}
