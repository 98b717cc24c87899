/*
 * Runs a search screen that waits for a pause in typing, then searches once the trimmed query has
 * three or more characters and shows the matching videos, albums and songs in their own sections.
 * initializeBehavior builds the recent-searches list, requests genres and attaches the text
 * watcher. Each keystroke replaces a Timer, so only the last one in a burst runs its task. That
 * task runs off the UI thread and uses runOnUiThread before touching views or calling
 * callToSearchData and changeListValues. Results arrive through the GenresListener and
 * SearchDataListener callbacks, and a search count kept in Sharedpref decides when the
 * recent-searches block appears.
 */
package com.pelviza.digimovieplex.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivitySearchBinding
import com.pelviza.digimovieplex.ui.main.home.GenreActivity
import com.pelviza.digimovieplex.ui.main.music.AlbumDetailsActivity
import com.pelviza.digimovieplex.ui.main.sports.GenreAdapter
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.utils.services.MusicPlayerService
import com.pelviza.digimovieplex.web.api.get.GenresApi
import com.pelviza.digimovieplex.web.api.get.SearchDataApi
import com.pelviza.digimovieplex.web.model.main.sports.GenresItem
import com.pelviza.digimovieplex.web.model.search.AlbumsItem
import com.pelviza.digimovieplex.web.model.search.GenresResponse
import com.pelviza.digimovieplex.web.model.search.SearchDataResponse
import com.pelviza.digimovieplex.web.model.search.SongsItem
import com.pelviza.digimovieplex.web.model.search.VideosItem
import com.facebook.appevents.AppEventsLogger

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchActivity : BaseActivity(), GenresApi.GenresListener, SearchDataApi.SearchDataListener {

    /**
     * Both are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException; binding is set in initializeBinding and
     * searchRecentAdapter in initList.
     */
    private lateinit var binding: ActivitySearchBinding
    private lateinit var searchRecentAdapter: SearchRecentAdapter

    /**
     * Recent search terms in display order. changeListValues only shifts entries and never grows
     * the list, so the list needs at least one entry or li[0] throws.
     */
    private var li: ArrayList<String> = ArrayList()
    override fun initializeBinding() {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initializeMusicPlayer() {
        // do nothing
    }

    override fun initializeBehavior() {
        // Must run before the branch below, which calls updateList on the lateinit adapter.
        initList()

        // A stored non-empty list replaces li outright, and updateList is needed because initList
        // gave the adapter the earlier list. Otherwise three default terms fill the list, which
        // keeps three slots for new searches.
        if (Sharedpref.getRecent(this).size > 0) {
            li = Sharedpref.getRecent(this)
            searchRecentAdapter.updateList(li)
        } else {
            li.add("lojja")
            li.add("kanna")
            li.add("madhu")
        }

        callToGenres()

        binding.widgetSearchEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A cancelled Timer cannot schedule again, so a fresh one is made. Typing "abcd"
                // quickly cancels three pending tasks, and only the task scheduled after "d" runs,
                // 1000 ms later.
                timer.cancel()
                timer = Timer()
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            // The text is read again when the task fires, not taken from s. With
                            // one or two characters neither branch matches, and the screen keeps
                            // its current state.
                            if (binding.widgetSearchEtSearch.text.toString().trim().length >= 3) {
                                runOnUiThread(Runnable {
                                    binding.activitySearchLlInitial.visibility = View.GONE
                                    binding.activitySearchNsvSearched.visibility = View.VISIBLE
                                    callToSearchData(binding.widgetSearchEtSearch.text.toString().trim())

                                    changeListValues(binding.widgetSearchEtSearch.text.toString().trim())

                                    // The count rises once per search that fires and stops at 4.
                                    // checkForCount only needs to know whether it is above 2.
                                    if (Sharedpref.getSearchCount(this@SearchActivity) < 4)
                                        Sharedpref.setSearchCount(
                                            Sharedpref.getSearchCount(this@SearchActivity) + 1,
                                            this@SearchActivity
                                        )
                                })
                            } else if (binding.widgetSearchEtSearch.text.toString().trim().length == 0) {
                                // Clearing the field brings back the genre and recent block and
                                // hides the result section.
                                runOnUiThread(Runnable {
                                    binding.activitySearchLlInitial.visibility = View.VISIBLE
                                    checkForCount()

                                    binding.activitySearchNsvSearched.visibility = View.GONE
                                })
                            }
                        }
                    },
                    DELAY
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Shows the recent-searches block only after more than two searches have fired. For example, a
     * count of 3 or 4 shows it, and 0 to 2 hides it.
     */
    fun checkForCount() {
        if (Sharedpref.getSearchCount(this) > 2) {
            binding.activitySearchLlRecent.visibility = View.VISIBLE
        } else {
            binding.activitySearchLlRecent.visibility = View.GONE
        }
    }

    /**
     * Replaced on every keystroke and cancelled in onDestroy so no pending task touches views
     * after the activity is gone.
     */
    private var timer: Timer = Timer()
    /**
     * Quiet period in milliseconds before the typed text is used.
     */
    private val DELAY: Long = 1000 // 1 seconds in milliseconds

    // Puts a new key at the front of the recent list, dropping the last entry
    fun changeListValues(key: String) {
        // An exact, case-sensitive match leaves the list alone, so searching an existing term does
        // not move it to the front.
        var found = false
        for (data in li) {
            if (key == data) {
                found = true
            }
        }
        if (!found) {
            // Copies go from the end downward so each slot is read before it is overwritten;
            // copying upward would spread li[0] into every slot. With [a, b, c] and key d, the
            // list becomes [d, a, b].
            for (i in li.size - 1 downTo 1) {
                li[i] = li[i - 1]
            }
            li[0] = key
            // The list is saved first and then pushed to the adapter, so the stored order and the
            // shown order match.
            Sharedpref.setRecent(li, this)
            searchRecentAdapter.updateList(li)
        }
    }

    private fun initList() {
        searchRecentAdapter =
            SearchRecentAdapter(this, li, object : SearchRecentAdapter.SearchRecentListener {
                override fun onSearchRecentClick(data: String) {
                    // setText fires the text watcher, so tapping a recent term starts a search
                    // after DELAY. Because the term is already in li, it keeps its position.
                    binding.widgetSearchEtSearch.setText(data)
                    binding.widgetSearchEtSearch.setSelection(binding.widgetSearchEtSearch.text.length)
                }
            })
        binding.widgetSearches.widgetRecentSearchesRvRecent.layoutManager =
            LinearLayoutManager(this)
        binding.widgetSearches.widgetRecentSearchesRvRecent.adapter = searchRecentAdapter
    }

    fun onBackClick(v: View) {
        finish()
    }

    private fun showSearchProgress() {
        // Both helpers only flip the bar when it is in the opposite state, so repeated calls do
        // nothing.
        if (binding.activitySearchPbProgress.visibility == View.GONE) {
            binding.activitySearchPbProgress.visibility = View.VISIBLE
        }
    }

    private fun hideSearchProgress() {
        if (binding.activitySearchPbProgress.visibility == View.VISIBLE) {
            binding.activitySearchPbProgress.visibility = View.GONE
        }
    }

    fun callToSearchData(key: String) {
        // When offline only a toast appears, but the caller has already switched to the result
        // section and updated the recent list and the count.
        if (isNetworkConnected()) {
            val searchDataApi = SearchDataApi(this, this)
            // The bar is hidden as soon as getSearchedData returns. Results come back through
            // onSearchDataSuccess or onSearchDataFailure, because this activity is passed as the
            // listener.
            CoroutineScope(Dispatchers.Main).launch {
                showSearchProgress()
                searchDataApi.getSearchedData(key)
                hideSearchProgress()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    private fun callToGenres() {
        // Same pattern as callToSearchData, but it uses the loader helpers from BaseActivity.
        if (isNetworkConnected()) {
            val genresApi = GenresApi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                genresApi.getGenres()
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    override fun onGenresSuccess(data: GenresResponse) {
        // If success is false or genres is null, nothing is shown and no message appears.
        if (data.success) {
            val genres = data.data.genres
            if (genres != null) {
                binding.genre.widgetGenreRvGenre.layoutManager =
                    LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                // Each new adapter gets its own view pool instead of sharing one.
                binding.genre.widgetGenreRvGenre.setRecycledViewPool(RecyclerView.RecycledViewPool())
                binding.genre.widgetGenreRvGenre.adapter =
                    GenreAdapter(this, genres, object : GenreAdapter.GenreListener {
                        override fun onGenreClick(data: GenresItem) {
                            GenreActivity.start(this@SearchActivity, data.title, data.slug)
                        }
                    })
                // The initial block is revealed here, once genres exist, and the recent block
                // follows the count rule.
                binding.activitySearchLlInitial.visibility = View.VISIBLE

                checkForCount()
            }
        }
    }

    override fun onGenresFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }

    override fun onSearchDataSuccess(data: SearchDataResponse, key: String) {

        // The three sections follow the same rule. A null list leaves the section as it was, which
        // can leave a previous query's results on screen. An empty list hides the section, and a
        // non-empty one shows it with a new adapter. A false success changes nothing.
        if (data.success) {
            val videos = data.videos
            if (videos != null) {
                if (videos.isNotEmpty()) {
                    binding.activitySearchLlVideos.visibility = View.VISIBLE
                    binding.activitySearchRvVideos.layoutManager = LinearLayoutManager(this)
                    binding.activitySearchRvVideos.adapter = SearchVideosAdapter(
                        this,
                        videos,
                        object : SearchVideosAdapter.SearchVideosListener {
                            override fun onSearchVideosClick(data: VideosItem) {
                                // Videos are logged by brightcoveId, while albums and songs are
                                // logged by their numeric id as text.
                                logEvent(data.brightcoveId, "Video")
                                VideoPlayerSimpleExoActivity.start(
                                    this@SearchActivity,
                                    data.id.toString(), data.parentalRating, false, "", "", "", "", "5"
                                )
                            }
                        }
                    )
                } else {
                    binding.activitySearchLlVideos.visibility = View.GONE
                }
            }

            val albums = data.albums
            if (albums != null) {
                if (albums.isNotEmpty()) {
                    binding.activitySearchLlAlbums.visibility = View.VISIBLE
                    binding.activitySearchRvAlbums.layoutManager = LinearLayoutManager(this)
                    binding.activitySearchRvAlbums.adapter = SearchAlbumsAdapter(
                        this,
                        albums,
                        object : SearchAlbumsAdapter.SearchAlbumsListener {
                            override fun onSearchAlbumsClick(data: AlbumsItem) {
                                logEvent(data.id.toString(), "Album")
                                AlbumDetailsActivity.start(
                                    this@SearchActivity,
                                    data.id
                                )
                            }

                        }
                    )
                } else {
                    binding.activitySearchLlAlbums.visibility = View.GONE
                }
            }

            val songs = data.songs
            if (songs != null) {
                if (songs.isNotEmpty()) {
                    binding.activitySearchLlSongs.visibility = View.VISIBLE
                    binding.activitySearchRvSongs.layoutManager = LinearLayoutManager(this)
                    binding.activitySearchRvSongs.adapter = SearchSongsAdapter(
                        this,
                        songs,
                        object : SearchSongsAdapter.SearchSongsListener {
                            override fun onSearchSongsClick(data: SongsItem) {
                                // Taps do nothing while isBound is false. Otherwise the stored
                                // song list is cleared and the tapped item becomes the current
                                // song, converted to the music model with blanks and empty lists
                                // for fields the search item lacks.
                                if (isBound) {
                                    logEvent(data.id.toString(), "Song")
                                    Sharedpref.setSongsList(this@SearchActivity, listOf())
                                    Sharedpref.setCurrentSong(
                                        this@SearchActivity,
                                        com.pelviza.digimovieplex.web.model.main.music.SongsItem(
                                            data.tvImage,
                                            0,
                                            "",
                                            listOf(),
                                            data.title,
                                            data.ogImage,
                                            data.points,
                                            data.file,
                                            "",
                                            data.updatedAt,
                                            arrayListOf(),
                                            data.audioAlbumId,
                                            data.titleBengali,
                                            data.id,
                                            data.verticalImage,
                                            data.tvBackground,
                                            data.lyrics,
                                            data.slug
                                        )
                                    )
                                    // The service is started only after the current song is
                                    // written, since the intent carries no song data of its own.
                                    startServiceAsStartedService()
                                }
                            }

                        }
                    )
                } else {
                    binding.activitySearchLlSongs.visibility = View.GONE
                }
            }
        }
    }

    private fun startServiceAsStartedService() {
        val intent = Intent(this, MusicPlayerService::class.java)
        // Only the action string identifies the request. The song to play is passed solely through
        // Sharedpref.
        intent.action = "com.addatimes.Addatimes.initialplay"
        startService(intent)
    }

    override fun onSearchDataFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }

    override fun onDestroy() {
        // Cancelling discards any scheduled search task before the views are torn down.
        timer.cancel()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    fun logEvent(id: String, type: String) {
        // A new logger is made for each call. Each tap sends the same event name, told apart by
        // the ContentID and ContentType parameters.
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("ContentID", id)
        params.putString("ContentType", type)
        logger.logEvent(
            "fb_mobile_search", params
        )
    }

    override fun defineLayoutResource(): Int {
        return R.layout.activity_search
    }
}
