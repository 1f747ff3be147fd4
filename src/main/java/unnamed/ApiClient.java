package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Process-wide client state held in volatile static fields.
 */
public abstract class ApiClient {


    public static volatile SuspendBlock clientHolder = new ClientSlot(1, null);


    public static volatile StringPair cachedApi;


    public static volatile StringPair cachedApiAlt;


    public static volatile String customBaseUrl;


    public static volatile String baseUrl;


    public static final LazyValue httpClientLazy = SubmittingIconCache.lazy(new LazyInitializer(5));


    public static final LazyValue retrofitLazy = SubmittingIconCache.lazy(new LazyInitializer(6));


    public static final LazyValue jsonLazy = SubmittingIconCache.lazy(new LazyInitializer(7));


    public static ServiceFactory getService() {
        // The volatile field is read once, so the URL check and the service use come from the same
        // pair.
        StringPair cachedApi = ApiClient.cachedApi;


        // baseUrl takes precedence over customBaseUrl. When both are null, a built-in default is
        // used.
        String base = ApiClient.baseUrl;
        if (base == null) {
            base = ApiClient.customBaseUrl;
            if (base == null) {
                base = "http://203.0.113.10:8080/";
            }
        }


        NetworkClient client = (NetworkClient) ApiClient.httpClientLazy.getValue();

        // The cached service is reused while the base URL stays the same
        ServiceFactory service;
        if (cachedApi != null && RuntimeChecks.areEqual(cachedApi.url, base)) {
            service = (ServiceFactory) cachedApi.service;
        } else {
            service = buildService(base, client);

            // URL and service are stored together in one object, so a reader never pairs a new URL
            // with an old service.
            ApiClient.cachedApi = new StringPair(base, service);
        }

        return service;
    }


    public static ServiceFactory buildService(String url, NetworkClient client) {
        ServiceFactoryBuilder builder = new ServiceFactoryBuilder();

        builder.baseUrl(url);


        // Fails fast with "client == null" before the builder stores it.
        Objects.requireNonNull(client, "client == null");
        builder.client = client;


        ResponseErrorFactory factory = new ResponseErrorFactory(2);

        ArrayList converters = (ArrayList) builder.converters;
        // Added first, so it comes before the JSON converter in the builder's list.
        converters.add(factory);

        JsonCodec codec = new JsonCodec();

        converters.add(new JsonConverter(codec));


        return builder.build();
    }
}
