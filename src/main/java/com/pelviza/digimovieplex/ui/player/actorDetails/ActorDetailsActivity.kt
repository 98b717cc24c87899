/*
 * Shows one actor's name, banner image and a four-column grid of video posters. After
 * initializeBinding inflates the view, initializeBehavior sets up the grid and requests the actor
 * whose id arrives in the "id" intent extra. ActorDetailsApi runs the request on a main-thread
 * coroutine and reports back through the listener callbacks: success fills the name, the image and
 * the adapter, and failure shows its message as a toast.
 */
package com.pelviza.digimovieplex.ui.player.actorDetails

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityActorDetailsBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.api.get.ActorDetailsApi
import com.pelviza.digimovieplex.web.model.actorDetails.ActorDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActorDetailsActivity : BaseActivity(), ActorDetailsApi.ActorDetailsApiListener {

    /**
     * Assigned in initializeBinding, so any method that reads it before then throws for an
     * uninitialized lateinit property.
     */
    private lateinit var binding: ActivityActorDetailsBinding
    private val actorDetailsAdapter = ActorDetailsAdapter(this)

    companion object {
        private const val TAG = "ActorDetailsActivity"
    }

    /**
     * Needs binding to be set first, because the grid setup reads it. A missing "id" extra falls
     * back to 1523.
     */
    override fun initializeBehavior() {
        initializeRecyclerView()
        callActorDetails(intent.getIntExtra("id", 1523))
    }

    override fun initializeBinding() {
        binding = ActivityActorDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initializeMusicPlayer() {
    }


    private fun initializeRecyclerView() {
        // Four spans per row, so ten videos are laid out as rows of 4, 4 and 2.
        binding.activityActorRvVideoDetails.layoutManager = GridLayoutManager(this, 4)
        binding.activityActorRvVideoDetails.adapter = actorDetailsAdapter
    }

    fun callActorDetails(actorId: Int) {
        // When offline, no request is made and only a toast appears, so the name, image and grid
        // stay empty.
        if (isNetworkConnected()) {
            // The activity is passed in as the listener because it implements
            // ActorDetailsApiListener, so the results come back to the two callbacks below.
            val api = ActorDetailsApi(this@ActorDetailsActivity, this@ActorDetailsActivity)
            CoroutineScope(Dispatchers.Main).launch {
                api.getActorDetails(actorId)
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    override fun onActorDetailsApiSuccess(data: ActorDetailsResponse) {
        binding.activityActorTvName.text = data.actorDetailsModel.actorName
        val actorHorizontalImage = data.actorDetailsModel.actorHorizontalImage
        loadImage(actorHorizontalImage, binding.activityActorIvActorImage)

        actorDetailsAdapter.updateData(data.actorDetailsModel.actorVideoList)
    }

    override fun onActorDetailsApiFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }

    /**
     * The image is cropped to fill the view and its corners are then rounded by 10 pixels. In the
     * other order, the crop would trim away the rounded edges. Using the application context means
     * the load is not tied to this activity's lifecycle.
     */
    private fun loadImage(url: String, view: ImageView) {
        Glide.with(applicationContext)
            .load(url)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(10)
                )
            )
            .into(view)
    }

    override fun defineLayoutResource(): Int {
        return R.layout.activity_actor_details
    }
}
