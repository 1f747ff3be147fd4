/*
 * Tests whether a WmEntry is accepted, returning true or false.
 */
package unnamed;

public interface WmPredicate {
    boolean accept(WmEntry entry);
}
