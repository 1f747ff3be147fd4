/*
 * Holds four content lambdas built once in the static initializer, each pairing a shared spec
 * content with a fixed integer key and a false flag.
 */
package unnamed;

public abstract class MotionSpecs {
    /**
     * Created when the class initializes and shared by all callers; the fields are final, so none
     * is rebuilt.
     */
    public static final ContentLambda firstSpec;
    public static final ContentLambda secondSpec;
    public static final ContentLambda thirdSpec;
    public static final ContentLambda fourthSpec;

    static {
        SpecContent first = SpecContent.first;
        firstSpec = new ContentLambda(-80027285, first, false);
        SpecContent second = SpecContent.second;
        secondSpec = new ContentLambda(-1028079251, second, false);
        SpecContent third = SpecContent.third;
        thirdSpec = new ContentLambda(-1502105234, third, false);
        SpecContent fourth = SpecContent.fourth;
        fourthSpec = new ContentLambda(-1976131217, fourth, false);
    }
}
