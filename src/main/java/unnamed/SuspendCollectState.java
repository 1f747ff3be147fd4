/*
 * Holds createPallet's suspended state between resumptions: the label, the result and the spilled
 * locals. invokeSuspend stores the result, sets the sign bit of label to mark a resumption, and
 * calls createPallet again with itself.
 */
package unnamed;

public final class SuspendCollectState extends tn {

    public PalletCreateViewModel spilledOwner;

    public Object spilledValue;

    public Object spilledItem;

    public boolean spilledFlag;

    public long lvMaxQueue;

    public Object result;

    public int label;

    public final PalletCreateViewModel this$0;

    public SuspendCollectState(PalletCreateViewModel palletCreateViewModel, tn completion) {
        this.this$0 = palletCreateViewModel;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createPallet(false, null, this);
    }
}
