package unnamed;

import java.util.Map;

public final class EmptyLookup implements LM {
    /**
     * Always empty: capacity and count are zero, and reset does nothing.
     */
    @Override
    public int capacity() {
        return 0;
    }

    @Override
    public int count() {
        return 0;
    }

    @Override
    public Map entries() {
        return cv.d;
    }

    @Override
    public void reset() {
    }
}
