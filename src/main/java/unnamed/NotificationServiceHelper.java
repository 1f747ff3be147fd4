/*
 * Starts a service in the foreground with the overload that also takes a foreground service type.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;

public abstract class NotificationServiceHelper
{
    public static void startForegroundCompat(Service service, final int n, final Notification notification, final int n2) {
        service.startForeground(n, notification, n2);
    }
}
