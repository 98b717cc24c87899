/*
 * Plays a song queue through a MediaPlayer taken from Singleton and shows it as a foreground
 * media-style notification. Each onStartCommand reloads the queue and current song from
 * Sharedpref, then acts on the intent action. The notification's buttons are PendingIntents that
 * come back into onStartCommand with those same action strings. Skipping tracks moves
 * songPosition, saves the new song through Sharedpref and posts the notification again, while the
 * next, previous, initialplay, play and pause actions also send a local broadcast on MUSIC_INTENT.
 * Bound clients reach the running instance through ServiceBinder.
 */
package com.pelviza.digimovieplex.utils.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.app.NotificationCompat.MediaStyle

import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.utils.Singleton
import com.pelviza.digimovieplex.web.model.main.music.SongsItem

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicPlayerService : Service() {

    private var mBinder: Binder = ServiceBinder()
    private lateinit var context: Context
    /**
     * The player comes from Singleton rather than being built here, and this field is never
     * reassigned, so reset, stop and release all act on that one object.
     */
    val mediaPlayer: MediaPlayer = Singleton.getMediaPlayer()
    lateinit var mediaSessionCompat: MediaSessionCompat
    var songsList: List<SongsItem> = ArrayList()
        get() {
            Log.i(TAG, "getSongsList(): ")
            return field
        }
        private set
    /**
     * A value of -1 means the current song has not been found in songsList yet. Skipping still
     * works from -1: next moves to index 0 and previous moves to the last index.
     */
    private var songPosition = -1
    /**
     * Set only in onStartCommand from Sharedpref, so calling getCurrentSong before the first start
     * command throws UninitializedPropertyAccessException.
     */
    private lateinit var currentSong: SongsItem
    override fun onCreate() {
        Log.i(TAG, "onCreate(): ")
        super.onCreate()
        context = applicationContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel("ChannelMusic", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Created once per service instance and reused; its token is attached to the
        // notification's MediaStyle.
        if (!::mediaSessionCompat.isInitialized) {
            mediaSessionCompat = MediaSessionCompat(this, "tag")
        }

        // Reloading here on every start command replaces any list passed in earlier through
        // updateSongs.
        songsList = Sharedpref.getSongsList(applicationContext)
        currentSong = Sharedpref.getCurrentSong(applicationContext)


        // Registered again on each start command, replacing the previous listener. When the queue
        // is empty the player is stopped and released and the service stops; otherwise playback
        // moves to the next song and "next" is broadcast.
        mediaPlayer.setOnCompletionListener {
            if (songsList.isEmpty()){
                mediaStopSong()
                stopService()
            }else{
                mediaSkipToNext(applicationContext)
                initiateBroadcastReceiver(applicationContext, "next")
            }
        }

        // These strings must match the ones set in playbackAction. A null intent, which Android
        // delivers when it restarts a sticky service, reaches the else branch and stops the
        // service.
        when (intent?.action) {
            "com.addatimes.Addatimes.next" -> {
                Log.i(TAG, "nextIntent: ")
                mediaSkipToNext(applicationContext)
                initiateBroadcastReceiver(applicationContext, "next")
            }
            "com.addatimes.Addatimes.previous" -> {
                Log.i(TAG, "previousIntent: ")
                mediaSkipToPrevious()
                initiateBroadcastReceiver(applicationContext, "previous")
            }
            "com.addatimes.Addatimes.initialplay" -> {
                Log.i(TAG, "initialPlay: ")
                initializeMediaPlayer(applicationContext, currentSong)
                showNotification(currentSong)
                initiateBroadcastReceiver(applicationContext, "start")
            }
            "com.addatimes.Addatimes.play" -> {
                Log.i(TAG, "playIntent: ")
                mediaPlaySongs()
                showNotification(currentSong)
                initiateBroadcastReceiver(applicationContext, "play")
            }
            "com.addatimes.Addatimes.pause" -> {
                Log.i(TAG, "pauseIntent: ")
                mediaPauseSongs()
                showNotification(currentSong)
                initiateBroadcastReceiver(applicationContext, "pause")
            }
            "com.addatimes.Addatimes.start" -> {
                Log.i(TAG, "startIntent: ")
                showNotification(currentSong)
            }
            "com.addatimes.Addatimes.stop" -> {
                Log.i(TAG, "stopIntent: ")
                // Stop removes the notification and pauses instead of releasing, so the player
                // stays prepared for this service or its next instance.
                stopForeground(true)
                mediaPauseSongs()
                stopSelf()
            }
            else->{
                Log.i(TAG, "else : StopService() ")
                stopSelf()
            }
        }

        Log.i(TAG, "onStartCommand(): ")
        return START_STICKY
    }

    /**
     * LocalBroadcastManager delivers only inside this app's process, to receivers registered for
     * MUSIC_INTENT. The "play" extra names the event for every message, including "next",
     * "previous" and "pause".
     */
    private fun initiateBroadcastReceiver(context: Context, message: String) {
        val intent = Intent(MUSIC_INTENT)
        intent.putExtra("play", message)
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        localBroadcastManager.sendBroadcast(intent)
    }

    /**
     * Returns null when src is null or malformed, because MalformedURLException is an IOException,
     * and also on any network failure. BitmapFactory returns null for data it cannot decode, and a
     * null large icon is simply left off the notification.
     */
    private fun getBitmapFromURL(src: String?): Bitmap? {
        return try {
            val url = URL(src)
            val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
            connection.setDoInput(true)
            connection.connect()
            try {
                // use closes the stream first, then the finally block disconnects.
                connection.inputStream.use { input: InputStream -> BitmapFactory.decodeStream(input) }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }


    private fun showNotification(currentSong: SongsItem) {
        Log.i(TAG, "showNotification(): ")
        // Cover image is fetched off the main thread; the notification is posted on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val songImage = getBitmapFromURL(currentSong.ogImage)
            withContext(Dispatchers.Main) {

                val builder = NotificationCompat.Builder(
                    this@MusicPlayerService,
                    "ChannelMusic"
                )

                // The middle button reflects the state when the notification is posted, after the
                // image download: while playing it sends pause (request 1), otherwise play
                // (request 0).
                val playPauseAction: PendingIntent?
                val playPauseIcon: Int
                if (isMediaPlaying()) {
                    playPauseAction = playbackAction(1)
                    playPauseIcon = R.drawable.exo_icon_pause
                } else {
                    playPauseAction = playbackAction(0)
                    playPauseIcon = R.drawable.exo_icon_play
                }


                builder
                    .setSmallIcon(R.drawable.ic_tiny)
                    .setContentTitle(currentSong.title)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .addAction(R.drawable.exo_icon_previous, "rewind", playbackAction(3))
                    .addAction(playPauseIcon, "pause", playPauseAction)
                    .addAction(R.drawable.exo_icon_next, "forward", playbackAction(2))
                    .setStyle(
                        MediaStyle()
                            .setShowActionsInCompactView(0, 1, 2)
                            .setMediaSession(mediaSessionCompat.sessionToken)
                    )
                    .setLargeIcon(songImage)

                // Reusing id 123 replaces the earlier notification instead of adding another, and
                // keeps the service in the foreground.
                startForeground(123, builder.build())
            }
        }
    }

    /**
     * Maps 0 to play, 1 to pause, 2 to next and 3 to previous, and also uses the number as the
     * request code. Any other number gives null. FLAG_IMMUTABLE is added on API 31 and above.
     */
    fun playbackAction(actionNumber: Int): PendingIntent? {
        val playbackIntent = Intent(this, MusicPlayerService::class.java)
        var flags = 0

        if (Build.VERSION.SDK_INT >= 31) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        when (actionNumber) {
            0 -> {
                playbackIntent.action = "com.addatimes.Addatimes.play"
                return PendingIntent.getService(this, actionNumber, playbackIntent, flags)
            }
            1 -> {
                playbackIntent.action = "com.addatimes.Addatimes.pause"
                return PendingIntent.getService(this, actionNumber, playbackIntent, flags)
            }
            2 -> {
                playbackIntent.action = "com.addatimes.Addatimes.next"
                return PendingIntent.getService(this, actionNumber, playbackIntent, flags)
            }
            3 -> {
                playbackIntent.action = "com.addatimes.Addatimes.previous"
                return PendingIntent.getService(this, actionNumber, playbackIntent, flags)
            }
            else -> {
            }
        }
        return null
    }


    private fun initializeMediaPlayer(context: Context, songsItem: SongsItem) {
        try {
            // reset puts the player back in the idle state from any earlier state, which
            // setDataSource requires.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(context, Uri.parse(songsItem.file))
            // prepare runs synchronously, so it blocks the calling thread until the source is
            // ready.
            mediaPlayer.prepare()
            mediaPlaySongs()
        } catch (e: IllegalStateException) {
            Log.v(TAG, "exception$e")
        } catch (e: IOException) {
            Log.v(TAG, "exception$e")
        }
        // This runs even when preparing failed, so songPosition still follows the requested song.
        // If several entries share the id the last one wins, and with no match the old position is
        // kept.
        val size = songsList.size
        for (i in 0 until size) {
            if (songsItem.id == songsList[i].id) {
                songPosition = i
                Log.i(TAG, "songPosition: $i ")
            }
        }
    }


    fun getCurrentSong(): SongsItem {
        Log.i(TAG, "getCurrentSong(): ")
        return currentSong
    }

    fun updateSongs(songsList: List<SongsItem>) {
        Log.i(TAG, "updateSongs(): ")
        this.songsList = songsList
    }

    /**
     * An IllegalStateException, for example after release, counts as not playing.
     */
    fun isMediaPlaying(): Boolean {
        Log.i(TAG, "isMediaPlaying(): ")
        var isPlaying = false
        try {
            isPlaying = mediaPlayer.isPlaying
        } catch (ignored: IllegalStateException) {
        }
        return isPlaying
    }

    fun resetMediaPlayer() {
        Log.i(TAG, "resetMediaPlayer(): ")
        mediaPlayer.reset()
    }

    fun mediaPlaySongs() {
        mediaPlayer.start()
    }

    fun mediaPauseSongs() {
        mediaPlayer.pause()
    }

    /**
     * Used by the completion listener when the queue is empty, just before the service stops
     * itself.
     */
    fun mediaStopSong() {
        Log.i(TAG, "mediaStopSongs(): ")
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    private fun mediaSkipToNext(context: Context) {
        Log.i(TAG, "mediaSkipToNext(): ")
        if (songsList.isEmpty()) {
            CommonUtils.showMusicToast(context, getString(R.string.empty_songList_msg))
            return
        }
        // With 3 songs, position 2 wraps to 0, position 0 becomes 1, and -1 becomes 0.
        if (songPosition == songsList.size - 1) {
            songPosition = 0
            initializeMediaPlayer(context, songsList[songPosition])
        } else {
            initializeMediaPlayer(context, songsList[++songPosition])
        }
        // Saving here lets the next onStartCommand, which reloads currentSong from Sharedpref, see
        // the new track.
        Sharedpref.setCurrentSong(context, songsList[songPosition])
        showNotification(songsList[songPosition])
    }

    private fun mediaSkipToPrevious() {
        if (songsList.isEmpty()) {
            CommonUtils.showMusicToast(context, getString(R.string.empty_songList_msg))
            return
        }
        // With 3 songs, position 0 or -1 wraps to 2, and position 2 becomes 1.
        if (songPosition <= 0) {
            songPosition = songsList.size - 1
            initializeMediaPlayer(context, songsList[songPosition])
        } else {
            initializeMediaPlayer(context, songsList[--songPosition])
        }
        Sharedpref.setCurrentSong(context, songsList[songPosition])
        showNotification(songsList[songPosition])
    }

    fun stopService() {
        stopForeground(true)
        stopSelf()
    }



    override fun onRebind(intent: Intent?) {
        Log.i(TAG, "onReBind(): ")
        super.onRebind(intent)
    }

    override fun onBind(intent: Intent?): IBinder {
        Log.i(TAG, "onBind(): ")
        return mBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.i(TAG, "onUnBind(): ")
        // Returning true makes Android call onRebind, instead of onBind, when a client binds
        // again.
        return true
    }

    override fun onDestroy() {
        Log.i(TAG, "onDestroy(): ")
        super.onDestroy()
        // The player is paused, not released, and the session is released only if a start command
        // created it.
        if (isMediaPlaying()) mediaPauseSongs()
        if (::mediaSessionCompat.isInitialized) mediaSessionCompat.release()
    }

    /**
     * Lets bound clients call the service's public playback methods on this same instance.
     */
    inner class ServiceBinder : Binder() {
        fun getService(): MusicPlayerService {
            Log.i(TAG, "ServiceBinder: ")
            return this@MusicPlayerService
        }
    }

    companion object {
        const val MUSIC_INTENT = "musicIntent"
        private const val TAG = "MusicPlayerService"
    }
}
