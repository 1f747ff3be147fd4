/*
 * Empty final marker class that offers a shared INSTANCE constant.
 */
package unnamed;

public final class NoOp {

    public static final NoOp INSTANCE = new NoOp();
}
