package com.zallenex.wms.core.sync;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.work.CoroutineWorker;
import androidx.work.ForegroundInfo;
import androidx.work.WorkerParameters;

import com.zallenex.wms.R;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/* R8 API outline (NotificationChannelHelper: the NotificationChannel constructor, and init() of no known target): not built, see README.
import unnamed.NotificationChannelHelper;
*/
import unnamed.UpdateDownloadBlock;

/**
 * CoroutineWorker that runs the update download block on the IO dispatcher and
 * provides a foreground notification showing the download progress.
 */
public final class UpdateDownloadWorker extends CoroutineWorker {

    /** Create the worker. */
    public UpdateDownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Nullable
    @Override
    public Object doWork(@NonNull Continuation<? super Result> continuation) {
        // Runs the download block on the IO dispatcher so blocking work stays off the main thread;
        // the block's result becomes the work Result.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> UpdateDownloadBlock.downloadUpdate(this, c), continuation);
    }

    /** Create foreground info with a download progress notification. */
    @NonNull
    public static ForegroundInfo createForegroundInfo(@NonNull UpdateDownloadWorker worker, int progress) {
        int sdk = Build.VERSION.SDK_INT;
        Context context = worker.getApplicationContext();
        // Notification channels exist only from API 26, and initChannel requires that level.
        if (sdk >= 26) {
            /* R8 API outline with no known target: not built, see README.
            NotificationChannelHelper.init();
            */
            initChannel(context);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "wms_update_download");
        builder.setSmallIcon(android.R.drawable.stat_sys_download);
        builder.setContentTitle(context.getString(R.string.update_download_notification_title));

        // A non-positive progress value shows an indeterminate bar
        boolean indeterminate = progress <= 0;
        // A max of 100 makes progress a percentage, so 40 fills the bar to 40%.
        builder.setProgress(100, progress, indeterminate);
        builder.setOngoing(true);
        // Ongoing keeps the user from dismissing it, and alert-once stops repeated progress
        // updates from sounding again.
        builder.setOnlyAlertOnce(true);

        // Both branches use id 4821, so each progress update replaces the same notification.
        Notification notification = builder.build();
        // Foreground service type 1 is data sync, supported from API 29
        return sdk >= 29
                ? new ForegroundInfo(4821, notification, 1)
                : new ForegroundInfo(4821, notification, 0);
    }

    /** Create the notification channel for update downloads. */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void initChannel(@NonNull Context context) {
        NotificationChannel channel = new NotificationChannel("wms_update_download",
                context.getString(R.string.update_channel_name), NotificationManager.IMPORTANCE_LOW);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // getSystemService can return null. Creating an existing channel again is harmless, so
        // this may run on every update.
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }
}
