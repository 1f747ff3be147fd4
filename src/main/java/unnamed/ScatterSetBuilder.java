/*
 * Rebuilds a scatter set's storage into a list of occupied slot keys plus a new storage that maps
 * each key to an entry re-hashed by the given KeyHasher. build scans the control words eight slots
 * at a time, records each occupied slot's key and wraps its value with a fresh hash. It then adds
 * 0 and the mask to the key list when storage lacks them, and sorts the list before returning it
 * with the new storage.
 */
package unnamed;

import java.util.Arrays;

public final class ScatterSetBuilder implements ScatterRebuilder {
    public final ScatterSetImpl map;

    public ScatterSetBuilder(ScatterSetImpl scatterSetImpl) {
        this.map = scatterSetImpl;
    }

    @Override // unnamed.ScatterRebuilder
    public final ScatterSetResult build(KeyHasher keyHasher) {
        ScatterSetImpl scatterSetImpl = this.map;
        ScatterMapStorage storage = scatterSetImpl.storage;
        IntSetBuilder intSetBuilder = new IntSetBuilder(storage.capacity + 2);
        ScatterMapStorage newValues = new ScatterMapStorage(storage.capacity);
        int[] iArr = storage.keys;
        Object[] objArr = storage.values;
        long[] jArr = storage.control;
        // Two control words are left out of the count; i runs from 0 to length inclusive.
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                // The expression keeps bits where a control byte has its top bit set and its
                // lowest bit clear. When all eight bytes match, the word has no occupied slot and
                // is skipped.
                if (((~(j << 7)) & (j & (-9187201950435737472L))) != -9187201950435737472L) {
                    // Eight slots are read per word, except at i == length, where 7 are read. For
                    // i < length, ~(i - length) is non-negative, so its sign bit shifted down is
                    // 0. For i == length it is ~0 = -1, which gives 1.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        // A low byte below 128 marks an occupied slot. Its index is word * 8 plus
                        // the byte position, so word 2, byte 3 is slot 19.
                        if ((j & 255L) < 128L) {
                            int i4 = (i << 3) + i3;
                            int i5 = iArr[i4];
                            ScatterEntry scatterEntry = (ScatterEntry) objArr[i4];
                            intSetBuilder.add(i5);
                            newValues.put(i5, new ScatterEntryRef((HashValue) keyHasher.hashFunction.invoke(scatterEntry.key), scatterEntry.value));
                        }
                        j >>= 8;
                    }
                    // Only the final word is partial, so the scan stops after it.
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        // When storage has no key 0, 0 is inserted at the front and existing elements shift one
        // place right. The later sort orders the whole list.
        if (!storage.hasKey(0)) {
            int i6 = intSetBuilder.size;
            if (!(i6 >= 0)) {
                throw new IndexOutOfBoundsException("Index 0 must be in 0.." + intSetBuilder.size);
            }
            intSetBuilder.ensureCapacity(i6 + 1);
            int[] iArr2 = intSetBuilder.elements;
            int i7 = intSetBuilder.size;
            if (i7 != 0) {
                ArrayCopy.copy(1, 0, i7, iArr2, iArr2);
            }
            iArr2[0] = 0;
            intSetBuilder.size++;
        }
        // The mask value is appended when storage lacks it.
        if (!storage.hasKey(scatterSetImpl.mask)) {
            intSetBuilder.add(scatterSetImpl.mask);
        }
        int i8 = intSetBuilder.size;
        if (i8 != 0) {
            int[] array = intSetBuilder.elements;
            Checks.checkNotNullParameter(array, "<this>");
            // Only the first size elements are sorted, and spare capacity beyond size is left
            // untouched.
            Arrays.sort(array, 0, i8);
        }
        return new ScatterSetResult(intSetBuilder, newValues, scatterSetImpl.mask, ScatterSentinels.EMPTY);
    }
}
