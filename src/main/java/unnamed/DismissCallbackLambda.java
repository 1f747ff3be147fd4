/*
 * Zero-argument action with two behaviours, chosen by the constructor that built it. Kind 0 checks
 * a session and either finishes a flow or notifies an expiry handler. Kind 1 may remove one key
 * from a cache store, depending on its flag.
 */
package unnamed;

public final class DismissCallbackLambda extends LambdaBase implements ActionRunnable {
    public final int kind;
    public final Object owner;
    public final Object callback;
    public final boolean clearCache;

    public DismissCallbackLambda(Session session, FlowHolder flowHolder, boolean z) {
        super(0);
        this.kind = 0;
        this.owner = session;
        this.callback = flowHolder;
        this.clearCache = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Session session = (Session) this.owner;
                // An inactive session finishes the flow. An active one calls the expiry handler
                // only when the flag is false and a handler is set.
                if (!session.isActive()) {
                    ((FlowHolder) this.callback).finish();
                } else if (!this.clearCache) {
                    ExpiryHandlerHolder expiryHandlerHolder = session.expiryHandler;
                    if (expiryHandlerHolder != null) {
                        ((ExpiryHandler) expiryHandlerHolder).onExpired();
                    }
                }
                // Kind 0 returns TRUE whichever branch ran.
                return Boolean.TRUE;
            }
            default: {
                if (this.clearCache) {
                    CacheOwner cacheOwner = (CacheOwner) this.owner;
                    // getClass throws if the owner is null, before the key or the store is
                    // touched.
                    cacheOwner.getClass();
                    String key = (String) this.callback;
                    Checks.checkNotNullParameter(key, "key");
                    ((CacheStore) cacheOwner.store).remove(key);
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Constructor for kind 1: the flag decides whether invoke removes the key at all.
     */
    public DismissCallbackLambda(boolean z, CacheOwner cacheOwner, String key) {
        super(0);
        this.kind = 1;
        this.clearCache = z;
        this.owner = cacheOwner;
        this.callback = key;
    }
}
