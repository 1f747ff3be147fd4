/*
 * Continuation for InventoryLookupCoordinator.lookupItem. invokeSuspend stores the resumed result,
 * sets label's sign bit, and calls lookupItem again with null arguments and this object.
 */
package unnamed;

public final class ResultContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final InventoryLookupCoordinator owner;

    public ResultContinuation(InventoryLookupCoordinator inventoryLookupCoordinator, BaseContinuation baseContinuation) {
        this.owner = inventoryLookupCoordinator;
        super(baseContinuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookupItem(null, null, this);
    }
}
