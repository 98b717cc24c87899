/*
 * Binds a list of upcoming items into RecyclerView rows. Each row shows a rounded network image,
 * the item's title and its description, and has a trailer button that opens
 * VideoPlayerSimpleExoActivity. The image is sized from the screen width minus a margin, at a
 * width-to-height ratio of 1.4. The adapter keeps the caller's list and reads it by position, so
 * the item count and every bind use that same list.
 */
package com.pelviza.digimovieplex.ui.main.upcoming

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.UpcomingItemsLayoutBinding
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.model.upcoming.UpcomingDataModel
import drawable.UiUtils
import kotlin.math.roundToInt

/**
 * The list is not copied, so any change the caller makes to it is only shown after the caller
 * notifies the adapter.
 */
class UpcomingVideosAdapter(private val context: Context, private val modelList: ArrayList<UpcomingDataModel>) : RecyclerView.Adapter<UpcomingVideosAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: UpcomingItemsLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = UpcomingItemsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // getDimensionPixelOffset truncates the dimension to whole pixels, so on a 1080 px wide
        // screen where _30sdp is 90 px, the image width is 990.
        val screenWidth = UiUtils.getScreenWidth(context) - context.resources.getDimensionPixelOffset(R.dimen._30sdp)
        // With a width of 990, this gives 990 / 1.4 = 707.14, which rounds to 707 px.
        val screenHeight = (screenWidth / 1.4).roundToInt()

        CommonUtils.loadNetworkUrlRounded(
            holder.binding.img,
            modelList[position].image,
            screenWidth,
            screenHeight,
            context.resources.getDimensionPixelSize(R.dimen._10sdp),
            true
        )

        holder.binding.name.text = modelList[position].title
        holder.binding.descriptionTxt.text = modelList[position].description

        holder.binding.rlWatchTrailer.setOnClickListener {
            // When there is no parental rating, an empty string is passed in its place. Apart from
            // that, both branches pass the same trailer, title, flag and trailing arguments.
            if (modelList[position].parental_rating == null){
                VideoPlayerSimpleExoActivity.startForTrailer(context,
                    modelList[position].trailer.toString(),
                    modelList[position].title.toString(),
                    "",
                    true,
                    "","","","","1")
            }else{
                VideoPlayerSimpleExoActivity.startForTrailer(context,
                    modelList[position].trailer.toString(),
                    modelList[position].title.toString(),
                    modelList[position].parental_rating.toString(),
                    true,
                    "","","","","1")
            }

        }
    }

    override fun getItemCount(): Int {
        return modelList.size
    }
}
