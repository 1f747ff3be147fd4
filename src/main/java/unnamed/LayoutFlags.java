/*
 * Plain mutable holder for two boolean flags and a pair of integer sizes, all defaulting to false
 * or zero.
 */
package unnamed;

public final class LayoutFlags {
    public boolean enabled;

    public boolean visible;

    public int minSize;

    public int maxSize;
}
