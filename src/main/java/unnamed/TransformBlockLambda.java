/*
 * Function tied to a transformed layer. Kind 0 handles an invalidation event by marking the layer
 * invalidated and running its callback. Any other kind draws the layer's block into a draw scope
 * scaled by the layer's x and y factors.
 */
package unnamed;

public final class TransformBlockLambda extends FunctionBase implements OneArgFunction {
    public final int kind;
    public final TransformedLayer owner;

    public TransformBlockLambda(TransformedLayer owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                InvalidationEvent event = (InvalidationEvent) obj;
                TransformedLayer layer = this.owner;
                // The flag is set before the callback runs, so the callback already sees the layer
                // as invalidated.
                layer.invalidated = true;
                ((Invokable) layer.invalidateCallback).run();
                return UnitResult.INSTANCE;
            }
            default: {
                DrawScopeHost drawScope = (DrawScopeHost) obj;
                TransformedLayer layer = this.owner;
                DrawBlock drawBlock = layer.drawBlock;
                float scaleX = layer.scaleX;
                float scaleY = layer.scaleY;
                DrawContextImpl drawContext = drawScope.getDrawContext();
                // The size saved here is restored in the finally block, so any size set while
                // drawing is undone.
                long size = drawContext.getSize();
                // Canvas state is saved before scaling so the finally block can undo the scale
                // even when drawing throws.
                drawContext.getCanvas().save();
                try {
                    ((DrawTransformImpl) drawContext.transform).scale(scaleX, scaleY, 0L);
                    drawBlock.draw(drawScope);
                    return UnitResult.INSTANCE;
                } finally {
                    drawContext.getCanvas().restore();
                    drawContext.setSize(size);
                }
            }
        }
    }
}
