/*
 * Holds two object-to-long maps and a static blend that weights con three times as heavily as
 * size.
 */
package unnamed;

import androidx.collection.MutableObjectLongMap;
import androidx.collection.ScatterMapKt;

public final class TimeScaler {
    public final MutableObjectLongMap primaryPool;
    public final MutableObjectLongMap secondaryPool;
    public long sizeA;
    public long sizeB;

    public TimeScaler() {
        int unused = ScatterMapKt.DefaultScatterCapacity;
        this.primaryPool = new MutableObjectLongMap(6);
        this.secondaryPool = new MutableObjectLongMap(6);
    }

    /**
     * Returns size / 4 + con / 4 * 3, or size unchanged when con is zero.
     */
    public static final long scaleByRatio(TimeScaler scaler, long size, long con) {
        long ratio = con;
        if (ratio != 0L) {
            // Each quarter uses integer division before the add: size 100 and con 40 give 30 + 25
            // = 55, while size 3 and con 3 give 0.
            size = ((ratio / 4) * 3) + (size / 4);
        }
        return size;
    }
}
