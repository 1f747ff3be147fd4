/*
 * Steps through an array two elements at a time, wrapping each adjacent pair in a PairValue with
 * the shared context.
 */
package unnamed;

public final class ArrayPairIterator extends ArrayCursor {
    public final ResultContext context;

    public ArrayPairIterator(final ResultContext context) {
        this.context = context;
    }

    @Override
    public final Object next() {
        // Reads from the old position, so position 4 yields elements 4 and 5 and leaves 6.
        final var i = position;
        position += 2;

        final var array = this.array;
        return new PairValue(context, array[i], array[i + 1]);
    }
}
