/*
 * Turns an incoming push payload into a system notification. handlePush acts only when the payload
 * asks to be shown. showPushNotification then registers the channel on Android O and later, builds
 * a deep-link PendingIntent and tries to fetch the payload image. With an image, it shows custom
 * collapsed and expanded layouts; without one, it falls back to a big-text notification. The
 * payload message serves as the body text, and its hash serves as both the notification id and the
 * PendingIntent request code.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.pritefen.R
import com.pritefen.deeplink.PushPayload
import com.pritefen.extension.isTrue
import deeplink.DeepLinkIntents
import java.text.SimpleDateFormat
import java.util.Locale

open class PushNotifier : PushHandler {

    /**
     * Runs on every push; registering an existing channel id again is accepted. The system keeps a
     * channel's sound, lights and vibration once it is created, so edits here do not reach devices
     * that already have it.
     */
    private fun createNotificationChannel(context: Context, soundUri: Uri) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val name = "Kubus Channel"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
            enableLights(true)
            lightColor = ContextCompat.getColor(context, R.color.red_primary)
            enableVibration(true)
            setSound(
                soundUri, AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )
            // Off/on durations in milliseconds: no initial delay, then 750 ms of vibration.
            vibrationPattern = longArrayOf(0, 750)
        }


        notificationManager.createNotificationChannel(channel)
    }

    private fun showPushNotification(context: Context, pushPayload: PushPayload) {
        // The raw sound is set on both the channel and the builder, because versions before O have
        // no channels and read the sound from the builder.
        val soundUri = "android.resource://${context.packageName}/${R.raw.kubus}".toUri()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                context,
                soundUri
            )
        }
        // A missing message becomes the empty string, so it shows as empty text, and all such
        // pushes share one id.
        val url = pushPayload.message ?: ""
        val deepLinkIntent = DeepLinkIntents.createPushIntent(pushPayload, context)

        // Equal messages give equal ids. For example, two pushes both saying "Storm warning" share
        // an id, so the second replaces the first. Different messages can still collide on hash.
        val notificationId = url.hashCode()

        // With the same request code, FLAG_UPDATE_CURRENT replaces the extras of the existing
        // intent, so a tap opens the newest deep link. Android 12 requires a mutability flag.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            deepLinkIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Glide's blocking get belongs on a background thread. Any failure inside loadBitmap
        // yields null, which leads to the text-only layout.
        val bitmap = loadBitmap(pushPayload.imageUrl, context)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSound(soundUri)
            .setSmallIcon(R.drawable.logo_push)
            .setContentTitle(pushPayload.title)
            .setContentText(url)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)


        // Custom RemoteViews are used only when an image loaded.
        if (bitmap != null) {
            // Posting time in the device locale, e.g. 14:05.
            val currentTime = SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(java.util.Date())
            val contentTitle = pushPayload.title


            val collapsedView = RemoteViews(context.packageName, R.layout.custom_noti).apply {
                setTextViewText(R.id.contentextView, url)
                setImageViewBitmap(R.id.iconImageView, bitmap)

                // From Android 12, the system wraps custom content in its own header showing app
                // name and time, so title and time are filled in here only on older versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    setTextViewText(R.id.notificationTitle, contentTitle)
                    setTextViewText(R.id.tijdTijdTextView, currentTime)
                }
            }

            val expandedView = RemoteViews(context.packageName, R.layout.custom_noti_expended).apply {
                val pushTitle = pushPayload.title

                setTextViewText(R.id.notificationTitle, pushTitle)

                // A blank title hides the title row instead of leaving an empty line.
                if (pushTitle.isNullOrBlank()) {
                    setViewVisibility(R.id.notificationTitle, View.GONE)
                }

                setTextViewText(R.id.contentextView, url)
                setImageViewBitmap(R.id.iconImageView, bitmap)
                setTextViewText(R.id.tijdTijdTextView, currentTime)
            }

            builder.setCustomContentView(collapsedView)
            builder.setCustomBigContentView(expandedView)
        } else {
            // BigTextStyle lets the whole message show when the notification is expanded.
            builder.setColor(ContextCompat.getColor(context, R.color.black))
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(url))
        }
        val notification = builder.build()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting with an id that is already showing replaces that notification.
        notificationManager.notify(notificationId, notification)
    }

    // Downloads the image synchronously; null when there is no image or loading fails.
    private fun loadBitmap(imageUrl: String?, context: Context): Bitmap? {
        return try {
            imageUrl?.let {
                // An empty URL is treated like no URL and skips the Glide request.
                if (it.isEmpty()) null
                else Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
                    .get()
            }

        } catch (e: Exception) {
            // Catching Exception also covers interruption and execution failures thrown by get(),
            // so a broken image never stops the notification from being posted.
            Log.e("Push_notification", "push image attachment processing failed", e)
            null
        }
    }

    companion object {

        /**
         * Used by both the channel and the builder. Changing it registers a new channel and leaves
         * the old one on devices that created it.
         */
        const val CHANNEL_ID = "kubus_channel_id"

    }

    override fun handlePush(
        context: Context,
        data: PushPayload
    ) {
        // Pushes not flagged for display are dropped here with no other handling.
        if (data.showNotification.isTrue()) {
            showPushNotification(context, data)
        }
    }
}
