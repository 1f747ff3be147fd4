package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

/** Builds ApiClient's shared objects: 5 the client that sends the session token, 6 a plain client, 7 Gson. */
class LazyInitializer(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        5 -> OkHttpClient.Builder().addInterceptor { chain ->
            @Suppress("UNCHECKED_CAST")
            val token = runBlocking { (ApiClient.clientHolder as suspend () -> String?).invoke() }
            val request = chain.request()
            chain.proceed(if (token == null) request else request.newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        6 -> OkHttpClient()
        else -> Gson()
    }
}

/** A base URL with the service built for it, kept together so that neither is read without the other. */
class StringPair(@JvmField val url: String, @JvmField val service: Any)
