/*
 * Mutable box for a single value that callers read and replace directly.
 */
package unnamed;

public final class ValueHolder {
    public HeldValue value;
}
