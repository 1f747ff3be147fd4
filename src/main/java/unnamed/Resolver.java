package unnamed;

/**
 * Single-method strategy; the sizes and the result are passed as long values.
 */
public interface Resolver {
    long resolve(Bounds bounds, long size, Direction direction, long contentSize);
}
