package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zallenex.wms.MainActivity

/**
 * Posts the sync notifications. The notification id is the record id; a tap opens MainActivity
 * with nav_target=pallet_history, record_id and record_type, which opens the record in the history.
 */
class Notifier(context: Context) {
    private val context = context.applicationContext

    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    fun show(type: NotificationKind, itemId: Long, title: String, message: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Sync", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("nav_target", "pallet_history")
            .putExtra("record_id", itemId)
            .putExtra("record_type", type.name)
        val pending = PendingIntent.getActivity(
            context, (type.ordinal shl 24) xor itemId.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            manager.notify(type.name, itemId.toInt(), notification)
        }
    }

    companion object {
        const val CHANNEL_ID = "wms_sync"
    }
}
