package unnamed;

/**
 * Reading {@link #started} initializes this interface, which loads {@link NoOp_} first.
 */
public interface Starter {

    /**
     * This is implicitly static final and always true. Its first read runs computeStarted exactly
     * once.
     */
    boolean started = computeStarted();

    static boolean computeStarted() {
        NoOp_ ignored = NoOp_.INSTANCE;
        return true;
    }
}
