package unnamed;

/**
 * A function that reports how many parameters it takes.
 */
public interface ArityFunction extends BaseFunction {
    int getArity();
}
