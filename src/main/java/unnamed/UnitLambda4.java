/*
 * Shared four-argument function, built with arity 4, whose result is always UnitValue.INSTANCE.
 */
package unnamed;

// Ignores its arguments and returns Unit
public final class UnitLambda4 extends ArityLambda implements Lambda4 {

    public static final UnitLambda4 INSTANCE = new UnitLambda4(4);

    public UnitLambda4(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // The casts still run, so wrong argument types throw ClassCastException, and a null fourth
        // argument fails on intValue.
        Tree tree = (Tree) first;
        Node node = (Node) second;
        Composer composer = (Composer) third;
        int flags = ((Number) fourth).intValue();
        return UnitValue.INSTANCE;
    }
}
