/*
 * Value object that carries one long amount, fixed at construction.
 */
package unnamed;

public final class DurationValue extends ValueBase {
    public final long amount;

    public DurationValue(long j) {
        this.amount = j;
    }
}
