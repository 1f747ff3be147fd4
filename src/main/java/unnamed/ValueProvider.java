/*
 * Declares one method, getValue(), which returns a plain Object.
 */
package unnamed;

public interface ValueProvider {
    Object getValue();
}
