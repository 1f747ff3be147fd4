@file:JvmName("UpdateDownloadBlock")

package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.FileProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zallenex.wms.core.sync.UpdateDownloadWorker
import java.io.File
import java.io.IOException

/** The worker's input: the APK's URL (the release's apkUrl). */
const val UPDATE_URL_KEY = "url"

/** Starts the APK download once; a download already queued or running is kept. */
fun enqueueUpdateDownload(context: Context, url: String) {
    WorkManager.getInstance(context).enqueueUniqueWork(
        "update_download", ExistingWorkPolicy.KEEP,
        OneTimeWorkRequestBuilder<UpdateDownloadWorker>().setInputData(workDataOf(UPDATE_URL_KEY to url)).build()
    )
}

/**
 * Downloads the APK into the external files folder as update.apk, reporting 0-100 through the
 * foreground notification and the update_progress preferences ("progress"), then hands the file
 * to the package installer. A failed download clears update_progress and deletes the file.
 */
suspend fun downloadUpdate(worker: UpdateDownloadWorker): Result {
    val context = worker.applicationContext
    val prefs = context.getSharedPreferences("update_progress", Context.MODE_PRIVATE)
    val url = worker.inputData.getString(UPDATE_URL_KEY) ?: return Result.failure()
    val dir = context.getExternalFilesDir(null) ?: return Result.failure()
    val file = File(dir, "update.apk")
    try {
        report(worker, prefs, 0)
        val response = ApiClient.getService().create(ReleaseApi::class.java).download(url)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            prefs.edit().clear().apply()
            return Result.failure()
        }
        val total = body.contentLength()
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(64 * 1024)
                var done = 0L
                var last = 0
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    val progress = if (total > 0) (done * 100 / total).toInt() else 0
                    if (progress != last) {
                        last = progress
                        report(worker, prefs, progress)
                    }
                }
            }
        }
    } catch (e: IOException) {
        file.delete()
        prefs.edit().clear().apply()
        return Result.retry()
    }
    report(worker, prefs, 100)
    install(context, file)
    return Result.success(workDataOf("file" to file.path))
}

private suspend fun report(worker: UpdateDownloadWorker, prefs: SharedPreferences, progress: Int) {
    prefs.edit().putInt("progress", progress).apply()
    try {
        worker.setForeground(UpdateDownloadWorker.createForegroundInfo(worker, progress))
    } catch (e: IllegalStateException) {
        // Android 12+ refuses a foreground start from the background; the download goes on.
    }
}

/** Hands the APK to the package installer through the app's FileProvider (res/xml/update_paths.xml). */
private fun install(context: Context, file: File) {
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No installer: the file stays in the folder.
    }
}
