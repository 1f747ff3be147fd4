/*
 * Shares one zero-length int array, created once at class load.
 */
package unnamed;

import androidx.collection.MutableIntSet;

public abstract class EmptyArrays {
    public static final int[] EMPTY;

    static {
        new MutableIntSet(0);
        EMPTY = new int[0];
    }
}
