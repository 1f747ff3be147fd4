/*
 * Handles a request to set a selection range given as a start, an end and a flag. When the flag is
 * false, both offsets first go through offsetMapper.h. It returns true only after it sends a new
 * selection value through the callback, and that needs selectable to be on, a range that differs
 * from the current one, and both offsets inside the text.
 */
package unnamed;

public final class SelectionRangeHandler extends UG implements Qz {
    public final xR offsetMapper;
    public final nf0 selection;
    public final boolean selectable;
    public final df0 dragState;
    public final XI callback;

    public SelectionRangeHandler(final xR observerRef, final boolean selectable, final nf0 brushSpec, final df0 theme, final XI session) {
        this.offsetMapper = observerRef;
        this.selectable = selectable;
        this.selection = brushSpec;
        this.dragState = theme;
        this.callback = session;
        super(3);
    }

    @Override
    public Object invoke(final Object o, final Object o2, final Object o3) {
        int i = ((Number)o).intValue();
        int n = ((Number)o2).intValue();
        final boolean booleanValue = (Boolean)o3;
        final xR offsetMapper = this.offsetMapper;
        if (!booleanValue) {
            i = offsetMapper.h(i);
        }
        if (!booleanValue) {
            n = offsetMapper.h(n);
        }
        if (this.selectable) {
            final nf0 selection = this.selection;
            final int c = Of0.c;
            final long b = selection.b;
            // The current range is packed into one long, with the start in the high 32 bits and
            // the end in the low 32. For example, 3..7 is 0x0000000300000007, so a request for
            // 3..7 again changes nothing and returns false.
            if ((int)(b >> 32) != i || (int)(b & 0xFFFFFFFFL) != n) {
                final int min = Math.min(i, n);
                final df0 dragState = this.dragState;
                final aB none = aB.None;
                // Both ends must lie in 0..length. Either order is accepted, since the min and max
                // are checked rather than start and end.
                if (min >= 0 && Math.max(i, n) <= selection.a.d.length()) {
                    // A collapsed range (i == n) or a request with the flag set clears the drag
                    // flags. Any other range sets f(true) on the drag state.
                    if (booleanValue || i == n) {
                        dragState.p(false);
                        dragState.n(none);
                    }
                    else {
                        dragState.f(true);
                    }
                    this.callback.t.invoke(new nf0(selection.a, XS.a(i, n), (Of0)null));
                    return true;
                }
                // An out-of-range request still resets the drag state before it returns false.
                dragState.p(false);
                dragState.n(none);
            }
        }
        return false;
    }
}
