/*
 * Runnable that moves a system foreground service into the foreground with a notification id, a
 * notification and a service type, choosing the call by platform API level.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundServiceStarter implements Runnable {
    public final SystemForegroundService service;
    public final int id;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundServiceStarter(SystemForegroundService service, int id, Notification notification, int foregroundServiceType) {
        this.service = service;
        this.id = id;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        int sdk = Build.VERSION.SDK_INT;
        int type = this.foregroundServiceType;
        Notification notification = this.notification;
        int id = this.id;
        Service service = this.service;
        // API 31 and above use the dedicated helper; for example SDK 33 takes this branch and SDK
        // 30 takes the next.
        if (sdk >= 31) {
            ForegroundServiceApi31.startForeground(service, id, notification, type);
        } else if (sdk >= 29) {
            // API 29 and 30 pass the type through the compat helper, since the typed
            // startForeground exists from API 29.
            NotificationServiceHelper.startForegroundCompat(service, id, notification, type);
        } else {
            // Below API 29 the service type is dropped and only the id and notification are used.
            service.startForeground(id, notification);
        }
    }
}
