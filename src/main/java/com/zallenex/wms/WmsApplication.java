package com.zallenex.wms;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.Configuration.Provider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;

import unnamed.AppDatabaseInitJobKt;
import unnamed.AppInitCoroutineKt;
import unnamed.AppLifecycleInit;
import unnamed.AppStores;
import unnamed.ApiClient;
import unnamed.BaseUrlLoader;
import unnamed.FlowWrapper;
import unnamed.InventoryMoveClient;
import unnamed.SessionManager;
import unnamed.SessionTokenCache;
import unnamed.SiteRepository;
import unnamed.SiteUrlsKt;
import unnamed.TokenRefresher;

/**
 * Holds app-wide objects. session and sitePrefs stay null until onCreate runs, so their getters
 * must not be called before then.
 */
public final class WmsApplication extends Application implements Provider {
    public final CoroutineScope appScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    public InventoryMoveClient sitePrefs;
    public SessionTokenCache session;
    public SiteRepository siteRepository;
    public SessionManager sessionManager;

    /**
     * Never returns null. An unset field ends in TE.W and then throw null, which raises
     * NullPointerException if TE.W returns.
     */
    public final SessionTokenCache getSession() {
        SessionTokenCache session = this.session;
        if (session == null) {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
        return session;
    }

    public final InventoryMoveClient getSitePrefs() {
        InventoryMoveClient sitePrefs = this.sitePrefs;
        if (sitePrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sitePrefs");
            throw null;
        }
        return sitePrefs;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        session = new SessionTokenCache(this);
        siteRepository = new SiteRepository(this);
        InventoryMoveClient inventoryMoveClient = new InventoryMoveClient();
        inventoryMoveClient.callback = this;
        Flow flowD =
                AppStores.storeOf(this).getData();
        // service and client wrap separate d() results from the same located Fu. They differ only
        // in the second argument, 2 versus 3.
        FlowWrapper flowWrapperStartWith = new FlowWrapper(flowD, 2);
        inventoryMoveClient.service = flowWrapperStartWith;
        Flow flowD2 = AppStores.storeOf(this).getData();
        FlowWrapper flowWrapperStartWith2 = new FlowWrapper(flowD2, 3);
        inventoryMoveClient.client = flowWrapperStartWith2;
        sitePrefs = inventoryMoveClient;
        sessionManager = new SessionManager(this);
        ApiClient.clientHolder = new TokenRefresher(this, null);
        String str;
        Long l;
        try {
        str = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new BaseUrlLoader(this, null));
        ApiClient.baseUrl = str;
        l = (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> AppInitCoroutineKt.initializeApp(this, continuation));
        } catch (InterruptedException e) {
            // runBlocking declares it; nothing interrupts the main thread during start-up.
            throw new IllegalStateException(e);
        }
        // A null Long leaves customBaseUrl null. Otherwise the value is passed through getBaseUrl.
        ApiClient.customBaseUrl = l != null ?
                SiteUrlsKt.getBaseUrl(Long.valueOf(l.longValue())) : null;
        // Called only after baseUrl and customBaseUrl have been assigned above.
        BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AppDatabaseInitJobKt.initAppDatabase(this,
                continuation));
        AppLifecycleInit.init(this);
    }

    /** WorkManager starts on demand from this configuration (no library manifest is merged here). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(new unnamed.WmsWorkerFactory(this)).build();
    }
}
