/*
 * Shows one video's details and lets the user play it, watch its trailer, share it, mark it as a
 * favourite and download it. initializeBehavior picks the video from launch extras or a deep link,
 * callToVideoDetails requests it, onVideoDetailsSuccess keeps the response in videoResponse, and
 * setData fills the views and builds globalMediaItem for the download flow. Playing a video passes
 * a login check, then a server play check, then an adult-rating confirmation before the player
 * opens. Handlers that read videoResponse depend on a successful details load having happened
 * first. A deep link that carries a data extra can first go through a logout prompt.
 */
package com.pelviza.digimovieplex.ui.main.movie.movies

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.pelviza.digimovieplex.databinding.ActivityMovieDetailsBinding
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.downloads.DemoDownloadService
import com.pelviza.digimovieplex.ui.main.downloads.DemoUtil.buildRenderersFactory
import com.pelviza.digimovieplex.ui.main.downloads.DemoUtil.getDownloadManager
import com.pelviza.digimovieplex.ui.main.downloads.DemoUtil.getDownloadTracker
import com.pelviza.digimovieplex.ui.main.downloads.DownloadTracker
import com.pelviza.digimovieplex.ui.main.downloads.IntentUtil.addToIntent
import com.pelviza.digimovieplex.ui.main.downloads.OfflineVideoModel
import com.pelviza.digimovieplex.ui.player.videoPlayer.PlayerActivity
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.utils.CommonUtils.loadNetworkUrl
import com.pelviza.digimovieplex.utils.CommonUtils.shareContent
import com.pelviza.digimovieplex.utils.CommonUtils.showToast
import com.pelviza.digimovieplex.utils.ExtensionUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setDownloadedList
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setFirstName
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setUserEmail
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setUserPhone
import com.pelviza.digimovieplex.web.api.get.Logoutapi
import com.pelviza.digimovieplex.web.api.get.PlayVideoApi
import com.pelviza.digimovieplex.web.api.get.VideoDetailsApi
import com.pelviza.digimovieplex.web.api.post.AddtoFavouritesApi
import com.pelviza.digimovieplex.web.api.post.DeleteFavouritesApi
import com.pelviza.digimovieplex.web.api.post.SilentLoginApi
import com.pelviza.digimovieplex.web.model.DeleteFavourites.DeleteFavouritesModel
import com.pelviza.digimovieplex.web.model.Favourites.FavouritesAddModel
import com.pelviza.digimovieplex.web.model.authentication.SilentLoginRequest
import com.pelviza.digimovieplex.web.model.authentication.VerificationSuccessModel
import com.pelviza.digimovieplex.web.model.logout.LogoutResponseModel
import com.pelviza.digimovieplex.web.model.main.sports.RelatedItem
import com.pelviza.digimovieplex.web.model.main.sports.VideoDetailsResponse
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
import com.google.firebase.analytics.logEvent

import drawable.UiUtils.getScreenWidth

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity itself receives the callbacks of all five API classes, so each request below
 * answers in one of the on...Success or on...Failure overrides further down. It is also the click
 * listener for the poster, trailer, share, favourite and footer views.
 */
class MovieDetailsActivity : BaseActivity(), VideoDetailsApi.VideoDetailsListener, SilentLoginApi.SilentLoginListener,
    Logoutapi.LogoutListner, AddtoFavouritesApi.AddFavouritesListener, DeleteFavouritesApi.DeleteFavouritesListener,
    View.OnClickListener {
    private lateinit var binding: ActivityMovieDetailsBinding
    /**
     * Zero means no id is known. callToVideoDetails then sends slug instead, and it sends the user
     * to MainActivity if slug is empty too.
     */
    private var id: Int = 0
    private var slug: String = ""
    private var categorySlug: String = ""
    private var language: String = ""
    /**
     * Stays true only until the first setData. Later loads, such as a related-video click or a
     * favourite refresh, scroll the page back to the top.
     */
    private var isFirst = true
    /**
     * Set only when the user accepts the logout prompt in validateSSOData, and read only in
     * onLogoutSuccess. That prompt always runs before callToLogOut, so the lateinit is initialised
     * whenever the logout succeeds.
     */
    private lateinit var dataIntent: Intent
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var videoResponse: VideoDetailsResponse
    private var brightCoveID:String = ""
    private var videoTitle:String = ""
    private var videoThumnail:String = ""
    /**
     * Filled from the trailer URL in setData, so buildMediaItem, and with it the download flow,
     * works on the trailer address.
     */
    private var videoPlayURL: String =""
    /**
     * The value "A" makes both trailer and full playback ask for confirmation first. An empty
     * value means no rating badge.
     */
    private var parentalRating = ""
    /**
     * Mirrors is_favourite from the last details response and decides whether a favourite click
     * adds or deletes.
     */
    private var isfavourite: Boolean = false
    var dataList = ArrayList<VideoGenresItem>()


    override fun initializeBehavior() {
        if (intent != null) {
            firebaseAnalytics = Firebase.analytics
            if (intent!!.data != null) {
                // A data extra that is null or empty is treated the same as no extra.
                if (intent!!.getStringExtra(KEY_DATA) == null || TextUtils.isEmpty(intent!!.getStringExtra(KEY_DATA)
                    )) {
                    if (intent!!.data.toString().startsWith("av://video")) {
                        id = intent!!.data!!.getQueryParameter("id")!!.toInt()
                        callToVideoDetails()
                    }
                } else {
                    // The id is taken from the URI here as well, so a later callToVideoDetails
                    // after the prompt has something to request.
                    id = intent!!.data!!.getQueryParameter("id")!!.toInt()
                    validateSSOData(intent)
                }
            } else {
                // This path requires extras to be present. A missing id falls back to 0, which
                // makes callToVideoDetails use slug.
                id = intent.extras!!.getInt("id", 0)
                slug = intent.extras!!.getString("slug", "")
                categorySlug = intent.extras!!.getString("category_slug", "")
                language = intent.extras!!.getString("language_code", "")
                callToVideoDetails()
            }
        }
        binding.activityMovieDetailsRlPoster.setOnClickListener(this)
        binding.widgetDetails.widgetVideoDetailsTvTrailer.setOnClickListener(this)
        binding.widgetDetails.widgetVideoDetailsIvShare.setOnClickListener(this)
        binding.activityVideoDetailsDownloadFooter.root.setOnClickListener(this)
        binding.widgetDetails.activityMovieDetailsIvFavourites.setOnClickListener(this)


        // Download is gated in order: a logged-out user is sent to login, a subscribed user starts
        // the download, and a logged-in user without a subscription is sent to the plans screen.
        binding.widgetDetails.activityMovieDetailsIvDownload.setOnClickListener {

            val ctx = this
            if (!Sharedpref.isUserLoggedIn(ctx)) {
                Toast.makeText(ctx, "Please login first", Toast.LENGTH_SHORT).show()
                LoginActivity.start(ctx)
            } else if (Sharedpref.isUserLoggedIn(ctx) && Sharedpref.isUserSubscribed(ctx)) {
                onSampleDownloadButtonClicked()

            } else if (Sharedpref.isUserLoggedIn(ctx) && !Sharedpref.isUserSubscribed(ctx)) {
                Toast.makeText(ctx, "Please subscribe first", Toast.LENGTH_SHORT).show()
                startActivity(
                    Intent(
                        ctx,
                        SubscriptionPlansActivity::class.java
                    )
                )
            } else {
                Toast.makeText(ctx, "Please login first", Toast.LENGTH_SHORT).show()
                LoginActivity.start(ctx)
            }
        }
        // onSampleDownloadButtonClicked dereferences downloadTracker with !!, so it must be
        // assigned before any download click can run.
        downloadTracker = getDownloadTracker(this)
    }

    /**
     * binding is lateinit and read by nearly every method here, so inflation has to happen before
     * initializeBehavior touches any view.
     */
    override fun initializeBinding() {
        binding = ActivityMovieDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun defineLayoutResource(): Int {
        return R.layout.activity_movie_details
    }

    override fun initializeMusicPlayer() {

    }

    /**
     * A new intent delivered to this running activity only goes through processDeepLinkData. The
     * id and the shown details stay as they were.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        processDeepLinkData(intent)
    }
    companion object {
        /**
         * Extra name whose non-empty presence on a deep link sends initializeBehavior down the
         * validateSSOData path.
         */
        private const val KEY_DATA = "data"
        private const val PRIVATE_KEY = "MTVpVMEDSzm6HiI5OCz6FZNaCGNFPcIqDYCDBSA9VxX="

        /**
         * Puts the four extras that initializeBehavior reads on its non-deep-link path. Empty
         * strings are not added to the request map by callToVideoDetails.
         */
        fun start(
            context: Context,
            id: Int,
            slug: String = "",
            categorySlug: String = "",
            language: String = ""
        ) {
            val starter = Intent(context, MovieDetailsActivity::class.java)
                .putExtra("id", id)
                .putExtra("category_slug", categorySlug)
                .putExtra("slug", slug)
                .putExtra("language_code",language)
            context.startActivity(starter)
        }
    }

    /**
     * A user who is logged in but whose isUserLoggedInPlaytop flag is unset is asked whether to
     * log out. Answering No keeps the session and loads the details. Answering Yes stores the
     * intent and logs out. Every other user goes straight to processDeepLinkData.
     */
    private fun validateSSOData(intent: Intent?) {
        if (Sharedpref.isUserLoggedIn(this@MovieDetailsActivity) && !Sharedpref.isUserLoggedInPlaytop(this@MovieDetailsActivity)) {

            // The dialog is not cancelable, so one of the two buttons must be pressed to continue.
            AlertDialog.Builder(this@MovieDetailsActivity, R.style.Theme_AppCompat_Light)
                .setCancelable(false)
                .setMessage(getString(R.string.alert_sso_login))
                .setNegativeButton(getString(R.string.label_no)) { dialog, _ ->
                    dialog.dismiss()
                    callToVideoDetails()

                }.setPositiveButton(getString(R.string.label_yes)) { dialog, _ ->
                    dialog.dismiss()
                    if (intent != null) dataIntent = intent
                    callToLogOut()
                }
                .show()

        } else {
            processDeepLinkData(intent)
        }
    }

    /**
     * Acts only on ACTION_VIEW intents that carry a URI, compared without regard to case. It logs
     * the URI and reads the data extra into a local value.
     */
    private fun processDeepLinkData(intent: Intent?) {
        if (intent != null && intent.data != null && Intent.ACTION_VIEW.equals(
                intent.action,
                ignoreCase = true
            )
        ) {
            Log.d("TAG", "deep link : ${intent.data.toString()}")
            val data = intent.getStringExtra(KEY_DATA)
        }
    }

    fun onBackClick(v: View) {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Plays the trailer. A rating of "A" first shows a non-cancelable confirmation dialog, and
     * only its confirm button starts playback. A null rating is passed to the player as an empty
     * string.
     */
    private fun onTrailerClick() {
        if (parentalRating == "A") {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_popup)
            val yesBtn = dialog.findViewById(R.id.dialog_btnConfirm) as Button
            val noBtn = dialog.findViewById(R.id.dialog_btnCancel) as Button
            noBtn.setOnClickListener { dialog.dismiss() }
            yesBtn.setOnClickListener {
                VideoPlayerSimpleExoActivity.startForTrailer(this, videoResponse.data.trailer ,videoResponse.data.title, videoResponse.data.parentalRating, true,
                    id.toString(),categorySlug,slug,language,"2")
                dialog.dismiss()
            }

            dialog.show()

        } else {
            // This branch checks videoResponse rather than the parentalRating field, so a missing
            // rating in the response becomes "".
            if (videoResponse.data.parentalRating == null) {
                VideoPlayerSimpleExoActivity.startForTrailer(this, videoResponse.data.trailer ,videoResponse.data.title, "", true,
                    id.toString(),categorySlug,
                    slug,
                    language,"2")
            } else {
                VideoPlayerSimpleExoActivity.startForTrailer(this, videoResponse.data.trailer ,videoResponse.data.title, videoResponse.data.parentalRating, true,
                    id.toString(),categorySlug,
                    slug,
                    language,"2")
            }
        }
    }

    /**
     * Logged-out users are sent to login. Logged-in users go through the server play check before
     * any player opens.
     */
    private fun onPlayClick() {
        if (!Sharedpref.isUserLoggedIn(this)) {
            Toast.makeText(this, "Please login first", Toast.LENGTH_SHORT).show()
            LoginActivity.start(this)
        } else {
            callToCheckSubscriptionStatus()
        }
    }

    /**
     * Needs a stored device token and a network connection, and shows a toast if either is
     * missing. A successful response with success set opens the player. success false is treated
     * as no subscription and opens the plans screen.
     */
    private fun callToCheckSubscriptionStatus() {
        val deviceToken = Sharedpref.getDeviceLocalToken(this)
        if (!deviceToken.isNullOrEmpty()) {
            if (this.isNetworkConnected()) {
                val playVideoApi = PlayVideoApi(
                    this,
                    object : PlayVideoApi.PlayVideoApiListener {
                        override fun onPlayVideoCallSuccess(data: PlayVideoResponseModel) {
                            if (data.success) {
                                hideProgressLoader()
                                callToVideoPlayerActivity()
                            } else {
                                hideProgressLoader()
                                goToSubscriptionPage()
                            }
                        }

                        override fun onPlayVideoCallFailure(msg: String) {
                            hideProgressLoader()
                            showToast(this@MovieDetailsActivity, msg)

                        }

                    }
                )
                // The loader is hidden both after the call returns and in each listener branch, so
                // it is cleared whichever way the request ends.
                CoroutineScope(Dispatchers.Main).launch {

                    showLoader()


                    // Uses the id from the loaded response, not the id field. Both tokens are
                    // dereferenced with !!, so a logged-in user must have them stored.
                    playVideoApi.getPlayVideoLoggedIn(
                        videoResponse.data.id.toString(),
                        Sharedpref.getUserToken(this@MovieDetailsActivity)!!,
                        Sharedpref.getDeviceLocalToken(this@MovieDetailsActivity)!!
                    )
                    hideProgressLoader()
                }
            } else {
                showToast(this@MovieDetailsActivity, getString(R.string.msg_no_internet))

            }
        } else {
            showToast(this@MovieDetailsActivity, getString(R.string.msg_something_went_wrong))
        }


    }

    private fun goToSubscriptionPage() {
        Toast.makeText(this, "Please subscribe first", Toast.LENGTH_SHORT).show()
        startActivity(Intent(this, SubscriptionPlansActivity::class.java))
    }

    /**
     * Opens the full video. Like the trailer, a rating of "A" requires confirmation through the
     * same popup layout. Otherwise the response's rating, or "" when it is null, is passed along
     * with a false flag where the trailer passes true.
     */
    private fun callToVideoPlayerActivity() {
        if (parentalRating == "A") {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_popup)
            val yesBtn = dialog.findViewById(R.id.dialog_btnConfirm) as Button
            val noBtn = dialog.findViewById(R.id.dialog_btnCancel) as Button
            noBtn.setOnClickListener { dialog.dismiss() }
            yesBtn.setOnClickListener {
                VideoPlayerSimpleExoActivity.start(
                    this,
                    videoResponse.data.id.toString().trim(), videoResponse.data.parentalRating, false,id.toString(),categorySlug, slug,
                    language,"2"
                )
                dialog.dismiss()
            }
            dialog.show()
        } else {
            if (videoResponse.data.parentalRating == null) {
                VideoPlayerSimpleExoActivity.start(
                    this,
                    videoResponse.data.id.toString().trim(), "", false, id.toString(),categorySlug,
                    slug,
                    language,"2"
                )
            } else {
                VideoPlayerSimpleExoActivity.start(
                    this,
                    videoResponse.data.id.toString().trim(),
                    videoResponse.data.parentalRating, false,id.toString(),categorySlug,
                    slug,
                    language,"2"
                )
            }
        }
    }
    /**
     * Sends the silent login request when online. The result arrives in onSilentLoginSuccess or
     * onSilentLoginFailure.
     */
    private fun callToSilentApi(silentLoginRequestBody: SilentLoginRequest) {

        if (isNetworkConnected()) {
            val silentLoginApi = SilentLoginApi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                silentLoginApi.getSilentLogin(silentLoginRequestBody)

            }
        } else {
            showToast(this@MovieDetailsActivity, getString(R.string.msg_no_internet))

        }
    }
    /**
     * Builds the request map from the current fields. With id 42 and categorySlug "drama" the map
     * is {id=42, category_slug=drama}. With id 0 and slug "abc" it is {slug=abc}. A token is added
     * only for logged-in users.
     */
    private fun callToVideoDetails() {
        if (isNetworkConnected()) {
            val videoDetailsApi = VideoDetailsApi(this, this)
            val map = HashMap<String, String>()
            // With neither id nor slug there is nothing to request, so the user is sent to
            // MainActivity and no event is logged.
            if (id == 0 && slug.contentEquals("")) { MainActivity.start(this, true); return }
            if (id == 0) map["slug"] = slug else map["id"] = id.toString()
            if (categorySlug.isNotEmpty()) map["category_slug"] = categorySlug
            if (language.isNotEmpty()) map["language_code"] = language
            if (Sharedpref.isUserLoggedIn(this))
                map["token"] = Sharedpref.getUserToken(this)!!
            // The same SelectItemAndroid event is logged through Firebase and through
            // ExtensionUtils on every call, including reloads after favourite changes and
            // related-video clicks.
            firebaseAnalytics.logEvent("SelectItemAndroid") {
                param("movie_id", id.toString())
                param("movie_name", slug)
            }
            ExtensionUtils.logEvent(this, "SelectItemAndroid", bundleOf("movie_id" to id.toString(), "movie_name" to slug))
            CoroutineScope(Dispatchers.Main).launch {

                videoDetailsApi.getDetails(map)
            }
        } else {
            showToast(this@MovieDetailsActivity, getString(R.string.msg_no_internet))

        }
    }
    /**
     * Fills every detail view from one response and is called again for each reload, so each
     * branch sets visibility both ways where it can.
     */
    private fun setData(resp: VideoDetailsResponse) {

        // The poster box is 1.5 times the screen width tall. A screen 1080 px wide gives 1620 px.
        binding.activityMovieDetailsRlPoster.layoutParams.height =
            (getScreenWidth(this) * 1.50).toInt()

        loadNetworkUrl(binding.activityMovieDetailsIvPoster, resp.data.verticalImage,false)


        // The icon and isfavourite are set together, so the next favourite click sends the request
        // that matches the icon.
        if (resp.data.is_favourite) {
            binding.widgetDetails.activityMovieDetailsIvFavourites.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.selectedwatch
                )
            )
            isfavourite = true
        } else {
            binding.widgetDetails.activityMovieDetailsIvFavourites.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.favouritesunselected
                )
            )
            isfavourite = false
        }
        binding.widgetDetails.widgetVideoDetailsTvTitle.text = resp.data.title

        videoTitle = resp.data.title
        videoThumnail = resp.data.verticalImage
        videoPlayURL = resp.data.trailer

        // A non-empty rating shows the badge and is kept for the playback dialogs. "A" gets the
        // adult background and an "Adult content" prefix on the genre line. Any other rating gets
        // the age background and only the genre name.
        if (resp.data.parentalRating != null && !TextUtils.isEmpty(resp.data.parentalRating)
        ) {
            binding.widgetDetails.widgetVideoDetailsLlParentalRating.visibility = View.VISIBLE

            parentalRating = resp.data.parentalRating!!

            if (resp.data.parentalRating == "A") {
                binding.widgetDetails.widgetVideoDetailsLlParentalRating.background =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.adult_drawable
                    )
                binding.widgetDetails.widgetVideoDetailsTvParentRating.text =
                    resp.data.parentalRating
                // When the rating is set, the first genre is shown if there is one, and an
                // empty name is used otherwise.
                binding.widgetDetails.widgetVideoDetailsTvGenreOption.text =
                    "Adult content | Lang | " + (resp.data.genres?.firstOrNull()?.name ?: "")
                binding.widgetDetails.widgetVideoDetailsTvParentRating.text =
                    resp.data.parentalRating


            } else if (resp.data.parentalRating == null) {
                parentalRating = ""
                binding.widgetDetails.widgetVideoDetailsLlParentalRating.visibility = View.GONE
                binding.widgetDetails.widgetVideoDetailsTvParentRating.visibility = View.GONE

            } else {
                binding.widgetDetails.widgetVideoDetailsLlParentalRating.background =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.age_drawable
                    )

                binding.widgetDetails.widgetVideoDetailsTvGenreOption.text =
                    resp.data.genres?.firstOrNull()?.name ?: ""
                binding.widgetDetails.widgetVideoDetailsTvParentRating.text =
                    resp.data.parentalRating

            }


        } else {
            binding.widgetDetails.widgetVideoDetailsLlParentalRating.visibility = View.GONE
        }
        binding.widgetDetails.widgetVideoDetailsTvDetails.text = resp.data.description
        binding.widgetDetails.widgetVideoDetailsTvYearProduct.text = resp.data.yearOfProduction

        // Only an exactly empty trailer_image hides the trailer row and label. Any other value is
        // loaded as the trailer image.
        if( resp.data.trailer_image==""){
            binding.widgetDetails.llTrailer.visibility=View.GONE
            binding.widgetDetails.trailerTxt.visibility=View.GONE
        }else{
            binding.widgetDetails.llTrailer .visibility=View.VISIBLE
            binding.widgetDetails.trailerTxt .visibility=View.VISIBLE
            loadNetworkUrl(binding.widgetDetails.widgetVideoDetailsTvTrailer, resp.data.trailer_image,false)
        }



        // dataList is replaced only by a non-empty genre list. An empty list leaves dataList as it
        // was before the adapter is built, and the first genre's name also goes into the single
        // genre text.
        if (resp.data.genres != null) {
            if (resp.data.genres!!.size > 0) {
                binding.widgetDetails.widgetVideoDetailsTvGenre.text = resp.data.genres!![0].name
                dataList = resp.data.genres!!

            }
            val genreadapter = GenreAdapter(this,dataList)
            binding.widgetDetails.recGenreList.layoutManager  = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
            binding.widgetDetails.recGenreList.adapter = genreadapter
        }
        binding.widgetDetails.widgetVideoDetailsTvStarring.text = resp.data.getArtistNames()

        if( resp.data.director==""){
            binding.widgetDetails.directorLay.visibility=View.GONE

        }else{
            binding.widgetDetails.directorLay .visibility=View.VISIBLE
            binding.widgetDetails.widgetVideoDetailsTvDirector.text = resp.data.director

        }
        if( resp.data.primaryLanguage!=null){
            binding.widgetDetails.widgetVideoDetailsTvLanguage .text = resp.data.primaryLanguage


        }

        // Hides the badge again for a null or empty rating, matching the outer else branch above.
        if (TextUtils.isEmpty(resp.data.parentalRating)) {

            binding.widgetDetails.widgetVideoDetailsLlParentalRating.visibility = View.GONE
        }



        // Related videos are shown only when the list is non-empty. A null list leaves the
        // section's visibility unchanged.
        if (resp.data.related!= null) {

            if(resp.data.related!!.size>0)
            {
                binding.widget.widgetSimilarLlMain.visibility=View.VISIBLE
                binding.widget.widgetSimilarRvList.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                binding.widget.widgetSimilarRvList.adapter =
                    SimilarVideoAdapter(this, resp.data.related!!,
                        object : SimilarVideoAdapter.SimilarVideoListener {
                            // Reloads this same screen with the related id. Because id is now
                            // non-zero, it is sent instead of slug, while categorySlug and
                            // language keep their values from the first launch.
                            override fun onVideoClick(data: RelatedItem) {
                                id = data.id
                                callToVideoDetails()
                            }

                        }
                    )
            }
            else{
                binding.widget.widgetSimilarLlMain.visibility=View.GONE

            }
        }

        // show the details once they are loaded
        if (binding.activityMovieDetailsNsvScroll.visibility == View.GONE) {
            binding.activityMovieDetailsNsvScroll.visibility = View.VISIBLE
        }


        // Only later loads scroll to the top, so a related-video click lands at the top of the new
        // details.
        if (!isFirst)
            binding.activityMovieDetailsNsvScroll.fullScroll(View.FOCUS_UP);
        isFirst = false
        // Rebuilt on every load, so a download always targets the trailer URL of the video on
        // screen.
        buildMediaItem(videoTitle,videoPlayURL)
    }
    /**
     * A response with success false shows its error when present and goes back to MainActivity.
     * Only successful responses replace videoResponse.
     */
    override fun onVideoDetailsSuccess(data: VideoDetailsResponse) {
        if (data.success) {
            videoResponse = data
            if(videoResponse.data.brightcoveVideo!=null)
            {
                brightCoveID = videoResponse.data.brightcoveVideo.toString()
            }
            setData(data)
        } else {
            if (data.error != null)
                showToast(this@MovieDetailsActivity, data.error)

            MainActivity.start(this, true)

        }
    }

    /**
     * A failed request only shows the message. The previous details, if any, stay on screen.
     */
    override fun onVideoDetailsFailure(msg: String) {
        showToast(this@MovieDetailsActivity, msg)

    }

    /**
     * videoResponse is read before the switch, so a click handled here needs a completed details
     * load. The download footer is registered here too but has no branch, so clicks on it do
     * nothing.
     */
    override fun onClick(p0: View?) {
        val response = videoResponse

        when (p0!!.id) {

            R.id.activity_movie_details_rlPoster -> {
                onPlayClick()
            }
            R.id.widget_video_details_tvTrailer -> {
                onTrailerClick()
            }
            R.id.widget_video_details_ivShare -> {

                response.data.shareUrl
                shareContent(videoResponse.data.shareUrl, this)
            }
            // Adding sends video_id and language_code. Deleting sends video_id with delete_flag
            // "1". Both use the id field rather than the response's id and include a token only
            // for logged-in users.
            R.id.activity_movie_details_ivFavourites ->{
                if (!isfavourite!!) {
                    if (isNetworkConnected()) {
                        val addFavouritesApi = AddtoFavouritesApi(this, this)
                        val map = HashMap<String, String>()
                        map["video_id"] = id!!.toString()
                        map["language_code"] = language
                        if (Sharedpref.isUserLoggedIn(this))
                            map["token"] = Sharedpref.getUserToken(this)!!
                        CoroutineScope(Dispatchers.Main).launch {

                            addFavouritesApi.getAddDetailsFavourites(map)
                        }
                    } else {
                        showToast(this, getString(R.string.msg_no_internet))

                    }
                } else {
                    if (isNetworkConnected()) {
                        val deleteFavouritesApi = DeleteFavouritesApi(this, this)
                        val map = HashMap<String, String>()
                        map["video_id"] = id!!.toString()
                        map["delete_flag"] = "1"
                        if (Sharedpref.isUserLoggedIn(this))
                            map["token"] = Sharedpref.getUserToken(this)!!
                        CoroutineScope(Dispatchers.Main).launch {

                            deleteFavouritesApi.deleteFavourites(map)
                        }
                    } else {
                        showToast(this, getString(R.string.msg_no_internet))

                    }

                }

            }

        }

    }

    /**
     * On success, email, phone and first name are stored only when non-empty. The user id, token,
     * login and subscription state are stored unconditionally. Setting the isUserLoggedInPlaytop
     * flag means validateSSOData will not prompt again, and the details are then loaded.
     */
    override fun onSilentLoginSuccess(data: VerificationSuccessModel) {
        if (data.success) {
                if (!TextUtils.isEmpty(
                        data.details.email
                    )
                ) setUserEmail(
                    data.details.email,
                    this
                )
                if (!TextUtils.isEmpty(
                        data.details.phone
                    )
                ) setUserPhone(
                    data.details.phone,
                    this
                )
                if (!TextUtils.isEmpty(
                        data.details.first_name
                    )
                ) setFirstName(
                    data.details.first_name,
                    this
                )

                Sharedpref.setUserID(data.details.id.toString().trim(), this)
                Sharedpref.setUserToken(data.user.toString().trim(), this)
                Sharedpref.setUserLoggedIn(true, this)
                Sharedpref.setUserSubscribed(data.details.is_subscribed, this)
                Sharedpref.setUserLoggedInPlaytop(true,this)
            callToVideoDetails()

        } else {

            // A silent login that reports no success leaves the details unloaded and returns to
            // MainActivity.
            MainActivity.start(this, true)

        }
    }

    /**
     * Shows the server message, or a generic failure text when it is empty, then returns to
     * MainActivity.
     */
    override fun onSilentLoginFailure(msg: String) {

        if (!TextUtils.isEmpty(msg))
            showToast(this@MovieDetailsActivity, msg)
        else
            showToast(this@MovieDetailsActivity, getString(R.string.msg_failure))

        MainActivity.start(this, true)
    }

    /**
     * When online, it requests logout. The result arrives in onLogoutSuccess or onLogoutFailure.
     */
    private fun callToLogOut() {
        if (isNetworkConnected()) {
            val logoutapi = Logoutapi(this, this)
            CoroutineScope(Dispatchers.Main).launch {

                logoutapi.userLogout()
            }
        } else {
            showToast(this@MovieDetailsActivity, getString(R.string.msg_no_internet))

        }
    }

    /**
     * All stored preferences, including the login flags and tokens, are cleared before the saved
     * intent goes through processDeepLinkData.
     */
    override fun onLogoutSuccess(data: LogoutResponseModel) {

        Sharedpref.clearPreferences(this@MovieDetailsActivity)
        processDeepLinkData(dataIntent)
    }

    override fun onLogoutFailure(msg: String) {
        showToast(this@MovieDetailsActivity, getString(R.string.label_wrong))

    }


    /*
download video here
 */

    private fun buildMediaItem(title: String, videoURL: String) {
        // The MIME type is inferred from the URI. For example, a path ending in .m3u8 gives the
        // HLS type and .mpd gives DASH. A URI that is neither DASH, HLS nor SmoothStreaming gives
        // null, which leaves the type unset.
        val uri: Uri = Uri.parse(videoURL)
        val mediaItem: MediaItem.Builder = MediaItem.Builder()
            .setUri(uri)

        val mimeType: String? = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri, null))
        val builder =  MediaMetadata.Builder()
        val mediaMetadata = builder.setTitle(title).build()
        mediaItem.setUri(uri).setMediaMetadata(mediaMetadata).setMimeType(mimeType)
        // The download listener compares finished downloads against this item's URI, so it must
        // reflect the video currently shown.
        globalMediaItem = mediaItem.build()
    }


    private var downloadTracker: DownloadTracker? = null
    /**
     * Created and registered on the first download click only, and unregistered in onDestroy.
     */
    private var downloadStateListener: DownloadStateListener? = null
    private var globalMediaItem: MediaItem? = null
        get() {
            return field
        }

    /**
     * Download Manager logic
     */
    inner class DownloadStateListener(context: Context) : DownloadManager.Listener {
        /**
         * Application context used when saving the downloaded-video record.
         */
        private val context: Context

        init {
            this.context = context.applicationContext
        }

        /**
         * A completed download counts for this screen only when its request URI equals the current
         * media item's URI. In that case it is recorded as offline with the current title and
         * thumbnail, and the footer is hidden. Any download in progress shows the footer.
         */
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: java.lang.Exception?
        ) {

            Log.v("Movie",download.bytesDownloaded.toString())
            if (download.state === Download.STATE_COMPLETED &&
                download.request.uri == globalMediaItem?.playbackProperties?.uri) {

                // The record uses videoTitle and videoThumnail as they are now, so it describes
                // the video currently loaded.
                setDownloadedList(
                    context,
                    OfflineVideoModel(globalMediaItem!!.playbackProperties!!.uri.toString(),true,videoTitle,videoThumnail)
                )

                buildMediaItem(videoTitle,videoPlayURL)
                hideFooter()

            } else if (download.state === Download.STATE_DOWNLOADING) {
                showFooter()
                Log.d("Movie","Downloaded"+downloadManager.currentDownloads.get(0).bytesDownloaded)
                Log.d( "Movie", "Download per"+ DemoDownloadService.downloadPercentage )
            }
        }
    }
    // Sample download UI.
    private fun onSampleDownloadButtonClicked() {
        // The listener is added to the download manager once per activity. toggleDownload then
        // receives the current media item and a renderers factory built with its boolean argument
        // false.
        val ctx = this
        if (downloadStateListener == null) {
            downloadStateListener = DownloadStateListener(ctx)
            getDownloadManager(ctx).addListener(downloadStateListener!!)
        }
        val renderersFactory = buildRenderersFactory( ctx, false )
        downloadTracker!!.toggleDownload(supportFragmentManager, globalMediaItem,  renderersFactory)
        // Pause and resume swap which of the two footer buttons is visible, so exactly one of them
        // shows at a time. These handlers are set again on every download click.
        binding.activityVideoDetailsDownloadFooter.layoutDownloadFooterIbPause.setOnClickListener {
            downloadTracker!!.pauseDownload()
            binding.activityVideoDetailsDownloadFooter.layoutDownloadFooterIbResume.visibility = View.VISIBLE
            binding.activityVideoDetailsDownloadFooter.layoutDownloadFooterIbPause.visibility = View.GONE
        }

        binding.activityVideoDetailsDownloadFooter.layoutDownloadFooterIbResume.setOnClickListener {
            downloadTracker!!.resumeDownload()
            binding.activityVideoDetailsDownloadFooter.layoutDownloadFooterIbResume.visibility =
                View.GONE
            binding.activityVideoDetailsDownloadFooter.layoutDownloadFooterIbPause.visibility = View.VISIBLE


        }
    }
    private fun showFooter() {
        binding.activityVideoDetailsDownloadFooter.root.visibility = View.VISIBLE
    }

    private fun hideFooter() {
        binding.activityVideoDetailsDownloadFooter.root.visibility = View.GONE
    }

    /**
     * Removes the listener so the download manager stops calling into this inner class after the
     * activity is gone.
     */
    override fun onDestroy() {
        downloadStateListener?.let { getDownloadManager(this).removeListener(it) }
        downloadStateListener = null
        super.onDestroy()
    }
    // Player UI.
    private fun stopPlayerUi() {
    }

    /**
     * Opens PlayerActivity with a one-item list packed by addToIntent and with
     * prefer_extension_decoders set to false.
     */
    private fun openPlayItem(mediaItem: MediaItem) {
        val intent = Intent(this@MovieDetailsActivity, PlayerActivity::class.java)

        intent.putExtra("prefer_extension_decoders", false)
        val newList: MutableList<MediaItem> = java.util.ArrayList()

        newList.add(mediaItem)
        addToIntent(newList, intent)
        startActivity(intent)
    }

    /**
     * On success it reloads the details, and setData then updates the icon and isfavourite.
     * Otherwise it shows a generic error to logged-in users and a login prompt to everyone else.
     */
    override fun onAddFavouritesSuccess(data: FavouritesAddModel) {
        if (data.success==true) {
            Toast.makeText(this@MovieDetailsActivity, "Added to favourites", Toast.LENGTH_SHORT)
                .show()
            callToVideoDetails()
        } else {
            if (Sharedpref.isUserLoggedIn(this@MovieDetailsActivity))
                Toast.makeText(this@MovieDetailsActivity, "Something went wrong", Toast.LENGTH_SHORT)
                    .show()
            else showToast(this, getString(R.string.msg_login_first))
        }
    }

    override fun onAddFavouritesFailure(msg: String?) {

    }

    /**
     * Only a success flag of true triggers a toast and a reload. Any other result changes nothing
     * on screen.
     */
    override fun onDeleteFavouritesSuccess(data: DeleteFavouritesModel) {
        if (data.success == true) {
            Toast.makeText(this@MovieDetailsActivity, "Removed from favourites", Toast.LENGTH_SHORT)
                .show()
            callToVideoDetails()
        }
    }

    override fun onDeleteFavouritesFailure(msg: String) {

    }
}
