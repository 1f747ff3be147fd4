package com.zallenex.wms;

import android.app.Application;

import unnamed.AppDatabaseInitJob;
import unnamed.AppInitCoroutine;
import unnamed.AppLifecycleInit;
import unnamed.ApiClient;
import unnamed.BaseUrlLoader;
import unnamed.Bp;
import unnamed.Cn0;
import unnamed.ComponentLocator;
import unnamed.ComponentProvider;
import unnamed.FlowWrapper;
import unnamed.Fu;
import unnamed.InventoryMoveClient;
import unnamed.SE;
import unnamed.SessionTokenCache;
import unnamed.SuspendDataLoader;
import unnamed.TE;
import unnamed.TokenRefresher;
import unnamed.X2;
import unnamed.Zu;
import unnamed.cx;
import unnamed.nh;
import unnamed.qU;
import unnamed.qn;
import unnamed.xs;

/**
 * Holds app-wide objects. session and sitePrefs stay null until onCreate runs, so their getters
 * must not be called before then.
 */
public final class WmsApplication extends Application implements ComponentProvider {
    public final qn appScope =
            Cn0.l(nh.K(X2.a(), xs.a));
    public InventoryMoveClient sitePrefs;
    public SessionTokenCache session;
    public SuspendDataLoader appStartupHelper;
    public SuspendDataLoader appLifecycleHelper;

    /**
     * Never returns null. An unset field ends in TE.W and then throw null, which raises
     * NullPointerException if TE.W returns.
     */
    public final SessionTokenCache getSession() {
        SessionTokenCache session = this.session;
        if (session == null) {
            TE.W("session");
            throw null;
        }
        return session;
    }

    public final InventoryMoveClient getSitePrefs() {
        InventoryMoveClient sitePrefs = this.sitePrefs;
        if (sitePrefs == null) {
            TE.W("sitePrefs");
            throw null;
        }
        return sitePrefs;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        session = new SessionTokenCache(this);
        appStartupHelper = new SuspendDataLoader(this, 1);
        InventoryMoveClient inventoryMoveClient = new InventoryMoveClient();
        inventoryMoveClient.callback = this;
        cx flowD = ((Bp) ((Fu)
                ComponentLocator.get(this)).e).d();
        // service and client wrap separate d() results from the same located Fu. They differ only
        // in the second argument, 2 versus 3.
        FlowWrapper flowWrapperStartWith = new FlowWrapper(flowD, 2);
        inventoryMoveClient.service = flowWrapperStartWith;
        Fu dataStore = (Fu) ComponentLocator.get(this);
        dataStore.d();
        cx flowD2 = ((Bp) ((Fu) ComponentLocator.get(this)).e).d();
        FlowWrapper flowWrapperStartWith2 = new FlowWrapper(flowD2, 3);
        inventoryMoveClient.client = flowWrapperStartWith2;
        sitePrefs = inventoryMoveClient;
        appLifecycleHelper = new SuspendDataLoader(this, 0);
        ApiClient.clientHolder = new TokenRefresher(this, null);
        String str = (String) SE.W(Zu.d,
                new BaseUrlLoader(this, null));
        ApiClient.baseUrl = str;
        Long l = (Long) SE.W(Zu.d,
                new AppInitCoroutine(this, null));
        // A null Long leaves customBaseUrl null. Otherwise the value is passed through qU.H.
        ApiClient.customBaseUrl = l != null ?
                qU.H(Long.valueOf(l.longValue())) : null;
        // Called only after baseUrl and customBaseUrl have been assigned above.
        SE.J(appScope, null, 0, new AppDatabaseInitJob(this,
                null), 3);
        AppLifecycleInit.init(this);
    }
}
