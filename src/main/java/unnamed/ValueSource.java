/*
 * Exposes a single getValue read. The header item reads its MutableState through this type.
 */
package unnamed;

public interface ValueSource {
    Object getValue();
}
