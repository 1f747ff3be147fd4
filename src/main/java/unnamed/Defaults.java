/*
 * Holds one shared default scale, fixed at 1.0 when the class loads.
 */
package unnamed;

public abstract class Defaults {
    public static final float DEFAULT_SCALE;

    static {
        DEFAULT_SCALE = (float) 1.0;
    }
}
