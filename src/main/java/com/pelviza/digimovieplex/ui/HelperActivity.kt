/*
 * Passes trailer playback arguments on to VideoPlayerSimpleExoActivity, guarded by the test
 * preference. startForTrailer packs the arguments into intent extras under fixed keys.
 * initializeBehavior reads them back and starts the player only while Sharedpref.getTestPref is
 * false; otherwise it leaves at once. isAlreadyChecked records that the player was started, so
 * onResume closes this activity once the preference has turned true.
 */
package com.pelviza.digimovieplex.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityHelperBinding
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.utils.Constants
import com.pelviza.digimovieplex.utils.Sharedpref

class HelperActivity : BaseActivity() {


    companion object {
        private const val TAG = "HelperActivity"

        //region Function: startForTrailer For Trailer
        fun startForTrailer(
            context: Context,
            brightCoveID: String,
            title: String,
            parentalRating: String,
            isTrailer: Boolean,
            videoid: String,
            categorySlug: String,
            slug: String,
            language: String,
            type: String,
        ) {
            // These extra keys must match those read in initializeBehavior. A renamed key on
            // either side makes the !! reads there throw.
            val i = Intent(context, HelperActivity::class.java)
            i.putExtra("id", brightCoveID)
            i.putExtra("title", title)
            i.putExtra("parental", parentalRating)
            i.putExtra("bool", isTrailer)
            i.putExtra("videoid", videoid)
            i.putExtra("category_slug", categorySlug)
            i.putExtra("slug", slug)
            i.putExtra("language_code", language)
            i.putExtra("type", type)
            context.startActivity(i)
            // The title is also kept in the shared Constants.INTENT_GetTitle field, replacing any
            // earlier value.
            Constants.INTENT_GetTitle = title
        }

        //endregion
    }

    private lateinit var binding: ActivityHelperBinding
    private var isAlreadyChecked = false

    override fun initializeBehavior() {
        if (!Sharedpref.getTestPref(this)) {

            // Each string extra is required, and a missing one throws NullPointerException here.
            // Only "bool" has a default, false.
            val id = intent.getStringExtra("id")!!
            val title = intent.getStringExtra("title")!!
            val parental = intent.getStringExtra("parental")!!
            val bool = intent.getBooleanExtra("bool", false)
            val videoId = intent.getStringExtra("videoid")!!
            val categorySlug = intent.getStringExtra("category_slug")!!
            val slug = intent.getStringExtra("slug")!!
            val language = intent.getStringExtra("language_code")!!
            val type = intent.getStringExtra("type")!!

            VideoPlayerSimpleExoActivity.startForTrailer(this,
                id, title, parental, bool, videoId, categorySlug, slug, language, type)
            // Set only when the player was started, so onResume closes this activity only after a
            // real launch.
            isAlreadyChecked = true
        } else {
            // The preference is already true, so nothing is launched and the activity closes.
            onBackPressed()
        }
    }

    override fun initializeBinding() {
        binding = ActivityHelperBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun defineLayoutResource(): Int {
        return R.layout.activity_helper
    }

    override fun initializeMusicPlayer() {
    }

    override fun onResume() {
        Log.d(TAG, "onResume: ")
        // Both conditions must hold. While the preference stays false, this activity stays open
        // under the player.
        if (isAlreadyChecked && Sharedpref.getTestPref(this)) {
            onBackPressed()
        }
        super.onResume()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: ")
        super.onDestroy()
    }


}
