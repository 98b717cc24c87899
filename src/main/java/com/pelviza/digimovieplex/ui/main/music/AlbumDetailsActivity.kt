/*
 * Shows one album, fetched by the id passed in the launching intent, and a mini player bar driven
 * by a bound music service. initializeBehavior starts the request, and onAlbumDetailsSuccess fills
 * the poster, title, song count and list, then hands the songs to the service. Clicking a song
 * stores the list and the chosen song in Sharedpref and sends an action intent to
 * MusicPlayerService. Between onStart and onStop, "musicIntent" broadcasts either restart the
 * progress loop in playerUiUpdate or only swap the play icon. progressJob is shared state: each
 * new loop cancels the previous one, so only one refreshes the bar.
 */
package com.pelviza.digimovieplex.ui.main.music

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityAlbumDetailsBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.utils.services.MusicPlayerService
import com.pelviza.digimovieplex.utils.songsImage
import com.pelviza.digimovieplex.web.api.get.AlbumDetailsApi
import com.pelviza.digimovieplex.web.model.main.music.AlbumDetailsResponse
import com.pelviza.digimovieplex.web.model.main.music.SongsItem
import drawable.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlbumDetailsActivity : BaseActivity(), AlbumDetailsApi.AlbumDetailsListener {


    override fun defineLayoutResource(): Int {
        return R.layout.activity_album_details
    }

    private lateinit var binding: ActivityAlbumDetailsBinding
    /**
     * Holds the running once-a-second refresh loop so that a new playerUiUpdate can cancel it
     * before starting another.
     */
    private var progressJob: Job? = null

    /**
     * Nothing loads without extras; if extras exist but lack "id", Bundle.getInt returns 0 and
     * that id is requested.
     */
    override fun initializeBehavior() {
        val extras = intent.extras
        extras?.let {
            callToAlbumDetails(it.getInt("id"))
        }


    }

    override fun initializeBinding() {
        binding = ActivityAlbumDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * When bound and playing, the bar is rebuilt from the song saved in Sharedpref; when bound and
     * idle it is hidden; when unbound nothing changes.
     */
    override fun initializeMusicPlayer() {
        if (isBound){
            if (getMusicPlayerService()!!.isMediaPlaying()){
                playerUiUpdate(Sharedpref.getCurrentSong(this))
            }else{
                binding.activityAlbumDetailsLlAudioPlayerContainer.visibility = View.GONE
            }
        }
    }

    fun onBackClick(v: View) {
        finish()
    }

    private fun callToAlbumDetails(id : Int) {
        if (isNetworkConnected()) {
            val api = AlbumDetailsApi(this, this)
            // The loader is shown before the request, and hideProgressLoader runs once
            // getAlbumDetails returns.
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                api.getAlbumDetails(id)
                hideProgressLoader()
            }
        } else
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
    }

    /**
     * A response with success false changes nothing on screen and shows no message.
     */
    override fun onAlbumDetailsSuccess(data: AlbumDetailsResponse) {
        if (data.success) {
            val width = UiUtils.getScreenWidth(this)


            // Makes the poster square at the screen width, e.g. a 1080 px wide screen gives a 1080
            // x 1080 box, and the image is loaded at that same size.
            binding.activityAlbumDetailsRlPoster.layoutParams.width = width
            binding.activityAlbumDetailsRlPoster.layoutParams.height = width
            CommonUtils.loadNetworkUrl(
                binding.activityAlbumDetailsIvPoster,
                data.data.verticalImage,
                width,
                width,
                false
            )

            binding.activityAlbumDetailsTvAlbumName.text = data.data.name

            // Only counts above one use the plural label, so 3 songs reads "3 " plus label_songs,
            // while 1 or 0 use label_song.
            if (data.data.songs.size > 1)
                binding.activityAlbumDetailsTvTotal.text =
                    (data.data.songs.size.toString() + " " + resources.getString(R.string.label_songs))
            else
                binding.activityAlbumDetailsTvTotal.text =
                    (data.data.songs.size.toString() + " " + resources.getString(R.string.label_song))

            // When the service is bound, its song list is replaced on every successful load,
            // before any song is clicked.
            getMusicPlayerService()?.updateSongs(data.data.songs)

            binding.activityAlbumDetailsRvSongs.layoutManager = LinearLayoutManager(this)
            // A click does nothing unless the service is bound; the bar itself is not touched here
            // and changes only through a later broadcast or initializeMusicPlayer.
            binding.activityAlbumDetailsRvSongs.adapter = SongAdapter(this, data.data.songs,
                object : SongAdapter.SongClickListener{
                    override fun onSongClick(songsItem: SongsItem) {
                        if (isBound){
                            Sharedpref.setSongsList(this@AlbumDetailsActivity,data.data.songs)
                            Sharedpref.setCurrentSong(this@AlbumDetailsActivity,songsItem)
                            startServiceAsStartedService("com.addatimes.Addatimes.initialplay")

                        }
                    }

                })

        }
    }

    private fun playerUiUpdate(data : SongsItem) {

        songsImage(binding.audioControls.layoutAudioIvSongsImage, data.ogImage)
        binding.activityAlbumDetailsLlAudioPlayerContainer.visibility = View.VISIBLE
        binding.audioControls.layoutAudioIvPlayButton.background =  ContextCompat.getDrawable(this, R.drawable.ic_pause)
        binding.audioControls.layoutAudioTvSongsName.text = data.title

        // Refresh the player controls once a second until the track reaches its end
        progressJob?.cancel()
        // Runs only while the lifecycle is at least CREATED and is cancelled with lifecycleScope.
        // totalTime is read once and the position is re-read after each delay, so the loop ends
        // when playback reaches the end. While paused, the position stays below the duration and
        // the loop keeps polling.
        progressJob = lifecycleScope.launchWhenCreated {

            // With no MediaPlayer in the service the loop never starts, although the bar was
            // already made visible above.
            if (getMusicPlayerService()!!.mediaPlayer == null)
                return@launchWhenCreated
            Log.i("AlbumDetailsActivity", "playerUiUpdate: player updated ")
            val totalTime = getMusicPlayerService()!!.mediaPlayer!!.duration
            var currentTime: Int = getMusicPlayerService()!!.mediaPlayer!!.currentPosition
            while (currentTime < totalTime) {
                binding.audioControls.layoutAudioTvSongsName.text = data.title
                // Times are shown in whole seconds, e.g. duration 185000 ms gives seek max 185,
                // and position 62500 ms gives progress 62.
                binding.audioControls.layoutAudioTvTotalTime.text =
                    CommonUtils.getDurationString(getMusicPlayerService()!!.mediaPlayer!!.duration / 1000)
                binding.audioControls.layoutAudioSeekBar.max =
                    getMusicPlayerService()!!.mediaPlayer!!.duration / 1000
                binding.audioControls.layoutAudioSeekBar.progress =
                    getMusicPlayerService()!!.mediaPlayer!!.currentPosition / 1000
                binding.audioControls.layoutAudioTvCurrentTime.text =
                    CommonUtils.getDurationString(getMusicPlayerService()!!.mediaPlayer!!.currentPosition / 1000)
                delay(1000)
                currentTime = getMusicPlayerService()!!.mediaPlayer!!.currentPosition
            }
        }
    }

    /**
     * Pauses and hides the bar only when a track is playing; unlike onClickToPlay, it sends no
     * action intent to the service.
     */
    private fun stopPlayerUi() {
        if (isBound) {
            if (getMusicPlayerService()!!.isMediaPlaying()) {
                getMusicPlayerService()!!.mediaPauseSongs()
                binding.activityAlbumDetailsLlAudioPlayerContainer.visibility = View.GONE
            }
        }
    }

    override fun onAlbumDetailsFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }



    /**
     * Toggles playback directly on the service and then sends the matching "stop" or "play"
     * action; the icon is set on the clicked view. If unbound, this click only binds and does not
     * toggle.
     */
    fun onClickToPlay(v: View) {
        if (isBound) {

            if (getMusicPlayerService()!!.isMediaPlaying()) {
                getMusicPlayerService()!!.mediaPauseSongs()
                startServiceAsStartedService("com.addatimes.Addatimes.stop")
                v.background =  ContextCompat.getDrawable(this, R.drawable.exo_icon_play)
            } else {
                getMusicPlayerService()!!.mediaPlaySongs()
                startServiceAsStartedService("com.addatimes.Addatimes.play")
                v.background =  ContextCompat.getDrawable(this, R.drawable.ic_pause)
            }
        } else {
            serviceBind()
        }
        Log.i("AlbumDetailsActivity", "onClickToPlay(): ")
    }

    /**
     * Returns early when getMusicPlayerService() is null, so onResume can call it before the
     * service is bound.
     */
    fun updatePlayUi() {
        if (getMusicPlayerService() == null)
            return

        if (getMusicPlayerService()!!.isMediaPlaying()) {
            binding.audioControls.layoutAudioIvPlayButton.background =  ContextCompat.getDrawable(this, R.drawable.exo_icon_pause)
        } else {
            binding.audioControls.layoutAudioIvPlayButton.background =
                ContextCompat.getDrawable(this, R.drawable.exo_icon_play)
        }
    }


    /**
     * Sends no action to the service and leaves progressJob running, so the hidden bar keeps being
     * refreshed.
     */
    fun onAudioClose(v: View) {
        if (isBound) {

            // Closing pauses a running track and hides the bar.
            if (getMusicPlayerService()!!.isMediaPlaying()) {
                getMusicPlayerService()!!.mediaPauseSongs()
            }
            binding.activityAlbumDetailsLlAudioPlayerContainer.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        updatePlayUi()
    }

    /**
     * Builds an explicit intent to MusicPlayerService whose action string tells the service which
     * command to run.
     */
    private fun startServiceAsStartedService(name: String) {
        val startServiceIntent = Intent(this, MusicPlayerService::class.java)
        startServiceIntent.action = name
        startService(startServiceIntent)
    }


    /**
     * "previous", "next" and "start" trigger a full bar refresh from the current song in
     * Sharedpref; any other non-empty value only swaps the play icon; a missing or empty extra is
     * ignored.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
           val type = intent!!.getStringExtra("play")
            if (!type.isNullOrEmpty()){
                when(type){
                    "previous","next","start" ->{
                        playerUiUpdate(Sharedpref.getCurrentSong(this@AlbumDetailsActivity))
                    }
                    else ->{
                        updatePlayUi()
                    }
                }

                Log.i("AlbumDetailsActivity", "mReceiver : $type ")
            }

        }
    }

    /**
     * The receiver is registered only while the activity is started, so broadcasts sent while
     * stopped are lost; updatePlayUi in onResume brings the icon back in line.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(mReceiver, IntentFilter("musicIntent"))
    }


    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(mReceiver)
    }

    companion object {
        /**
         * Puts the album id under "id", the key initializeBehavior reads.
         */
        fun start(context: Context, id: Int) {
            val intent = Intent(context, AlbumDetailsActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }


}
