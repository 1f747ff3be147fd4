/*
 * Creates the main coroutine dispatcher once, in the static initializer, on top of the Android
 * main looper. It reads the fast-service-loader property and takes the first factory from a fixed
 * one-element list of AndroidDispatcherFactory. It throws IllegalStateException when no factory or
 * no main looper is available. The stored result is a HandlerContext wrapping a handler for that
 * looper.
 */
package unnamed;

import android.os.Looper;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerContext mainDispatcher;

    static {
        int loadMarker = SystemPropsKt.getAVAILABLE_PROCESSORS();
        Object factory = null;
        String str = null;
        try {
            // A SecurityException while reading the property is swallowed and leaves str null.
            str = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (str != null) {
            Boolean.parseBoolean(str);
        }
        Iterator it;
        try {
            it = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            // Any failure while building the factory list surfaces as a ServiceConfigurationError
            // that carries the original message and cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        Iterator it2 = SequencesKt.toList(SequencesKt.asSequence(it)).iterator();
        // The first factory is the one kept; any further entries are only iterated past.
        if (it2.hasNext()) {
            factory = it2.next();
            if (it2.hasNext()) {
                ((AndroidDispatcherFactory) factory).getClass();
                do {
                    ((AndroidDispatcherFactory) it2.next()).getClass();
                } while (it2.hasNext());
            }
        }
        if ((AndroidDispatcherFactory) factory == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        // Passing true to asHandler requests an asynchronous handler, whose messages are not held
        // back by synchronization barriers.
        mainDispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
    }
}
