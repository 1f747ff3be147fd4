/*
 * Animator callback that applies each float frame to the View held in target.d: caseIndex 0 sets
 * alpha, and any other value sets both X and Y scale.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Og target;
    public final int caseIndex;

    public ViewAnimatorListener(Og og, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = og;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.caseIndex) {
            case 0:
                lv alphaTarget = this.target;
                // getClass() serves only to throw NullPointerException when target is null.
                alphaTarget.getClass();
                // The value is cast to Float, so an int-valued animator throws ClassCastException.
                float value = (Float) animator.getAnimatedValue();
                alphaTarget.d.setAlpha(value);
                return;
            default:
                lv scaleTarget = this.target;
                scaleTarget.getClass();
                float value2 = (Float) animator.getAnimatedValue();
                View view = scaleTarget.d;
                view.setScaleX(value2);
                view.setScaleY(value2);
        }
    }
}
