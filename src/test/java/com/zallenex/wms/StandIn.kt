package com.zallenex.wms

import android.Manifest
import androidx.datastore.preferences.core.edit
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import com.zallenex.wms.core.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.SessionSources
import unnamed.credentialDataStore
import unnamed.ApiClient
import unnamed.AuthApi
import unnamed.KnownIds
import unnamed.LoginHelper
import unnamed.LoginSuccess
import unnamed.TokenStore
import unnamed.AppStores
import unnamed.BaseUrlLoader
import unnamed.PreferenceKeys
import wmsstub.StubServer
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

/** The stand-in server on a free loopback port, with the app's stored base-URL override pointing at it. */
class StandIn private constructor(private val server: StubServer) {
    val baseUrl = "http://127.0.0.1:${server.port()}/"

    fun stop() = server.stop()

    /** Chooses the first site and logs in as the seed's operator through the app's own login: the app then starts at home. */
    fun logIn() {
        val app = ApplicationProvider.getApplicationContext<WmsApplication>()
        runBlocking {
            app.siteRepository.saveSite(KnownIds.items[0])
            val api = ApiClient.getService()
            val result = LoginHelper(api.create(AuthApi::class.java), api.create(TokenStore::class.java), app.session, 1)
                .login("operator", "secret")
            check(result == LoginSuccess) { "login failed: $result" }
        }
    }

    companion object {
        /** The seed operator's warehouse label: home shows it once it has loaded, and its layout stops moving. */
        const val HOME_LOADED = "Main warehouse, aisles A"

        /** The stand-in from a copy of the seed whose release is newer than the app. */
        fun startWithNewerRelease(): StandIn {
            val dir = Files.createTempDirectory("seed")
            Files.writeString(dir.resolve("seed.json"), File("stubs/seed.json").readText().replace("\"v1.0\"", "\"v9.9.9\""))
            File("stubs/downloads").copyRecursively(dir.resolve("downloads").toFile())
            return start(dir.resolve("seed.json"))
        }

        fun start(seed: Path = Path.of("stubs/seed.json")): StandIn {
            val standIn = StandIn(StubServer.start(0, seed))
            val app = ApplicationProvider.getApplicationContext<WmsApplication>()
            // Notifications are allowed on this device: home asks for nothing.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            runBlocking {
                // The stores and the database outlive a test in this JVM: each test starts from nothing stored.
                SessionSources.of(app).edit { it.clear() }
                app.credentialDataStore.edit { it.clear() }
                AppStores.storeOf(app).edit { it.clear(); it[PreferenceKeys.baseUrlOverride] = standIn.baseUrl }
                withContext(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
                // Loaded as WmsApplication.onCreate loads it: the application already started.
                ApiClient.baseUrl = BaseUrlLoader(app, null).invoke(this)
            }
            return standIn
        }
    }
}
