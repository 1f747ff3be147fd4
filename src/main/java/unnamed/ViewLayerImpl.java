/*
 * Implements a drawing layer by wrapping an Fk0 view that it adds to a Bt container. Setters store
 * each value in a field and forward it to the view, and getters read the fields back, except
 * rotation X, rotation Y and translation, which always report zero. record hands the view its
 * drawing inputs, layoutAt positions and sizes it, and draw applies any pending clip before
 * drawing through the container. setClip, setOutline and layoutAt can set clipDirty, and draw
 * turns it into clip bounds.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

public final class ViewLayerImpl implements zA {
    public static final FA EMPTY_CANVAS = new FA();
    public int blendMode;

    public final Pe canvasHolder;

    public final Bt container;
    public final int compositingStrategy;
    public float elevation;
    public boolean hasOutline;
    public boolean clipDirty;
    /**
     * True when clipping is requested with no outline, so draw clips to the view's own rectangle
     * instead of an outline.
     */
    public boolean useLayerClip;
    public float rotationZ;
    /**
     * Width is in the high 32 bits and height in the low 32, so 100×50 is stored as (100 << 32) |
     * 50.
     */
    public long size;
    public float alpha = 1.0f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * Set only below API 28 after an unspecified pivot, and it tells layoutAt to keep the pivot
     * centered as the size changes.
     */
    public boolean pivotCentered;
    public long spotShadowColor = Colors.UNSPECIFIED;
    public long ambientShadowColor = Colors.UNSPECIFIED;
    public final Fk0 view;
    public final Resources resources;
    public final Rect clipRect;
    /**
     * Position from the previous layoutAt, used to shift the view when only the position changes.
     */
    public int lastLeft = 0;
    public int lastTop = 0;

    @Override
    public float getRotationX() {
        return 0.0f;
    }

    @Override
    public float getRotationY() {
        return 0.0f;
    }

    @Override
    public float getTranslationX() {
        return 0.0f;
    }

    @Override
    public float getTranslationY() {
        return 0.0f;
    }

    /**
     * The view joins the container at once with no clip bounds and zero size; compositingStrategy
     * stays 3 for the layer's lifetime.
     */
    public ViewLayerImpl(Bt container) {
        Pe holder = new Pe();
        this.container = container;
        this.canvasHolder = holder;
        this.view = new Fk0(container, holder, new Oe());
        this.resources = container.getResources();
        this.clipRect = new Rect();
        container.addView(this.view);
        this.view.setClipBounds(null);
        this.size = 0;
        View.generateViewId();
        this.compositingStrategy = 3;
        this.blendMode = 0;
    }

    @Override
    public void record(Ir config, bH mode, yA owner, Lz block) {
        Fk0 view = this.view;
        ViewParent parent = view.getParent();
        Bt container = this.container;
        if (parent == null) {
            container.addView(view);
        }
        view.j = config;
        view.k = mode;
        // The block must be a UG, or the cast throws ClassCastException.
        view.l = (UG) block;
        view.m = owner;
        if (view.isAttachedToWindow()) {
            // Only an attached view is cycled INVISIBLE then VISIBLE and dry-drawn; a detached one
            // just keeps the new inputs.
            view.setVisibility(4);
            view.setVisibility(0);
            // draws the view once with the holder's canvas swapped for EMPTY_CANVAS, then restores it
            try {
                Pe holder = this.canvasHolder;
                l3 holderCanvas = holder.a;
                Canvas previous = holderCanvas.a;
                holderCanvas.a = EMPTY_CANVAS;
                container.drawChild(holderCanvas, view, view.getDrawingTime());
                holder.a.a = previous;
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void setOutline(Outline outline) {
        Fk0 view = this.view;
        view.outline = outline;
        view.invalidateOutline();
        // isClipping still sees the old outline state here, and a new outline while clipping moves
        // clipping from the layer rectangle to the outline.
        if (isClipping() && outline != null) {
            this.view.setClipToOutline(true);
            if (this.useLayerClip) {
                this.useLayerClip = false;
                this.clipDirty = true;
            }
        }
        this.hasOutline = outline != null;
    }

    @Override
    public int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    @Override
    public int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public void setAlpha(float f) {
        this.alpha = f;
        this.view.setAlpha(f);
    }

    @Override
    public void setScaleX(float f) {
        this.scaleX = f;
        this.view.setScaleX(f);
    }

    @Override
    public void setScaleY(float f) {
        this.scaleY = f;
        this.view.setScaleY(f);
    }

    @Override
    public void setShadowElevation(float f) {
        this.elevation = f;
        this.view.setElevation(f);
    }

    @Override
    public void setAmbientShadowColor(long color) {
        // Below API 28 the call has no effect and the field keeps its old value, so the getter
        // reports the last color applied.
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = color;
            Jk0.impl.setAmbientShadowColor(this.view, BorderStrokeRef.toColor(color));
        }
    }

    @Override
    public void setSpotShadowColor(long color) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = color;
            Jk0.impl.setSpotShadowColor(this.view, BorderStrokeRef.toColor(color));
        }
    }

    @Override
    public void setRotationZ(float f) {
        this.rotationZ = f;
        this.view.setRotation(f);
    }

    @Override
    public float getCameraDistance() {
        // The view stores distance times densityDpi, so 8 at 440 dpi becomes 3520, and this
        // divides it back to 8.
        return this.view.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override
    public void setCameraDistance(float f) {
        float density = f * this.resources.getDisplayMetrics().densityDpi;
        this.view.setCameraDistance(density);
    }

    @Override
    public void setPivot(long j) {
        // A specified pivot is applied directly and ends centering. An unspecified one resets to
        // the view's default on API 28 and up; below that it is centered by hand, so 100×50 gives
        // (50, 25).
        if (!ChannelFactory.isUnspecified(j)) {
            this.pivotCentered = false;
            this.view.setPivotX(TimestampValue.getX(j));
            this.view.setPivotY(TimestampValue.getY(j));
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            Jk0.impl.resetPivot(this.view);
            return;
        }
        this.pivotCentered = true;
        Fk0 view = this.view;
        long j2 = this.size;
        view.setPivotX(((int) (j2 >> 32)) / 2.0f);
        this.view.setPivotY(((int) (j2 & 4294967295L)) / 2.0f);
    }

    @Override
    public void setClip(boolean z) {
        // Clips to the outline when one exists and otherwise to the layer rectangle; false turns
        // both off.
        this.useLayerClip = z && !this.hasOutline;
        this.clipDirty = true;
        this.view.setClipToOutline(z && this.hasOutline);
    }

    @Override
    public void setBlendMode(int i) {
        this.blendMode = i;
        // Flag 1 in the blend mode, or a strategy that fails the match against 3, forces the
        // hardware-layer path; otherwise the blend mode itself picks the layer type.
        if (LaunchHelper.hasFlag(this.blendMode, 1) || !ChannelFactory.matches(this.compositingStrategy, 3)) {
            applyLayerType(1);
        } else {
            applyLayerType(this.blendMode);
        }
    }

    @Override
    public boolean isClipping() {
        return this.useLayerClip || this.view.getClipToOutline();
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }

    @Override
    public long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override
    public float getElevation() {
        return this.elevation;
    }

    @Override
    public float getRotationZ() {
        return this.rotationZ;
    }

    @Override
    public void resetRotationX() {
        this.view.setRotationX(0.0f);
    }

    @Override
    public void resetRotationY() {
        this.view.setRotationY(0.0f);
    }

    @Override
    public void resetTranslationX() {
        this.view.setTranslationX(0.0f);
    }

    @Override
    public void resetTranslationY() {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public void discardDisplayList() {
        // Clears any render effect on API 31 and up; on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= 31) {
            Lk0.impl.setRenderEffect(this.view, null);
        }
    }

    @Override
    public void layoutAt(int i, int i2, long j) {
        // When HE.a rejects the stored size against j, the view gets a full layout and re-centers
        // its pivot if needed. Otherwise it is only shifted, so lastLeft 10 with a new left of 25
        // moves it right by 15.
        if (!HE.a(this.size, j)) {
            if (isClipping()) {
                this.clipDirty = true;
            }
            this.view.layout(i, i2, i + ((int) (j >> 32)), i2 + ((int) (j & 4294967295L)));
            this.size = j;
            if (this.pivotCentered) {
                this.view.setPivotX(((int) (this.size >> 32)) / 2.0f);
                this.view.setPivotY(((int) (this.size & 4294967295L)) / 2.0f);
            }
        } else {
            int i3 = this.lastLeft;
            if (i3 != i) {
                this.view.offsetLeftAndRight(i - i3);
            }
            int i4 = this.lastTop;
            if (i4 != i2) {
                this.view.offsetTopAndBottom(i2 - i4);
            }
        }
        this.lastLeft = i;
        this.lastTop = i2;
    }

    @Override
    public void draw(GraphicsCanvas canvas) {
        Fk0 view = this.view;
        if (this.clipDirty) {
            Rect rect = null;
            // Only rectangle clipping yields bounds, from 0,0 to the view's width and height;
            // outline clipping or no clipping sets them to null.
            if (isClipping() && !this.hasOutline) {
                rect = this.clipRect;
                rect.left = 0;
                rect.top = 0;
                rect.right = view.getWidth();
                rect.bottom = view.getHeight();
            }
            view.setClipBounds(rect);
        }
        // Nothing is drawn onto a canvas that isn't hardware-accelerated.
        if (CanvasConverter.toCanvas(canvas).isHardwareAccelerated()) {
            this.container.drawChild(canvas, view, view.getDrawingTime());
        }
    }

    public final void applyLayerType(int i) {
        boolean z = true;
        // Flag 1 gives LAYER_TYPE_HARDWARE. Flag 2 gives no layer and forbids the compositing
        // layer, and any other value gives no layer but allows it.
        if (LaunchHelper.hasFlag(i, 1)) {
            this.view.setLayerType(2, null);
        } else if (LaunchHelper.hasFlag(i, 2)) {
            z = false;
            this.view.setLayerType(0, null);
        } else {
            this.view.setLayerType(0, null);
        }
        this.view.setCanUseCompositingLayer$ui_graphics_release(z);
    }

    @Override
    public void removeFromParent() {
        // Uses removeViewInLayout, so no relayout is requested; record adds the view back when it
        // is next called.
        this.container.removeViewInLayout(this.view);
    }

    @Override
    public Matrix getMatrix() {
        return this.view.getMatrix();
    }
}
