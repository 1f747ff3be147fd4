package unnamed

import android.content.Context
import com.zallenex.wms.R
import com.zallenex.wms.features.update.data.dto.ReleaseDto
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The release calls: the latest release (U1) and its APK (U2, the asset's browser_download_url). */
interface ReleaseApi {
    @GET("uind/rest/uic/wms-app/releases/latest")
    suspend fun latestRelease(): Response<ReleaseDto>

    @Streaming
    @GET
    suspend fun download(@Url url: String): Response<ResponseBody>
}

/** The "update required" notice when the latest release is newer than the app's versionName; null otherwise or when the check fails. */
suspend fun checkForUpdate(context: Context): HomeNotice? {
    val release = try {
        ApiClient.getService().create(ReleaseApi::class.java).latestRelease().body()
    } catch (e: IOException) {
        null
    } ?: return null
    val current = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    val url = release.apkUrl ?: return null
    if (!isNewerVersion(release.tagName, current)) return null
    return HomeNotice(context.getString(R.string.home_update_required_body, url), url)
}

/** Compares dotted numbers after an optional leading "v": "v9.9.9" is newer than "1.0"; "1.0" is not newer than "1.0.0". */
fun isNewerVersion(tag: String?, current: String?): Boolean {
    fun parts(v: String?) = v.orEmpty().trim().removePrefix("v").split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
    val a = parts(tag)
    val b = parts(current)
    for (i in 0 until maxOf(a.size, b.size)) {
        val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
        if (d != 0) return d > 0
    }
    return false
}
