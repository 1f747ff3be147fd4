package com.zallenex.wms.core.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.zallenex.wms.MainActivity;

import java.io.File;

import unnamed.UpdateFileFilter;

/**
 * BroadcastReceiver that cleans up after an update installation.
 *
 * <p>When the system replaces the app package, this receiver deletes the files in the
 * external files directory matched by the update file filter, clears the progress
 * SharedPreferences, and relaunches the main activity.</p>
 */
public final class UpdateInstalledReceiver extends BroadcastReceiver {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        // Any broadcast other than this app's own package replacement is ignored.
        if (!"android.intent.action.MY_PACKAGE_REPLACED".equals(intent.getAction())) {
            return;
        }

        // Storage may be unavailable or the listing may fail, giving null, and cleanup is then
        // skipped. Failed deletes are ignored.
        File dir = context.getExternalFilesDir(null);
        if (dir != null) {
            File[] files = dir.listFiles(new UpdateFileFilter());
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }

        context.getApplicationContext()
                .getSharedPreferences("update_progress", Context.MODE_PRIVATE)
                .edit().clear().apply();

        Intent launchIntent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TASK drops
        // any existing task.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launchIntent);
    }
}
