/*
 * Listens to a ViewPropertyAnimator tied to one holder of a Vq pair, and mode picks which holder:
 * a for 0, b for any other value. When the animation ends, the listener detaches itself, returns
 * the target view's alpha to 1 and its translations to 0, calls adapter.c on that holder, removes
 * the holder from adapter.r, and then calls adapter.i.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewPropertyAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Xq adapter;
    public final Vq holder;
    public final ViewPropertyAnimator animation;
    public final View target;

    public ViewPropertyAnimatorListener(final Xq adapter, final Vq holder, final ViewPropertyAnimator animation, final View target, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.animation = animation;
        this.target = target;
        super();
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        Label_0156: {
            switch (this.mode) {
                // A non-zero mode finishes holder b and breaks out of the labelled block, which
                // skips the holder a steps below.
                default: {
                    // View.animate returns the same animator for a view, so clearing the listener
                    // keeps it from firing for later animations on that view.
                    this.animation.setListener(null);
                    final View target = this.target;
                    // Alpha and translation go back to their resting values instead of staying at
                    // the animation's end values.
                    target.setAlpha(1.0f);
                    target.setTranslationX(0.0f);
                    target.setTranslationY(0.0f);
                    final Vq holder = this.holder;
                    final P10 viewHolder = holder.b;
                    final Xq adapter = this.adapter;
                    adapter.c(viewHolder);
                    adapter.r.remove(holder.b);
                    adapter.i();
                    break Label_0156;
                }
                case 0: {
                    break;
                }
            }
            // Reached only from case 0 through the plain break. These steps mirror the default
            // branch but act on holder a.
            this.animation.setListener(null);
            final View target2 = this.target;
            target2.setAlpha(1.0f);
            target2.setTranslationX(0.0f);
            target2.setTranslationY(0.0f);
            final Vq holder2 = this.holder;
            final P10 viewHolder2 = holder2.a;
            final Xq adapter2 = this.adapter;
            adapter2.c(viewHolder2);
            adapter2.r.remove(holder2.a);
            adapter2.i();
        }
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        // the start notification for either holder does no work here
        switch (this.mode) {
            case 0: {
                final P10 viewHolder = this.holder.a;
                return;
            }
            default: {
                final P10 viewHolder = this.holder.b;
                return;
            }
        }
    }
}
