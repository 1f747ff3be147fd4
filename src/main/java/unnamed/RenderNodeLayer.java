/*
 * Drawing layer backed by a render node, which is created per API level: a RenderNodeApi29 on 29
 * and above, otherwise a fallback wrapping the owner view. updateLayerProperties pushes changed
 * transform, alpha, shadow and clip values onto the node and requests a redraw. updateDisplayList
 * then re-records the draw block into the node. draw replays that recording on
 * hardware-accelerated canvases. On other canvases it applies the node's offset, matrix and clip
 * itself and calls the draw block directly. The isDrawing flag is kept in sync with the owner by
 * setDrawing and marks a pending redraw. The matrix cache must be invalidated on every geometry
 * change. discard releases the display list and detaches the callbacks, and reuse resets the flags
 * so the layer can take a new draw block.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

public final class RenderNodeLayer implements DrawingLayer {
    public final OwnerView ownerView;
    /**
     * Content callback. It is null after discard, and both draw and updateDisplayList then skip
     * it.
     */
    public DrawBlock drawBlock;
    /**
     * Called from updateLayerProperties when a shadow shows up before any overlay was drawn. It is
     * cleared by discard and replaced by reuse.
     */
    public RenderNodeTargetLayer invalidateCallback;

    public final OutlineState outlineState;
    /**
     * Caches the node's transform and its inverse for draw, mapPoint, getBounds and the matrix
     * getters. Every move, resize or transform change must call invalidate on it, or those callers
     * see stale values.
     */
    public final MatrixCache matrixCache;
    public final PathCache pathCache;

    /**
     * True while a redraw is pending. It is changed only through setDrawing, so the owner view
     * always hears about the change.
     */
    public boolean isDrawing;
    /**
     * Set by discard and cleared by reuse. While it is set, invalidate, resize and
     * updateLayerProperties will not schedule a redraw.
     */
    public boolean isDirty;
    /**
     * Set in the hardware draw path when the node has positive shadow elevation. That draw is then
     * wrapped in saveLayer and restoreLayer.
     */
    public boolean hasOverlay;

    public LayerPaint layerPaint;
    public final LayerRenderNode renderNode;
    /**
     * Holds the previous call's flags, which are OR-ed with the incoming ones, so each flagged
     * property is applied again on the following call too.
     */
    public int changedFlags;
    /**
     * Packed pivot fractions, starting at Center. updateLayerProperties changes them only when bit
     * 0x1000 is set, and reuse resets them.
     */
    public long transformOrigin;

    public RenderNodeLayer(OwnerView view, DrawBlock block, RenderNodeTargetLayer invalidateCallback) {
        this.ownerView = view;
        this.drawBlock = block;
        this.invalidateCallback = invalidateCallback;

        this.outlineState = new OutlineState();
        this.matrixCache = new MatrixCache(MatrixConstants.IDENTITY);
        this.pathCache = new PathCache();

        this.transformOrigin = TransformOrigin.Center;
        LayerRenderNode node;
        if (Build.VERSION.SDK_INT >= 29) {
            node = new RenderNodeApi29();
        } else {
            node = new RenderNodeFallback(view);
        }

        node.init();
        // Bounds clipping starts off. updateLayerProperties enables it later only for clipped
        // rectangle shapes.
        node.setClipToBounds(false);
        this.renderNode = node;
    }

    @Override
    public final void draw(GraphicsCanvas canvas, ParentLayer parentLayer) {
        Canvas nativeCanvas = CanvasConverter.toCanvas(canvas);
        // Hardware canvases replay the recorded display list after refreshing it. Software
        // canvases cannot replay it, so the else branch runs the draw block immediately under the
        // node's transform.
        if (nativeCanvas.isHardwareAccelerated()) {
            this.updateDisplayList();
            boolean hasOverlay = this.renderNode.getShadowElevation() > 0.0f;
            this.hasOverlay = hasOverlay;

            if (hasOverlay) {
                canvas.saveLayer();
            }
            this.renderNode.draw(nativeCanvas);
            if (this.hasOverlay) {
                canvas.restoreLayer();
            }
        } else {
            float left = this.renderNode.getLeft();
            float top = this.renderNode.getTop();
            float right = this.renderNode.getRight();
            float bottom = this.renderNode.getBottom();
            // A translucent node needs an offscreen layer limited to its rectangle and drawn with
            // the alpha paint. That paint is created once and cached in layerPaint.
            if (this.renderNode.getAlpha() < 1.0f) {
                LayerPaint paint = this.layerPaint;
                android.graphics.Paint nativePaint;
                if (paint == null) {
                    paint = PaintFactory.createPaint();
                    this.layerPaint = paint;
                }
                paint.setAlpha(this.renderNode.getAlpha());
                nativePaint = paint.nativePaint;
                nativeCanvas.saveLayer(left, top, right, bottom, nativePaint);
            } else {
                canvas.save();
            }
            // The order matters: translate to the node's position, then apply its matrix, then
            // clip. The outline clip is therefore in the layer's local coordinates.
            canvas.translate(left, top);
            canvas.concat(this.matrixCache.getMatrix(this.renderNode));
            if (this.renderNode.getClipToOutline() || this.renderNode.getClipToBounds()) {
                this.outlineState.clip(canvas);
            }
            DrawBlock drawBlock = this.drawBlock;
            if (drawBlock != null) {
                drawBlock.invoke(canvas, null);
            }
            // This restore pairs with either the saveLayer or the save above. Clearing isDrawing
            // counts this software draw as satisfying the pending redraw.
            canvas.restore();
            this.setDrawing(false);
        }
    }

    @Override
    public final void getMatrix(float[] values) {
        float[] matrix = this.matrixCache.getMatrix(this.renderNode);
        MatrixUtils.copyInto(values, matrix);
    }

    /**
     * If the cache returns no inverse, the caller's array is left untouched.
     */
    @Override
    public final void getInverseMatrix(float[] matrix) {
        float[] inverseMatrix = this.matrixCache.getInverse(this.renderNode);
        if (inverseMatrix != null) {
            MatrixUtils.copyInto(matrix, inverseMatrix);
        }
    }

    @Override
    public final void updateLayerProperties(LayerProperties properties) {
        // Each bit gates one property. For example, combined flags 0x5 apply scaleX and alpha and
        // nothing else.
        int changedFlags = this.changedFlags | properties.flags;
        if ((changedFlags & 0x1000) != 0) {
            this.transformOrigin = properties.transformOrigin;
        }
        LayerRenderNode renderNode = this.renderNode;
        OutlineState outlineState = this.outlineState;
        // Captures the outline-clip state before any change, so it can be compared with clipAfter
        // when choosing how to invalidate.
        boolean isClipping = renderNode.getClipToOutline() && this.outlineState.clip;

        if ((changedFlags & 1) != 0) {
            renderNode.setScaleX(properties.scaleX);
        }
        if ((changedFlags & 2) != 0) {
            renderNode.setScaleY(properties.scaleY);
        }
        if ((changedFlags & 4) != 0) {
            renderNode.setAlpha(properties.alpha);
        }
        if ((changedFlags & 8) != 0) {
            renderNode.resetPivot();
        }
        if ((changedFlags & 0x10) != 0) {
            renderNode.resetBlend();
        }
        if ((changedFlags & 32) != 0) {
            renderNode.setTranslationX(properties.translationX);
        }
        if ((changedFlags & 64) != 0) {
            renderNode.setAmbientShadowColor(GraphicsDefaults.toArgb(properties.ambientShadowColor));
        }
        if ((changedFlags & 128) != 0) {
            renderNode.setSpotShadowColor(GraphicsDefaults.toArgb(properties.spotShadowColor));
        }
        if ((changedFlags & 0x400) != 0) {
            renderNode.setCameraDistance(properties.cameraDistance);
        }
        if ((changedFlags & 256) != 0) {
            renderNode.resetScale();
        }
        if ((changedFlags & 0x200) != 0) {
            renderNode.resetTranslation();
        }
        if ((changedFlags & 0x800) != 0) {
            renderNode.setRotationZ(properties.rotationZ);
        }
        // Pivot is each origin fraction times the node's size. Fractions 0.5 and 0.25 on a 200 by
        // 100 node give pivot (100, 25).
        if ((changedFlags & 0x1000) != 0) {
            float pivotX = TransformOrigin.getPivotFractionX(this.transformOrigin);
            renderNode.setPivotX(renderNode.getWidth() * pivotX);
            float y = TransformOrigin.getPivotFractionY(this.transformOrigin);
            renderNode.setPivotY(renderNode.getHeight() * y);
        }

        Shape shape = GraphicsDefaults.RectangleShape;
        // Clipped non-rectangular shapes clip to the outline and clipped rectangles clip to
        // bounds, so the two node flags are never both enabled.
        boolean isClipping2 = properties.clip && properties.shape != shape;
        if ((changedFlags & 24576) != 0) {
            renderNode.setClipToOutline(isClipping2);
            boolean isClipping3 = properties.clip && properties.shape == shape;
            renderNode.setClipToBounds(isClipping3);
        }
        if ((changedFlags & 131072) != 0) {
            renderNode.clearOverlay();
        }
        if ((changedFlags & 0x8000) != 0) {
            renderNode.clearRenderEffect();
        }

        Outline outlineShape = properties.outline;
        float alpha = properties.alpha;
        float elevation = properties.translationX;
        long size = properties.size;
        // The boolean returned by update feeds the invalidation choice below, together with the
        // clip state before and after.
        boolean needsUpdate = outlineState.update(outlineShape, alpha, isClipping2, elevation, size);

        if (outlineState.hasOutline) {
            renderNode.setOutline(outlineState.getOutline());
        }
        boolean clipAfter = false;
        if (isClipping2 && this.outlineState.clip) {
            clipAfter = true;
        }
        OwnerView ownerView = this.ownerView;
        // If the clipping state is unchanged and, when clipping, the outline needs no update, a
        // plain owner invalidation is enough. Otherwise a redraw is scheduled through isDrawing,
        // unless one is already pending or the layer was discarded.
        if (isClipping == clipAfter && (!clipAfter || !needsUpdate)) {
            if (Build.VERSION.SDK_INT >= 26) {
                OwnerViewApi26.INSTANCE.invalidateOwnerView(ownerView);
            } else {
                ownerView.invalidate();
            }
        } else if (!this.isDrawing && !this.isDirty) {
            ownerView.invalidate();
            this.setDrawing(true);
        }
        // A positive elevation while hasOverlay is still false means a shadow appeared since the
        // last draw, so the callback is run.
        if (!this.hasOverlay && renderNode.getShadowElevation() > 0.0f) {
            RenderNodeTargetLayer invalidateCallback = this.invalidateCallback;
            if (invalidateCallback != null) {
                invalidateCallback.compute();
            }
        }
        // Only the bits in 0x1f1b invalidate the cached matrix, for example 1, 2, 0x800 and
        // 0x1000. Alpha (4) and the shadow colors do not.
        if ((changedFlags & 0x1f1b) != 0) {
            this.matrixCache.invalidate();
        }
        // Stores this call's flags rather than the OR-ed set, so a flag carries over for exactly
        // one extra call.
        this.changedFlags = properties.flags;
    }

    /**
     * Besides freeing the display list, this marks the owner pendingDestroy and reports the layer
     * as discarded. isDirty keeps later invalidations from rescheduling a redraw.
     */
    @Override
    public final void discard() {
        LayerRenderNode renderNode = this.renderNode;
        if (renderNode.hasDisplayList()) {
            renderNode.discardDisplayList();
        }
        this.drawBlock = null;
        this.invalidateCallback = null;
        this.isDirty = true;
        this.setDrawing(false);
        OwnerView ownerView = this.ownerView;
        ownerView.pendingDestroy = true;
        ownerView.onLayerDiscarded(this);
    }

    /**
     * Leaves the render node and matrix cache alone. Only the flags, the origin and the callbacks
     * are reset, so the node keeps its last properties.
     */
    @Override
    public final void reuse(DrawBlock drawBlock, RenderNodeTargetLayer invalidateCallback) {
        this.setDrawing(false);
        this.isDirty = false;
        this.hasOverlay = false;
        this.transformOrigin = TransformOrigin.Center;
        this.drawBlock = drawBlock;
        this.invalidateCallback = invalidateCallback;
    }

    /**
     * Points are packed into a long. When the inverse is requested but the cache has none, a fixed
     * constant is returned instead of a mapped point.
     */
    @Override
    public final long mapPoint(long point, boolean inverse) {
        float[] matrix;
        LayerRenderNode renderNode = this.renderNode;
        MatrixCache matrixCache = this.matrixCache;
        if (!inverse) {
            float[] matrix2 = matrixCache.getMatrix(renderNode);
            long offset = MatrixUtils.mapPoint(point, matrix2);
            return offset;
        } else {
            matrix = matrixCache.getInverse(renderNode);
            if (matrix != null) {
                long offset2 = MatrixUtils.mapPoint(point, matrix);
                return offset2;
            }
            return 9187343241974906880L;
        }
    }

    /**
     * Maps the rectangle in place. Without an inverse, the rectangle collapses to all zeros.
     */
    @Override
    public final void getBounds(MutableRect rect, boolean inverse) {
        float[] matrix;
        LayerRenderNode renderNode = this.renderNode;
        MatrixCache matrixCache = this.matrixCache;
        if (!inverse) {
            float[] iMatrix = matrixCache.getMatrix(renderNode);
            MatrixUtils.mapRect(iMatrix, rect);
        } else {
            matrix = matrixCache.getInverse(renderNode);
            if (matrix == null) {
                rect.left = 0.0f;
                rect.top = 0.0f;
                rect.right = 0.0f;
                rect.bottom = 0.0f;
            } else {
                MatrixUtils.mapRect(matrix, rect);
            }
        }
    }

    /**
     * Bounds clipping tests the half-open box from 0 to width and 0 to height, so on a 100-wide
     * node x = 100 misses while x = 99.5 hits. With no clipping, every point hits. Outline
     * clipping defers to the shape and hits everything when no shape is set.
     */
    @Override
    public final boolean hitTest(long position) {
        float inclusive;
        float x = PackedOffset.getX(position);
        float y = PackedOffset.getY(position);

        LayerRenderNode renderNode = this.renderNode;
        boolean clipToBounds = renderNode.getClipToBounds();
        if (clipToBounds) {
            if (0.0f <= x && x < renderNode.getWidth() && 0.0f <= y && y < renderNode.getHeight()) {
                inclusive = 1;
            } else {
                inclusive = 0;
            }
            return inclusive != 0;
        } else if (!renderNode.getClipToOutline()) {
            return true;
        } else {
            OutlineState shape = this.outlineState;
            if (!shape.hasShape) {
                return true;
            } else if (shape.shape == null) {
                return true;
            } else {
                return ShapeUtils.isPointInShape(shape.shape, x, y);
            }
        }
    }

    /**
     * Re-records only when a redraw is pending or the node has lost its display list. A clip path
     * is passed only while outline clipping is active, and the cached path is refreshed first.
     */
    @Override
    public final void updateDisplayList() {
        Path clipPath;
        LayerRenderNode renderNode = this.renderNode;
        if (this.isDrawing || !renderNode.hasDisplayList()) {
            OutlineState cachedOutline = this.outlineState;
            if (!renderNode.getClipToOutline()) {
                clipPath = null;
            } else if (!cachedOutline.clip) {
                clipPath = null;
            } else {
                cachedOutline.updateCache();
                clipPath = cachedOutline.path;
            }

            DrawBlock drawBlock = this.drawBlock;
            if (drawBlock != null) {
                DrawBlockLambda block = new DrawBlockLambda(2, drawBlock);
                renderNode.record(this.pathCache, clipPath, block);
            }
            // Clearing isDrawing after recording ends the pending redraw.
            this.setDrawing(false);
        }
    }

    @Override
    public final void resize(long size) {
        // Width is in the high 32 bits and height in the low 32, so width 300 and height 200
        // arrive as (300L << 32) | 200.
        int width = (int)(size >> 32);
        int height = (int)(size & 0xFFFFFFFFL);
        LayerRenderNode renderNode = this.renderNode;
        // The pivot is recomputed for the new size before the node is repositioned.
        float pivotX = TransformOrigin.getPivotFractionX(this.transformOrigin);
        float totalPivotX = pivotX * width;
        renderNode.setPivotX(totalPivotX);
        float pivotY = TransformOrigin.getPivotFractionY(this.transformOrigin);
        float totalPivotY = pivotY * height;
        renderNode.setPivotY(totalPivotY);

        int left = renderNode.getLeft();
        int top = renderNode.getTop();
        // The node keeps its current left and top. Only when setPosition reports a change are the
        // outline, the redraw request and the matrix cache refreshed.
        if (renderNode.setPosition(left, top, left + width, top + height)) {
            OutlineState outline = this.outlineState;
            renderNode.setOutline(outline.getOutline());
            if (!this.isDrawing && !this.isDirty) {
                this.ownerView.invalidate();
                this.setDrawing(true);
            }
            this.matrixCache.invalidate();
        }
    }

    /**
     * Notifies the owner only on an actual change, so calling it again with the same value does
     * nothing.
     */
    public final void setDrawing(boolean drawing) {
        if (drawing != this.isDrawing) {
            this.isDrawing = drawing;
            OwnerView ownerView = this.ownerView;
            ownerView.updateLayerDrawing(this, drawing);
        }
    }

    @Override
    public final void move(long position) {
        // Uses the same packing as resize, with x in the high 32 bits. An unchanged position
        // returns early without invalidating anything.
        int x = (int)(position >> 32);
        int y = (int)(position & 0xFFFFFFFFL);
        LayerRenderNode renderNode = this.renderNode;
        int left = renderNode.getLeft();
        int top = renderNode.getTop();
        if (left == x) {
            if (top == y) {
                return;
            }
        }
        // Offsets by the difference, so moving from left 10 to x 25 offsets by 15.
        if (left != x) {
            renderNode.offsetLeft(x - left);
        }
        if (top != y) {
            renderNode.offsetTop(y - top);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            OwnerViewApi26.INSTANCE.invalidateOwnerView(this.ownerView);
        } else {
            this.ownerView.invalidate();
        }
        this.matrixCache.invalidate();
    }

    /**
     * Does nothing while a redraw is already pending or after discard. Otherwise it invalidates
     * the owner and marks the layer as drawing.
     */
    @Override
    public final void invalidate() {
        if (!this.isDrawing && !this.isDirty) {
            this.ownerView.invalidate();
            this.setDrawing(true);
        }
    }
}
