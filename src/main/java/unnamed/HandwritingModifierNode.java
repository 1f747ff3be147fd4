/*
 * A layout node that adds padding around its child and forwards pointer events and reset calls to
 * a coroutine-backed delegate node. The delegate is created in the constructor with a coroutine
 * block that is given this node, and it is registered through delegate. Focus changes update the
 * handwritingActive flag.
 */
package unnamed;

public final class HandwritingModifierNode
extends LayoutModifierNodeBase
implements MeasureModifier,
DrawModifier,
PointerInputModifier {
    public boolean handwritingActive;
    public ActionRunnable onHandwritingSlopExceeded;
    public final CoroutineScopeHolder delegateNode;

    public HandwritingModifierNode(ActionRunnable actionRunnable) {
        this.onHandwritingSlopExceeded = actionRunnable;
        FlowCollectCoroutine flowCollectCoroutine = new FlowCollectCoroutine(this, null);
        PointerEventData defaultEvent = HandwritingDefaults.defaultEvent;
        CoroutineScopeHolder coroutineScopeHolder = new CoroutineScopeHolder(null, null, flowCollectCoroutine);
        // The holder is registered as a delegate before it is stored, so reset and drawDelegate
        // always reach a registered node.
        this.delegate(coroutineScopeHolder);
        this.delegateNode = coroutineScopeHolder;
    }

    @Override
    public final void reset() {
        this.delegateNode.reset();
    }

    @Override
    public final void drawDelegate(PointerEventData pointerEventData, EventPass eventPass, long l) {
        this.delegateNode.drawDelegate(pointerEventData, eventPass, l);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, MeasurableNode measurableNode, long l) {
        int verticalOffset = measureScope.roundToPx(androidx.compose.foundation.text.handwriting.a.a);
        int horizontalOffset = measureScope.roundToPx(androidx.compose.foundation.text.handwriting.a.b_2);
        int n = horizontalOffset * 2;
        int n2 = verticalOffset * 2;
        // The child is measured with constraints adjusted by twice each offset, once per side.
        MeasuredLayout measuredLayout = measurableNode.measure(Util.offsetConstraints(n, n2, l));
        int height = measuredLayout.height - n2;
        // The reported size is the child's measured size minus the doubled offsets. For example,
        // offsets of 2 px across and 3 px down turn a 100 by 50 child into 96 by 44.
        int width = measuredLayout.width - n;
        PlacementAction placementAction = new PlacementAction(measuredLayout, horizontalOffset, verticalOffset, 3);
        return measureScope.layout(width, height, EmptyMap.INSTANCE, placementAction);
    }

    @Override
    public final void onFocusChanged(FocusState focusState) {
        this.handwritingActive = focusState.isFocused();
    }
}
