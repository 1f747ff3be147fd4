/*
 * Maps each keyed group of items to its range in a flat sequence. The constructor builds the
 * ranges with running starts, and updateOffset resizes one range and slides the ranges after it by
 * the same amount.
 */
package unnamed;

import java.util.ArrayList;

public final class OffsetTracker {
    public int offset;
    public final MutableIntObjectMap indexMap;
    public final ArrayList items;
    public final LazyValue lazyIndex;
    public final ArrayList offsets;
    public final int startIndex;

    public OffsetTracker(int startIndex, ArrayList arrayList) {
        this.items = arrayList;
        this.startIndex = startIndex;
        if (!(startIndex >= 0)) {
            Checks.fail("Invalid start index");
            throw null;
        }
        this.offsets = new ArrayList();
        MutableIntObjectMap map = new MutableIntObjectMap();
        int size = this.items.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            ItemGroup group = (ItemGroup) this.items.get(i2);
            // Starts accumulate the group sizes: sizes 2, 3 and 4 give starts 0, 2 and 5.
            map.set(group.key, new ItemRange(i2, i, group.size));
            i += group.size;
        }
        this.indexMap = map;
        this.lazyIndex = SubmittingIconCache.lazy(new LazyInitializer(27, this));
    }

    /**
     * Returns false for an unknown key. Otherwise it stores size i2, returns true and shifts other
     * ranges only if the size changed. Example: ranges at 0 (size 2) and 2 (size 3); resizing the
     * first to 5 gives a delta of 3, so the second now starts at 5.
     */
    public final boolean updateOffset(int i, int i2) {
        ItemRange range = (ItemRange) this.indexMap.get(i);
        if (range == null) {
            return false;
        }
        int i3 = range.start;
        int i4 = i2 - range.size;
        range.size = i2;
        if (i4 != 0) {
            // Shift every other range starting at or after this one by the size change.
            MutableIntObjectMap map = this.indexMap;
            Object[] values = map.values;
            long[] jArr = map.metadata;
            int length = jArr.length - 2;
            if (length >= 0) {
                int i5 = 0;
                while (true) {
                    // Each metadata long packs eight slot bytes, read lowest first by shifting j
                    // right by 8. A byte below 128 marks an occupied slot, whose value sits at
                    // index group * 8 + slot.
                    long j = jArr[i5];
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Groups before the last scan eight slots. Group number length scans
                        // seven, and then the scan ends.
                        int i6 = 8 - ((~(i5 - length)) >>> 31);
                        for (int i7 = 0; i7 < i6; i7++) {
                            if ((255 & j) < 128) {
                                ItemRange other = (ItemRange) values[(i5 << 3) + i7];
                                if (other.start >= i3 && !other.equals(range)) {
                                    int i8 = other.start + i4;
                                    if (i8 >= 0) {
                                        other.start = i8;
                                    }
                                }
                            }
                            j >>= 8;
                        }
                        if (i6 != 8) {
                            return true;
                        }
                    }
                    if (i5 == length) {
                        return true;
                    }
                    i5++;
                }
            }
        }
        return true;
    }
}
