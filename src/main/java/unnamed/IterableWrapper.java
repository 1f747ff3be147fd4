/*
 * Item sequence over an untyped source. Kind 0 treats the source as an Iterable and returns a
 * fresh iterator, kind 1 wraps this object in a custom iterator, and any other kind returns the
 * source itself as the iterator.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements ItemSequence {
    public final int kind;
    public final Object source;

    public IterableWrapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Iterable) this.source).iterator();
            case 1:
                return new WrappedIterator(this);
            default:
                // The same iterator is handed out on every call, so a sequence of this kind can be
                // traversed only once.
                return (Iterator) this.source;
        }
    }
}
