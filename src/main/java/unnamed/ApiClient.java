/*
 * Builds and caches a Retrofit instance for whichever base URL is current. getService chooses the
 * URL, takes the one lazily created OkHttpClient, and reuses the cached Retrofit while its URL
 * still matches; otherwise it calls buildService and stores the new pair in cachedApi, so later
 * calls with the same URL skip building.
 */
package unnamed;

import java.util.Objects;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class ApiClient {


    public static volatile Function1 clientHolder = new ClientSlot(1, null);


    public static volatile StringPair cachedApi;


    public static volatile StringPair cachedApiAlt;


    public static volatile String customBaseUrl;


    public static volatile String baseUrl;


    public static final Lazy httpClientLazy = LazyKt.lazy(new LazyInitializer(5));


    public static final Lazy retrofitLazy = LazyKt.lazy(new LazyInitializer(6));


    public static final Lazy jsonLazy = LazyKt.lazy(new LazyInitializer(7));


    public static Retrofit getService() {
        // Read once into a local, so the URL check and the returned service come from the same
        // cached pair even if another thread replaces the field meanwhile.
        StringPair cachedApi = ApiClient.cachedApi;


        // baseUrl wins over customBaseUrl, and a fixed default address is used only when both are
        // null.
        String base = ApiClient.baseUrl;
        if (base == null) {
            base = ApiClient.customBaseUrl;
            if (base == null) {
                base = "http://203.0.113.10:8080/";
            }
        }


        OkHttpClient client = (OkHttpClient) ApiClient.httpClientLazy.getValue();

        // The cached service is reused while the base URL stays the same
        Retrofit service;
        if (cachedApi != null && Intrinsics.areEqual(cachedApi.url, base)) {
            service = (Retrofit) cachedApi.service;
        } else {
            service = buildService(base, client);

            // A changed URL replaces the cache, so switching back to an earlier URL builds a fresh
            // service again.
            ApiClient.cachedApi = new StringPair(base, service);
        }

        return service;
    }


    public static Retrofit buildService(String url, OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl(url);


        // A null client stops the build with NullPointerException carrying the message "client ==
        // null".
        Objects.requireNonNull(client, "client == null");
        builder.client(client);


        // Retrofit asks converter factories in the order they were added, so scalar types are
        // converted before Gson gets a chance.
        ScalarsConverterFactory factory = ScalarsConverterFactory.create();

        builder.addConverterFactory(factory);

        Gson codec = new Gson();

        builder.addConverterFactory(GsonConverterFactory.create(codec));


        return builder.build();
    }
}
