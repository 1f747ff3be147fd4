/*
 * Passes a layout barrier's settings to its Barrier widget. The margin and gone-widget setters go
 * straight to the widget field, so that field must be set before they are called. The type is
 * stored raw and is only turned into a concrete barrier type when resolveRtl runs.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintHelper;

public final class BarrierHelper extends ConstraintHelper {
    public int type;
    public int resolvedType;
    public Barrier widget;

    @Override
    public final void resolveRtl(ConstraintWidget layoutWidget, boolean z) {
        // Types 5 and 6 resolve to 0 or 1 depending on the direction flag.
        this.resolvedType = this.type;
        // With z true, 5 becomes 1 and 6 becomes 0. With z false the mapping flips. Any other type
        // passes through unchanged.
        if (z) {
            if (this.type == 5) {
                this.resolvedType = 1;
            } else if (this.type == 6) {
                this.resolvedType = 0;
            }
        } else if (this.type == 5) {
            this.resolvedType = 0;
        } else if (this.type == 6) {
            this.resolvedType = 1;
        }
        if (layoutWidget instanceof Barrier) {
            ((Barrier) layoutWidget).setBarrierType(this.resolvedType);
        }
    }

    public int getMargin() {
        return this.widget.getMargin();
    }

    public int getType() {
        return this.type;
    }

    public void setAllowsGoneWidget(boolean z) {
        this.widget.setAllowsGoneWidget(z);
    }

    public void setDpMargin(int i) {
        // Converts dp to pixels and rounds half up: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0,
        // which casts to 5.
        this.widget.setMargin((int) ((i * getResources().getDisplayMetrics().density) + 0.5f));
    }

    public void setMargin(int i) {
        this.widget.setMargin(i);
    }

    public void setType(int i) {
        // Stores the raw type; it takes effect only when resolveRtl runs.
        this.type = i;
    }

    public BarrierHelper(Context context) {
        super(context);
    }
}
