/*
 * Receives Firebase push messages and turns each one carrying both a data payload and a
 * notification part into a system notification that opens SplashActivity with the payload's
 * relation, language, type and URL as string extras. onMessageReceived reads the data map,
 * optionally downloads the notification image into the bitmap field, then calls showNotification,
 * which reads that field to pick a big-picture or plain layout. Because bitmap lives on the
 * service, both branches set it before showNotification runs. Messages with an empty data map are
 * only logged, and onNewToken only logs.
 */
package com.pelviza.digimovieplex.utils.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.ui.other.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class FCMMessingServices : FirebaseMessagingService() {
    companion object {
        private const val TAG = "FCMMessingServices"
    }

    /**
     * The same id is used for the builder and the channel; on Android O and later they must match
     * for the notification to appear.
     */
    var NOTIFICATION_CHANNEL_ID = "com.pelviza.digimovieplex.notification"
    var NOTIFICATION_CHANNEL_NAME = "All 'Digiplex' notification"
    /**
     * Written by onMessageReceived and read by showNotification, so it must be set before each
     * showNotification call.
     */
    private var bitmap: Bitmap? = null
    lateinit var pendingIntent: PendingIntent
    lateinit var manager: NotificationManager
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data: Map<String, String> = remoteMessage.data
        // A data message without a notification part falls through the let and posts nothing.
        if (data.isNotEmpty()) {
            remoteMessage.notification?.let {
                val imageUrl = it.imageUrl
                if (imageUrl != null) {
                    // Blocking download; null on IOException or undecodable bytes, and
                    // showNotification then uses the plain layout.
                    bitmap = getBitmapFromURL(imageUrl)

                    // A missing key gives null, which reaches the intent as the text "null";
                    // non-numeric text makes toInt throw.
                    val relation_id = data["relation_id"]?.toInt()
                    val relation_slug = data["relation_slug"]
                    val language_code = data["language_code"]
                    val push_notification_type = data["push_notification_type"]?.toInt()?: 0
                    val url = data["url"] ?: ""
                    showNotification(it.title, it.body, relation_id, relation_slug ,push_notification_type,language_code, url)
                } else {
                    // Drop any picture left over from an earlier message
                    bitmap = null
                    val relation_id = data["relation_id"]?.toInt()
                    val relation_slug = data["relation_slug"]
                    val language_code = data["language_code"]
                    // As in the picture branch, a missing type key defaults to 0.
                    val push_notification_type = data["push_notification_type"]?.toInt()?: 0
                    val url = data["url"] ?: ""
                    showNotification(it.title, it.body, relation_id, relation_slug, push_notification_type,language_code, url)
                }
            }

        } else {
            // Always logs false, since this branch runs only for an empty map.
            Log.d(TAG, "onMessageReceived: ${data.isNotEmpty()}")
        }
    }

    override fun onNewToken(p0: String) {
        super.onNewToken(p0)
        Log.d(TAG, "onNewToken")
    }

    fun showNotification(
        title: String?,
        message: String?,
        id: Int?,
        slug: String?,
        push_notification_type: Int,
        language_code: String?,
        url: String
    ) {
        // Every extra is put as a String, e.g. id 42 becomes "42" and type 0 becomes "0".
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("relation_id", id.toString())
        intent.putExtra("relation_slug", slug)
        intent.putExtra("push_notification_type",push_notification_type.toString())
        intent.putExtra("language_code", language_code)
        intent.putExtra("url", url)

        // CLEAR_TOP removes activities above an existing SplashActivity; NEW_TASK lets the
        // activity start from this non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so each new message
        // overwrites its extras; Android 12 and later require a mutability flag, hence
        // FLAG_IMMUTABLE there.
        pendingIntent = PendingIntent.getActivity(
            this, 0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Big-picture style only when the earlier download succeeded; priority 2 is PRIORITY_MAX,
        // which matters below Android O where no channel exists.
        val builder: NotificationCompat.Builder = if (bitmap != null) {
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap)).setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(pendingIntent)
                .setPriority(2)

        } else {
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(pendingIntent).setPriority(2)

        }
        // This local shadows the lateinit field of the same name, so the field is never assigned.
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; re-creating an existing channel id only updates its
        // name, so calling this per message keeps one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )

            manager.createNotificationChannel(notificationChannel)
        }

        // The fixed id 0 makes each notification replace the previous one instead of stacking.
        manager.notify(0, builder.build())
    }

    /**
     * Returns null on IOException; decodeStream also returns null when the bytes are not an image.
     */
    private fun getBitmapFromURL(src: Uri): Bitmap? {

        try {
            val url: URL = URL(src.toString())
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            // use closes the stream, and the finally disconnects even if decoding throws.
            val myBitmap = try {
                connection.inputStream.use { input -> BitmapFactory.decodeStream(input) }
            } finally {
                connection.disconnect()
            }
            return myBitmap

        } catch (e: IOException) {
            // Log exception
            Log.e(TAG, "getBitmapFromURL: ", e)
            return null
        }
    }
}
