package unnamed;

public abstract class SelectionHandleDefaults {
    public static final float handleSize;
    public static final float handleOffset;
    public static final SelectionInfoKey selectionHandleInfo;

    static {
        // The handle offset always equals the handle size, 25.
        handleSize = 25;
        handleOffset = handleSize;
        // Shared key under which cursor handle info is stored.
        selectionHandleInfo = new SelectionInfoKey("SelectionHandleInfo");
    }
}
