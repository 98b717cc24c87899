/*
 * Shows the detail page of one titled series: it reads a slug, id and language from the launching
 * intent, fetches the category data through VideoCategoryApi and renders the top video, its rating
 * badge, trailer, genres and season or episode lists in setData. Taps on episodes or the poster go
 * through a PlayVideoApi check; on success they open VideoPlayerSimpleExoActivity, asking for
 * confirmation first when the rating is "A", and otherwise they open SubscriptionPlansActivity.
 * The favourite icon calls the add or delete API and, on success, fetches the page again so the
 * icon and flag are redrawn. The download button hands a MediaItem, built from the top video's
 * trailer URL, to DownloadTracker, and DownloadStateListener toggles a footer and records finished
 * downloads in Sharedpref. Fields such as videoId, parenTal_Rating, trailerId, title and
 * globalMediaItem are written by setData and by episode clicks, then read later by the click
 * handlers.
 */
package com.pelviza.digimovieplex.ui.main.movie.originals

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityOriginalDetailsBinding
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.main.downloads.DemoUtil
import com.pelviza.digimovieplex.ui.main.downloads.DownloadTracker
import com.pelviza.digimovieplex.ui.main.downloads.IntentUtil
import com.pelviza.digimovieplex.ui.main.downloads.OfflineVideoModel
import com.pelviza.digimovieplex.ui.main.movie.movies.GenreAdapter
import com.pelviza.digimovieplex.ui.player.videoPlayer.PlayerActivity
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.ExtensionUtils
import com.pelviza.digimovieplex.utils.NetworkUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.PlayVideoApi
import com.pelviza.digimovieplex.web.api.get.VideoCategoryApi
import com.pelviza.digimovieplex.web.api.post.AddtoFavouritesApi
import com.pelviza.digimovieplex.web.api.post.DeleteFavouritesApi
import com.pelviza.digimovieplex.web.model.DeleteFavourites.DeleteFavouritesModel
import com.pelviza.digimovieplex.web.model.Favourites.FavouritesAddModel
import com.pelviza.digimovieplex.web.model.main.sports.CategoryArtistsItem
import com.pelviza.digimovieplex.web.model.main.sports.CategoryVideosItem
import com.pelviza.digimovieplex.web.model.main.sports.TopVideo
import com.pelviza.digimovieplex.web.model.main.sports.VideoCategoryResponse
import com.pelviza.digimovieplex.web.model.main.sports.VideoGenresItem
import com.pelviza.digimovieplex.web.model.playVideo.PlayVideoResponseModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.util.Util
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

import drawable.UiUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity is its own listener for the category, favourite and season-download callbacks, and
 * onClick dispatches taps on the registered views by view id.
 */
class OriginalDetailsActivity : BaseActivity(), VideoCategoryApi.VideoCategoryListener,
    SeasonsEpisodeAdapter.downloadSeason, View.OnClickListener,
    AddtoFavouritesApi.AddFavouritesListener, DeleteFavouritesApi.DeleteFavouritesListener {


    /**
     * Assigned in initializeBinding; touching any view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityOriginalDetailsBinding
    /**
     * Sent as "slug" to the category API and as "cat_slug" to both favourite APIs, and forwarded
     * to every player launch.
     */
    private var slug: String = ""
    /**
     * Created in initEpisodes. setData calls updateList on it, so it has to exist before a
     * category response is delivered, and initializeBehavior creates it right after starting the
     * request.
     */
    private lateinit var seasonsEpisodeAdapter: SeasonsEpisodeAdapter
    /**
     * The initial, empty list handed to each new episode adapter; later episode data arrives
     * through updateList.
     */
    private var mList: ArrayList<CategoryVideosItem> = ArrayList()
    /**
     * Trailer id for onTrailerClick: taken from topVideo.trailer when the top video has a trailer
     * image, then replaced by the trailer of whichever episode was clicked last.
     */
    private var trailerId: String = ""
    private var subscription = false

    private var trailertitle: String = ""
    /**
     * Id used by the poster tap and onPlayClick: the top video's id after setData, replaced by the
     * id of any clicked episode. It stays "" until one of those runs, and onPlayClick then shows
     * the no-video alert.
     */
    private var videoId: String = ""
    private var language: String = ""
    /**
     * Rating of the top video; "A" makes onPlayClick and onTrailerClick ask for confirmation. It
     * is only written when the response carries a non-empty rating, so otherwise it keeps its
     * earlier value ("" at start).
     */
    private var parenTal_Rating: String = ""
    /**
     * Assigned just before setData, which sets videoCategoryResponse, so whenever onClick passes
     * its null check this field is initialised too.
     */
    private lateinit var videoResponse: VideoCategoryResponse
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    var dataList: ArrayList<VideoGenresItem> = ArrayList()
    /**
     * Selects add or delete on a favourite tap. It is never flipped locally; it only changes when
     * a refetch runs setData with the server's is_favourite.
     */
    private var isfavourite: Boolean = false
    /**
     * Category id from the intent, 0 when the extra is absent; re-sent on every refetch.
     */
    private var id: Int = 0
    /**
     * Null until the first successful response reaches setData; onClick ignores every tap while it
     * is null.
     */
    private var videoCategoryResponse: VideoCategoryResponse? = null
    private var downloadTracker: DownloadTracker? = null

    /**
     * Built by buildMediaItem from the top video's trailer URL at the end of setData. It is what
     * the download toggles, and its URI is matched to decide which completed download to record.
     */
    private var globalMediaItem: MediaItem? = null
    /**
     * Created on the first download tap and registered with the shared DownloadManager; onDestroy
     * unregisters it.
     */
    private var downloadStateListener: DownloadStateListener? = null
    private var brightCoveID: String = ""
    /**
     * Top video title; trailer launches from onTrailerClick are skipped while it is null.
     */
    private var title: String? = ""
    /**
     * videoTitle and videoThumnail go into the offline record saved on download completion, and
     * videoPlayURL is the URI the media item is built from.
     */
    private var videoTitle = ""
    private var videoThumnail = ""
    private var videoPlayURL = ""

    override fun defineLayoutResource(): Int {
        return R.layout.activity_original_details
    }

    /**
     * Without intent extras, neither the fetch nor the adapter setup runs, but the click listeners
     * are still attached; onClick then ignores them because videoCategoryResponse stays null.
     */
    override fun initializeBehavior() {
        firebaseAnalytics = Firebase.analytics
        // Bundle.getString(key, default) also returns the default when the stored value is null,
        // so a null language passed to start arrives here as "".
        intent.extras?.let {
            id = it.getInt("id", 0)
            slug = it.getString("slug", "")
            language = it.getString("language_code", "")
            Log.d("id_original", id.toString())
            Log.d("slug_original", slug)
            Log.d("language_original", language)
            // The request is started before the adapter exists; the response must not reach
            // setData until initEpisodes below has run.
            callToSeasonCategory(id, slug, language)
            initEpisodes()
        }
        binding.layoutVideoDetails.widgetVideoDetailsTvTrailer.setOnClickListener(this)
        binding.activityOriginalDetailsRlPoster.setOnClickListener(this)
        binding.layoutVideoDetails.widgetVideoDetailsIvShare.setOnClickListener(this)
        binding.layoutVideoDetails.activityMovieDetailsIvFavourites.setOnClickListener(this)
        downloadTracker = DemoUtil.getDownloadTracker(this)
        // The download button uses its own lambda instead of onClick, so it works even before the
        // category data has loaded.
        binding.layoutVideoDetails.activityMovieDetailsIvDownload.setOnClickListener {
            onSampleDownloadButtonClicked()
        }
    }

    override fun initializeBinding() {
        binding = ActivityOriginalDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Every call makes a new adapter and attaches it to the RecyclerView, dropping the old one.
     * The favourite callbacks call it again after a refetch, and the next response refills it
     * through updateList.
     */
    private fun initEpisodes() {
        seasonsEpisodeAdapter = SeasonsEpisodeAdapter(this, mList, object :
            SeasonsEpisodeAdapter.SeasonsEpisodeListener {
            // type picks the action: "trailer" launches playback, "play" goes through the
            // entitlement check, and "view" only refreshes the header. Any other value only
            // updates the fields set at the end.
            override fun onEpisodeClick(data: CategoryVideosItem, type: String) {
                when (type) {
                    "trailer" -> {
                        // Adult-rated content asks for confirmation before playing
                        if (data.parentalRating == "A") {
                            val dialog = Dialog(this@OriginalDetailsActivity)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCancelable(false)
                            dialog.setContentView(R.layout.custom_popup)
                            val btnConfirm: Button = dialog.findViewById(R.id.dialog_btnConfirm)
                            val btnCancel: Button = dialog.findViewById(R.id.dialog_btnCancel)
                            btnCancel.setOnClickListener { dialog.dismiss() }
                            btnConfirm.setOnClickListener {
                                if (data.parentalRating == null) {
                                    openVideos(data.id.toString(), "", false)
                                } else {
                                    openVideos(
                                        data.id.toString(),
                                        data.parentalRating,
                                        false
                                    )
                                }
                                dialog.dismiss()
                            }
                            dialog.show()
                        } else {
                            // For unrated episodes, the Brightcove trailer id is played through
                            // startForTrailer, with a null rating turned into "".
                            if (data.parentalRating == null) {
                                openVideoPlayerPage(
                                    data.brightCoveTrailerId,
                                    data.title.toString(),
                                    "",
                                    true
                                )
                            } else {
                                openVideoPlayerPage(
                                    data.brightCoveTrailerId,
                                    data.title.toString(),
                                    data.parentalRating,
                                    true
                                )
                            }
                        }
                    }

                    "play" -> {
                        // Playback of an episode is gated on the server check below, not on the
                        // episode's own subscription flag.
                        callToCheckSubscriptionStatus(data)

                    }

                    "view" -> {
                        // Only texts, poster and two fields change; favourite state and rating
                        // badge still reflect the top video.
                        updatePageData(data)
                    }

                }
                // Runs after each branch, including the ones that already launched a player, so a
                // later poster tap plays the most recently clicked episode and not the top video.
                videoId = data.id.toString()
                trailerId = data.trailer
                trailertitle = data.title
            }
        }, this)
        binding.activityOriginalsDetailsRvEpisode.adapter = seasonsEpisodeAdapter
    }

    /**
     * Three gates in order: a non-empty device token (else a generic error toast), a logged-in
     * user (else LoginActivity) and a network (else a no-internet toast). Only after all three
     * does it ask PlayVideoApi whether this episode may be played.
     */
    fun callToCheckSubscriptionStatus(data: CategoryVideosItem) {
        val tokenLocal = Sharedpref.getDeviceLocalToken(this)
        if (!tokenLocal.isNullOrEmpty()) {
            if (Sharedpref.isUserLoggedIn(this)) {
                if (this.isNetworkConnected()) {
                    val playVideoApi = PlayVideoApi(
                        this,
                        object : PlayVideoApi.PlayVideoApiListener {
                            override fun onPlayVideoCallSuccess(response: PlayVideoResponseModel) {
                                // success true means the user may watch; false sends them to the
                                // subscription plans screen and plays nothing.
                                if (response.success) {
                                    hideProgressLoader()
                                    // The same "A" confirmation as in the trailer branch;
                                    // cancelling just closes the dialog.
                                    if (data.parentalRating == "A") {
                                        val dialog = Dialog(this@OriginalDetailsActivity)
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                        dialog.setCancelable(false)
                                        dialog.setContentView(R.layout.custom_popup)
                                        val btnConfirm: Button =
                                            dialog.findViewById(R.id.dialog_btnConfirm)
                                        val btnCancel: Button =
                                            dialog.findViewById(R.id.dialog_btnCancel)
                                        btnCancel.setOnClickListener { dialog.dismiss() }
                                        btnConfirm.setOnClickListener {
                                            if (data.parentalRating == null) {
                                                openVideos(
                                                    data.id.toString(), "", false
                                                )
                                            } else {
                                                openVideos(
                                                    data.id.toString(),
                                                    data.parentalRating,
                                                    false
                                                )
                                            }
                                            dialog.dismiss()
                                        }
                                        dialog.show()
                                    } else {
                                        openVideos(
                                            data.id.toString(),
                                            data.parentalRating,
                                            false
                                        )
                                    }
                                } else {
                                    hideProgressLoader()
                                    startActivity(
                                        Intent(
                                            this@OriginalDetailsActivity,
                                            SubscriptionPlansActivity::class.java
                                        )
                                    )
                                }
                            }

                            // Transport or server failure: the loader is hidden and the API
                            // message is shown as a toast.
                            override fun onPlayVideoCallFailure(msg: String) {
                                hideProgressLoader()
                                CommonUtils.showToast(this@OriginalDetailsActivity, msg)
                            }
                        })
                    // The loader is shown on the main thread, and hideProgressLoader runs again
                    // once getPlayVideoLoggedIn returns, in addition to the calls in the
                    // callbacks.
                    CoroutineScope(Dispatchers.Main).launch {
                        showLoader()
                        playVideoApi.getPlayVideoLoggedIn(
                            data.id.toString(),
                            Sharedpref.getUserToken(this@OriginalDetailsActivity)!!,
                            Sharedpref.getDeviceLocalToken(this@OriginalDetailsActivity)!!
                        )
                        hideProgressLoader()
                    }
                } else {
                    CommonUtils.showToast(this, getString(R.string.msg_no_internet))
                }
            } else {
                LoginActivity.start(this)
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_something_went_wrong))
        }
    }

    /**
     * Every full-episode launch goes through here with isTrailor false, empty strings for the two
     * unnamed arguments, the page's slug and language, and the constant "3".
     */
    private fun openVideos(id: String, parenTal_Rating: String, isTrailor: Boolean) {
        VideoPlayerSimpleExoActivity.start(this, id, parenTal_Rating, isTrailor, "", "", slug, language, "3")
    }

    /**
     * The trailer path passes title and rating through startForTrailer; the full-video path drops
     * both, sending "" as the rating.
     */
    fun openVideoPlayerPage(
        id: String,
        title: String,
        parenTal_Rating: String,
        isTrailer: Boolean
    ) {
        if (isTrailer) {
            VideoPlayerSimpleExoActivity.startForTrailer(this, id, title, parenTal_Rating, isTrailer, "", "", slug, language, "3")
        } else {
            VideoPlayerSimpleExoActivity.start(this, id, "", isTrailer, "", "", slug, language, "3")
        }
    }

    fun onBackClick(v: View) {
        finish()
    }

    /**
     * Reached only after the entitlement check succeeded. It plays the current videoId, which may
     * belong to the top video or the last clicked episode, and shows a self-dismissing alert when
     * no id has been recorded yet.
     */
    private fun onPlayClick() {
        if (!TextUtils.isEmpty(videoId)) {
            if (parenTal_Rating == "A") {
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.custom_popup)
                val btnConfirm: Button = dialog.findViewById(R.id.dialog_btnConfirm)
                val btnCancel: Button = dialog.findViewById(R.id.dialog_btnCancel)
                btnCancel.setOnClickListener { dialog.dismiss() }
                btnConfirm.setOnClickListener {
                    openVideos(videoId, parenTal_Rating, false)
                    dialog.dismiss()

                }
                dialog.show()

            } else {
                openVideos(videoId, parenTal_Rating, false)
            }
        } else {
            CommonUtils.showSelfDismissibleAlert(
                this,
                getString(R.string.label_video),
                getString(R.string.msg_no_video)
            )
        }

    }

    /**
     * Uses trailerId and the top video's title. When title is null nothing is launched, and in the
     * adult branch the dialog is still dismissed. trailerId is "" if the top video had no trailer
     * image and no episode was clicked.
     */
    private fun onTrailerClick() {
        Log.d("trailerId", trailerId)
        if (parenTal_Rating == "A") {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_popup)
            val btnConfirm: Button = dialog.findViewById(R.id.dialog_btnConfirm)
            val btnCancel: Button = dialog.findViewById(R.id.dialog_btnCancel)
            btnCancel.setOnClickListener { dialog.dismiss() }
            btnConfirm.setOnClickListener {
                title?.let { it1 ->
                    VideoPlayerSimpleExoActivity.startForTrailer(
                        this, trailerId, it1, parenTal_Rating, true, "", "", slug, language, "3")
                }
                dialog.dismiss()
            }
            dialog.show()
        } else {
            title?.let { it1 ->
                VideoPlayerSimpleExoActivity.startForTrailer(
                    this, trailerId, it1, parenTal_Rating, true, "", "", slug, language, "3")
            }

        }
    }

    /**
     * Fills the header from one episode and updates subscription and brightCoveID. videoId and
     * trailerId are updated by the caller afterwards, not here.
     */
    private fun updatePageData(data: CategoryVideosItem) {
        binding.layoutVideoDetails.widgetVideoDetailsTvDetails.text = data.description
        binding.layoutVideoDetails.widgetVideoDetailsTvTitle.text = data.title
        binding.layoutVideoDetails.widgetVideoDetailsTvYearProduct.text = data.yearOfProduction
        binding.layoutVideoDetails.widgetVideoDetailsTvGenre.text = data.getGenresNames()
        CommonUtils.loadNetworkUrl(binding.activityMovieDetailsIvPoster, data.verticalImage, true)
        subscription = data.subscription
        brightCoveID = data.brightCoveId
    }

    /**
     * Renders one category response. Top-video parts live inside let blocks, so they are skipped
     * when topVideo is null, while the season/episode part and buildMediaItem always run.
     */
    private fun setData(resp: VideoCategoryResponse) {
        binding.activityOriginalDetailsLlMain.visibility = View.VISIBLE
        videoCategoryResponse = resp
        // The poster keeps a 2:3 shape: on a 1080 px wide screen its height becomes (1080 *
        // 1.5).toInt() = 1620 px.
        binding.activityOriginalDetailsRlPoster.layoutParams.height =
            (UiUtils.getScreenWidth(this) * 1.5).toInt()

        var videoDetails: TopVideo? = resp.data?.topVideo

        // With a non-empty genre list, the first name is shown and dataList is replaced. With an
        // empty list, the genre adapter is built from the previous dataList, which is empty on the
        // first load.
        videoDetails?.genres?.let { itemsModels ->
            if (resp.data?.topVideo?.genres!!.size > 0) {
                binding.layoutVideoDetails.widgetVideoDetailsTvGenre.setText(
                    itemsModels.get(
                        0
                    ).name
                )
                dataList = itemsModels
            }
            val genreAdapter = GenreAdapter(this@OriginalDetailsActivity, dataList)
            binding.layoutVideoDetails.recGenreList.layoutManager =
                LinearLayoutManager(
                    this@OriginalDetailsActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            binding.layoutVideoDetails.recGenreList.adapter = genreAdapter
        }

        videoDetails?.let {
            binding.layoutVideoDetails.widgetVideoDetailsTvTitle.text = it.title
            title = it.title
            // The icon and isfavourite are set together from the server flag, so the next tap on
            // the icon deletes when the video is already a favourite and adds when it is not.
            if (resp.data?.topVideo!!.is_favourite) {
                binding.layoutVideoDetails.activityMovieDetailsIvFavourites.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@OriginalDetailsActivity,
                        R.drawable.selectedwatch
                    )
                )
                isfavourite = true
            } else {
                binding.layoutVideoDetails.activityMovieDetailsIvFavourites.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@OriginalDetailsActivity,
                        R.drawable.favouritesunselected
                    )
                )
                isfavourite = false
            }

            binding.layoutVideoDetails.storylinetxt.setVisibility(View.VISIBLE)
            binding.layoutVideoDetails.widgetVideoDetailsTvDetails.text =
                resp.data?.topVideo?.description
            binding.layoutVideoDetails.widgetVideoDetailsTvTitle.visibility = View.VISIBLE
            binding.layoutVideoDetails.detailsTxt.visibility = View.VISIBLE
            binding.layoutVideoDetails.castTxt.visibility = View.VISIBLE
            // String?.equals on a null director gives false, so a null director still shows
            // directorLay with null text. Only an exact "" hides it.
            if (resp.data?.topVideo?.director.equals("")) {
                binding.layoutVideoDetails.directorLay.visibility = View.GONE
            } else {
                binding.layoutVideoDetails.directorLay.visibility = View.VISIBLE
                binding.layoutVideoDetails.widgetVideoDetailsTvDirector.setText(resp.data?.topVideo?.director)
            }


            binding.layoutVideoDetails.widgetVideoDetailsTvYearProduct.text =
                it.yearOfProduction
            // A null or empty rating hides the badge and leaves parenTal_Rating unchanged. "A"
            // uses the adult background and the "Adult content | Lang | genre" line; any other
            // rating uses the age background.
            if (it.parentalRating != null && !TextUtils.isEmpty(it.parentalRating)) {
                parenTal_Rating = it.parentalRating
                binding.layoutVideoDetails.widgetVideoDetailsLlParentalRating.visibility =
                    View.VISIBLE
                if (it.parentalRating == "A") {
                    binding.layoutVideoDetails.widgetVideoDetailsLlParentalRating.setBackground(
                        ContextCompat.getDrawable(this, R.drawable.adult_drawable)
                    )

                    binding.layoutVideoDetails.widgetVideoDetailsTvParentRating.text =
                        it.parentalRating
                    // Uses the first genre. A null or empty list leaves the genre part blank.
                    binding.layoutVideoDetails.widgetVideoDetailsTvGenreOption.setText("Adult content | Lang | " + resp.data?.topVideo?.genres?.getOrNull(
                        0
                    )?.name.orEmpty())
                    binding.layoutVideoDetails.widgetVideoDetailsTvGenre.text =
                        it.getGenresNames()
                } else if (it.parentalRating == null) {
                    parenTal_Rating = ""
                    binding.layoutVideoDetails.widgetVideoDetailsLlParentalRating.visibility =
                        View.GONE
                    binding.layoutVideoDetails.widgetVideoDetailsTvGenreOption.visibility =
                        View.GONE
                    binding.layoutVideoDetails.widgetVideoDetailsTvGenre.visibility = View.GONE
                } else {
                    binding.layoutVideoDetails.widgetVideoDetailsLlParentalRating.setBackground(
                        ContextCompat.getDrawable(this, R.drawable.age_drawable)
                    )
                    // For non-adult ratings, only the first genre's name is shown, or null when
                    // there is none.
                    binding.layoutVideoDetails.widgetVideoDetailsTvGenreOption.setText(
                        resp.data?.topVideo?.genres?.getOrNull(
                            0
                        )?.name
                    )
                    binding.layoutVideoDetails.widgetVideoDetailsTvGenre.text = it.getGenresNames()
                    binding.layoutVideoDetails.widgetVideoDetailsTvParentRating.text =
                        it.parentalRating

                }
            } else {
                binding.layoutVideoDetails.widgetVideoDetailsLlParentalRating.visibility =
                    View.GONE
            }
            binding.layoutVideoDetails.view1.visibility = View.VISIBLE

            CommonUtils.loadNetworkUrl(binding.activityMovieDetailsIvPoster, it.verticalImage, true)
            // These values feed the poster tap (videoId), the download (videoTitle, videoPlayURL)
            // and the offline record (videoThumnail). The download source is the top video's
            // trailer field.
            videoId = it.id.toString()
            brightCoveID = it.brightCoveId
            videoTitle = it.title
            videoPlayURL = it.trailer
            videoThumnail = it.verticalImage

            // Only an exact "" hides the trailer section and leaves trailerId untouched. A null
            // trailer_image is not equal to "", so the section is shown and the null is passed to
            // loadNetworkUrl.
            if (it.trailer_image == "") {
                binding.layoutVideoDetails.llTrailer.visibility = View.GONE
                binding.layoutVideoDetails.trailerTxt.visibility = View.GONE
                binding.layoutVideoDetails.view1.visibility = View.GONE
            } else {
                trailerId = it.trailer
                binding.layoutVideoDetails.llTrailer.visibility = View.VISIBLE
                binding.layoutVideoDetails.trailerTxt.visibility = View.VISIBLE
                binding.layoutVideoDetails.view1.visibility = View.VISIBLE
                CommonUtils.loadNetworkUrl(
                    binding.layoutVideoDetails.widgetVideoDetailsTvTrailer,
                    it.trailer_image,
                    false
                )
            }

        }
        // With seasons, the header adapter receives every season plus the first season's name, and
        // the episode list starts with the first season's videos. Without seasons, the flat videos
        // list is shown instead.
        if (!resp.data.seasonVideos.isNullOrEmpty()) {
            binding.activityOriginalsDetailsTvHeader.adapter = SeasonsHeaderAdapter(this, resp.data.seasonVideos!!.get(0).name, resp.data.seasonVideos!!, object :
                SeasonsHeaderAdapter.SeasonsHeaderListener {
                // The listener replaces the episode list with the chosen season's videos and fills
                // the starring text from the artists of the item at index position in that list.
                override fun onSeasonClick(data: ArrayList<CategoryVideosItem>, position: Int) {
                        seasonsEpisodeAdapter.updateList(data)
                        binding.layoutVideoDetails.widgetVideoDetailsTvStarring.text = getArtistNames(data.get(position).artists!!)

                }
            })
            // The unchecked cast assumes the deserialised list is an ArrayList; null videos leave
            // the previous list in the adapter.
            if(resp.data.seasonVideos!!.get(0).videos != null){
                seasonsEpisodeAdapter.updateList(resp.data?.seasonVideos!!.get(0).videos as ArrayList<CategoryVideosItem>)
            }
            // The seasons label is hidden whenever seasons are present.
            binding.layoutVideoDetails.widgetVideoDetailsTvSeasons.visibility = View.GONE
        } else {
            if(resp.data.videos != null){
                seasonsEpisodeAdapter.updateList(resp.data?.videos as ArrayList<CategoryVideosItem>)
            }
        }
        // Runs even without a topVideo; the item is then built from whatever title and URL were
        // stored before, "" on the first load.
        buildMediaItem(videoTitle, videoPlayURL)
    }

    /**
     * Logs the selection twice, once directly to Firebase Analytics and once through
     * ExtensionUtils, then requests the category with slug, language_code and, for logged-in
     * users, token. The result arrives through onVideoCategorySuccess or onVideoCategoryFailure.
     */
    private fun callToSeasonCategory(id: Int, slug: String, language: String) {
        if (NetworkUtils.isNetworkConnected(this)) {
            val videoCategoryApi = VideoCategoryApi(
                this,
                this
            )
            val params = Bundle()
            params.putString("movie_id", id.toString())
            params.putString("movie_name", slug)
            firebaseAnalytics.logEvent("SelectItemAndroid", params)
            ExtensionUtils.logEvent(this, "SelectItemAndroid", bundleOf(
                "movie_id" to id.toString(),
                "movie_name" to slug
            ))

            CoroutineScope(Dispatchers.Main).launch {
                // This overlay is a different one from the showLoader/hideProgressLoader pair used
                // by the play checks; hideLoader hides it once getVideoCategory returns.
                showProgressLoader()
                val param: HashMap<String, String> = HashMap()
                param["slug"] = slug
                param["language_code"] = language
                if (Sharedpref.isUserLoggedIn(this@OriginalDetailsActivity)) {
                    param["token"] = Sharedpref.getUserToken(this@OriginalDetailsActivity)!!
                }
                videoCategoryApi.getVideoCategory(param)
                hideLoader()
            }
        } else {
            // Without a network nothing is requested and the page stays hidden, because only
            // setData makes the main layout visible.
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    fun showProgressLoader() {
        binding.activityOriginalDetailsRlProgress.visibility = View.VISIBLE
    }

    fun hideLoader() {
        binding.activityOriginalDetailsRlProgress.visibility = View.GONE
    }

    /**
     * A response whose success flag is false is ignored with no message; only
     * onVideoCategoryFailure shows a toast.
     */
    override fun onVideoCategorySuccess(data: VideoCategoryResponse) {
        if (data.success) {
            videoResponse = data
            setData(data)
            // Overrides the value set by setData with the first episode of the first season. It is
            // false when there are no seasons, or when the first season has no videos.
            subscription = if (data.data.seasonVideos != null && data.data.seasonVideos!!.size > 0){
                if(!data.data.seasonVideos!![0].videos.isNullOrEmpty()){
                    data.data.seasonVideos!![0].videos!![0].subscription
                }else{
                    false
                }
            }else{
                false
            }
            // A missing topVideo leaves the starring text empty, as setData tolerates it.
            binding.layoutVideoDetails.widgetVideoDetailsTvStarring.text =
                data.data.topVideo?.getArtistNames()
            // A null director or language leaves whatever setData or the layout put there.
            if (data.data.topVideo?.director != null) {
                binding.layoutVideoDetails.widgetVideoDetailsTvDirector.text =
                    data.data.topVideo?.director
            }
            if (data.data.topVideo?.primaryLanguage != null) {
                binding.layoutVideoDetails.widgetVideoDetailsTvLanguage.text =
                    data.data.topVideo?.primaryLanguage
            }

        }
    }

    /**
     * Joins the names with ", " and no trailing separator: [A, B, C] gives "A, B, C", one artist
     * gives just that name, and an empty list gives "".
     */
    fun getArtistNames(artists: ArrayList<CategoryArtistsItem>): String {
        val stringBuilder = StringBuilder()
        for (i in artists.indices) {
            stringBuilder.append(artists[i].name)
            if (i != artists.size - 1) {
                stringBuilder.append(", ")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Only shows the message; the page stays hidden and keeps videoCategoryResponse null, so taps
     * go on being ignored.
     */
    override fun onVideoCategoryFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }

    /**
     * Only the poster, trailer, share and favourite views route here; anything else reaching the
     * when shows a failure toast. view!! throws if the framework passes null.
     */
    override fun onClick(view: View?) {
        if (videoCategoryResponse != null) {
            when (view!!.id) {
                R.id.activity_movie_details_ivFavourites -> {
                    // Add sends cat_slug, language_code and the token when logged in; delete sends
                    // cat_slug, delete_flag "1" and the token, with no language. Either way, the
                    // icon only changes after the success callback refetches the page.
                    if (!isfavourite) {
                        if (isNetworkConnected()) {
                            val addFav = AddtoFavouritesApi(this, this)
                            val param: HashMap<String, String> = HashMap()
                            param["cat_slug"] = slug
                            param["language_code"] = language
                            if (Sharedpref.isUserLoggedIn(this@OriginalDetailsActivity)) {
                                param["token"] = Sharedpref.getUserToken(this@OriginalDetailsActivity)!!
                            }

                            CoroutineScope(Dispatchers.Main).launch {
                                addFav.getAddDetailsFavourites(param)
                            }
                        } else {
                            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
                        }
                    } else {
                        if (isNetworkConnected()) {
                            val delFav = DeleteFavouritesApi(this, this)
                            val param: HashMap<String, String> =
                                HashMap()
                            param.put("cat_slug", slug.toString())
                            param.put("delete_flag", "1")
                            if (Sharedpref.isUserLoggedIn(this@OriginalDetailsActivity)) {
                                param["token"] = Sharedpref.getUserToken(this@OriginalDetailsActivity)!!
                            }

                            CoroutineScope(Dispatchers.Main).launch {
                                delFav.deleteFavourites(param)

                            }
                        } else {
                            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
                        }
                    }

                }
                R.id.widget_video_details_tvTrailer -> onTrailerClick()
                R.id.widget_video_details_ivShare -> {
                    // Reads the share URL from videoResponse, which is always assigned before
                    // videoCategoryResponse, so it is initialised once this branch is reachable.
                    if (videoCategoryResponse?.data!!.topVideo != null) {
                        CommonUtils.shareContent(videoResponse.data!!.topVideo!!.shareUrl, this)
                    }
                }
                // The poster checks login here, because the String overload below does not check
                // it itself.
                R.id.activity_original_details_rlPoster -> {
                    if (Sharedpref.isUserLoggedIn(this)) {
                        callToCheckSubscriptionStatus(videoId)
                    } else {
                        Toast.makeText(this, "Please login first", Toast.LENGTH_SHORT).show()
                        LoginActivity.start(this)
                    }

                }
                else -> CommonUtils.showToast(
                    this,
                    getString(R.string.msg_failure)
                )
            }
        }
    }


    /**
     * Unlike the overload that takes an episode, this one has no login gate, and on success it
     * calls onPlayClick, which plays the videoId field, not the parameter, applying the adult
     * confirmation there.
     */
    private fun callToCheckSubscriptionStatus(videoId: String) {
        val localToken = Sharedpref.getDeviceLocalToken(this)
        if (!localToken.isNullOrEmpty()) {
            if (this.isNetworkConnected()) {
                val playVideoApi = PlayVideoApi(
                    this,
                    object : PlayVideoApi.PlayVideoApiListener {
                        override fun onPlayVideoCallSuccess(data: PlayVideoResponseModel) {
                            if (data.success) {
                                hideProgressLoader()
                                onPlayClick()

                            } else {
                                hideProgressLoader()
                                startActivity(
                                    Intent(
                                        this@OriginalDetailsActivity,
                                        SubscriptionPlansActivity::class.java
                                    )
                                )
                            }
                        }

                        override fun onPlayVideoCallFailure(msg: String) {
                            hideProgressLoader()
                            CommonUtils.showToast(this@OriginalDetailsActivity, msg)
                        }
                    })
                CoroutineScope(Dispatchers.Main).launch {
                    showLoader()
                    playVideoApi.getPlayVideoLoggedIn(
                        videoId,
                        Sharedpref.getUserToken(this@OriginalDetailsActivity)!!,
                        Sharedpref.getDeviceLocalToken(this@OriginalDetailsActivity)!!
                    )
                    hideProgressLoader()
                }
            } else {
                CommonUtils.showToast(this, getString(R.string.msg_no_internet))
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_something_went_wrong))
        }
    }


    /**
     * The MIME type comes from the URI: a path ending in ".m3u8" is inferred as HLS and gets the
     * HLS MIME type. A progressive file such as ".mp4" yields null, so the item carries no
     * explicit MIME type.
     */
    private fun buildMediaItem(title: String, mediaUri: String?) {
        val uri = Uri.parse(mediaUri)
        val mediaItemBuilder = MediaItem.Builder().setUri(uri)
        var adaptiveMimeType: String? = null
        val mediaType = Util.inferContentType(uri, null)
        adaptiveMimeType = Util.getAdaptiveMimeTypeForContentType(mediaType)
        val mediaMetadata = MediaMetadata.Builder().setTitle(title).build()
        mediaItemBuilder
            .setUri(uri)
            .setMediaMetadata(mediaMetadata)
            .setMimeType(adaptiveMimeType)
        globalMediaItem = mediaItemBuilder.build()
    }

    /**
     * Adds the listener to the shared download manager on the first call only.
     */
    private fun onSampleDownloadButtonClicked() {
        if (downloadStateListener == null) {
            downloadStateListener = DownloadStateListener(this)
            DemoUtil.getDownloadManager(this).addListener(
                downloadStateListener!!
            )
        }
        // toggleDownload receives globalMediaItem as it stands, which is null until setData has
        // run at least once.
        val renderersFactory = DemoUtil.buildRenderersFactory(this, false)
        downloadTracker!!.toggleDownload(
            supportFragmentManager,
            globalMediaItem,
            renderersFactory
        )
        // The pause and resume handlers are reassigned on every download tap; each swaps which of
        // the two footer buttons is visible.
        binding.activityOriginalDetailsDownloadFooter.layoutDownloadFooterIbPause.setOnClickListener {
            downloadTracker!!.pauseDownload()
            binding.activityOriginalDetailsDownloadFooter.layoutDownloadFooterIbResume.visibility =
                View.VISIBLE
            binding.activityOriginalDetailsDownloadFooter.layoutDownloadFooterIbPause.visibility =
                View.GONE
        }
        binding.activityOriginalDetailsDownloadFooter.layoutDownloadFooterIbResume.setOnClickListener {
            downloadTracker!!.resumeDownload()
            binding.activityOriginalDetailsDownloadFooter.layoutDownloadFooterIbResume.visibility =
                View.GONE
            binding.activityOriginalDetailsDownloadFooter.layoutDownloadFooterIbPause.visibility =
                View.VISIBLE
        }
    }

    /**
     * An inner class, so it reaches globalMediaItem, videoTitle and the footer methods of this
     * activity.
     */
    inner class DownloadStateListener(context: Context) : DownloadManager.Listener {
        private val context: Context

        init {
            this.context = context.applicationContext
        }

        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            // Only a completed download whose URI equals the current media item's URI is recorded.
            // Completions of other items are ignored and do not hide the footer.
            if (download.state == Download.STATE_COMPLETED &&
                download.request.uri == globalMediaItem?.playbackProperties?.uri) {
                ArrayList<MediaItem>().run {
                    add(globalMediaItem!!)
                    listOf<OfflineVideoModel>(
                        OfflineVideoModel(
                            globalMediaItem!!.playbackProperties!!.uri.toString(),
                            true, videoTitle, videoThumnail
                        )
                    )

                    // The saved entry holds the media URI as a string, the flag true, and the
                    // title and thumbnail captured from the top video in setData.
                    Sharedpref.setDownloadedList(
                        context,
                        OfflineVideoModel(
                            globalMediaItem!!.playbackProperties!!.uri.toString(),
                            true, videoTitle, videoThumnail
                        )
                    )
                }
                hideFooter()
            } else if (download.state == Download.STATE_DOWNLOADING) {
                showFooter()
                Log.d("Movie", "Downloading" + download.updateTimeMs.toString())
            }
        }
    }

    fun showFooter() {
        binding.activityOriginalDetailsDownloadFooter.root.visibility = View.VISIBLE
    }

    fun hideFooter() {
        binding.activityOriginalDetailsDownloadFooter.root.visibility = View.GONE
    }

    /**
     * Puts the single item into a list, writes it into the intent through IntentUtil and opens
     * PlayerActivity with extension decoders turned off.
     */
    private fun openPlayItem(mediaItem: MediaItem) {
        val playerIntent = Intent(this, PlayerActivity::class.java)
        playerIntent.putExtra(
            "prefer_extension_decoders",
            false
        )
        val mediaItemsList = ArrayList<MediaItem>()
        mediaItemsList.add(mediaItem)
        IntentUtil.addToIntent(mediaItemsList, playerIntent)
        startActivity(playerIntent)
    }

    override fun initializeMusicPlayer() {

    }

    /**
     * The listener is an inner class held by the shared DownloadManager, so it is removed here;
     * otherwise the manager would keep a reference to this destroyed activity.
     */
    override fun onDestroy() {
        downloadStateListener?.let { DemoUtil.getDownloadManager(this).removeListener(it) }
        downloadStateListener = null
        super.onDestroy()
    }

    /**
     * Both parameters are ignored; the season download runs the same toggle on globalMediaItem as
     * the page's download button.
     */
    override fun downloadperSeason(videoTitle: String, videoThumnail: String) {
        onSampleDownloadButtonClicked()
    }

    /**
     * On success the page is fetched again and the episode adapter rebuilt, so the icon and
     * isfavourite follow the server. When success is false, the message depends on whether the
     * user is logged in.
     */
    override fun onAddFavouritesSuccess(data: FavouritesAddModel) {
        if (data.success == true) {
            Toast.makeText(this, "Added to favourites", Toast.LENGTH_SHORT).show()

            callToSeasonCategory(id, slug, language)
            initEpisodes()
        } else {
            if (Sharedpref.isUserLoggedIn(this)) {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            } else {
                CommonUtils.showToast(this, getString(R.string.msg_login_first))
            }

        }
    }

    override fun onAddFavouritesFailure(msg: String?) {
    }

    /**
     * Mirrors the add callback: a successful delete refetches so the icon switches back to
     * unselected.
     */
    override fun onDeleteFavouritesSuccess(data: DeleteFavouritesModel) {
        if (data.success == true) {
            Toast.makeText(this, "Removed from favourites", Toast.LENGTH_SHORT).show()

            callToSeasonCategory(id, slug, language)
            initEpisodes()
        } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDeleteFavouritesFailure(msg: String) {
    }

    companion object {

        /**
         * The extra keys match what initializeBehavior reads; a null language is stored as null
         * and read back as "".
         */
        fun start(context: Context, slug: String, id: Int, language: String?) {
            val starter = Intent(context, OriginalDetailsActivity::class.java)
            starter.putExtra("slug", slug)
            starter.putExtra("id", id)
            starter.putExtra("language_code", language)
            context.startActivity(starter)
        }
    }
}
