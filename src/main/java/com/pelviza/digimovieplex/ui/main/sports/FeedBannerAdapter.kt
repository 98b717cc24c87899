/*
 * Shows a list of TopBanner items, one rounded network image per row, and reports taps back
 * through FeedBannerListener. The adapter reads straight from the list it was given, so item count
 * and click lookups follow whatever that list holds. Each row's image is sized from the screen
 * width and fixed dimension resources before CommonUtils loads it.
 */
package com.pelviza.digimovieplex.ui.main.sports

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemBannersBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.model.main.sports.TopBanner
import drawable.UiUtils
import java.util.ArrayList

class FeedBannerAdapter(
    private val mContext: Context,
    private val mList: ArrayList<TopBanner>,
    private val mListener: FeedBannerListener
) : RecyclerView.Adapter<FeedBannerAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemBannersBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = mList[position]
        holder.setData(data, position, holder)
    }

    override fun getItemCount() = mList.size

    inner class MyViewHolder(val binding: ItemBannersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is attached once per holder because holders are reused. The banner is
         * looked up by adapterPosition at tap time, so the callback gets the item the holder is
         * bound to now, not the one it was created for.
         */
        init {
            binding.itemBannersIvImage.setOnClickListener {
                mListener.onBannerClick(mList[adapterPosition])
            }
        }

        fun setData(data: TopBanner, position: Int, holder: MyViewHolder) {
            // The width is the full screen width minus the _20sdp margin. For example, a 1080 px
            // screen with _20sdp at 60 px gives 1020 px. The height is a fixed _380sdp and does
            // not follow the screen width. getDimensionPixelOffset truncates, while
            // getDimensionPixelSize rounds.
            val imageWidth = UiUtils.getScreenWidth(mContext) - mContext.resources.getDimensionPixelSize(R.dimen._20sdp)
            val imageHeight = mContext.resources.getDimensionPixelOffset(R.dimen._380sdp)

            // The view, the image URL, the computed target size and a _10sdp corner radius are
            // handed to CommonUtils, which performs the load.
            CommonUtils.loadNetworkUrlRounded(
                binding.itemBannersIvImage,
                data.image,
                imageWidth,
                imageHeight,
                mContext.resources.getDimensionPixelSize(R.dimen._10sdp)
            )
        }

    }

    private fun setImage(iv: ImageView, url: String) {
        Log.e("ImageUrl", "$url")
        Glide.with(mContext.applicationContext)
            .load(url)
            .transform(RoundedCorners(mContext.resources.getDimensionPixelSize(R.dimen._5sdp)))
            .apply(RequestOptions.placeholderOf(R.drawable.placeholder))
            .into(iv)
    }

    /**
     * Implemented by the host so it can react when a banner image is tapped.
     */
    interface FeedBannerListener {

        fun onBannerClick(data: TopBanner)

    }

}
