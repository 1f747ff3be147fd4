/*
 * Forwards hasNext and next to a settable delegate and refuses remove.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator<String> {
    /**
     * Must be assigned before first use; while null, hasNext and next throw NullPointerException.
     */
    public Iterator<String> delegate;

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final String next() {
        return delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
