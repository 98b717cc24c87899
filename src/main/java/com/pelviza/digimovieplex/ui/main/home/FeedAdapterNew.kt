/*
 * Shows top banners as Glide-loaded images with rounded corners. Taps on a banner image are
 * reported to a FeedBannerListener with the matching TopBanner.
 */
package com.pelviza.digimovieplex.ui.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemBannersBinding
import com.pelviza.digimovieplex.web.model.main.sports.TopBanner

class FeedAdapterNew(
    private val mContext: Context,
    private val mList: ArrayList<TopBanner>,
    private val mListener: FeedBannerListener
): RecyclerView.Adapter<FeedAdapterNew.MyViewHolder>() {

    interface FeedBannerListener{
        fun onBannerClick(data: TopBanner)
    }

    inner class MyViewHolder(val binding: ItemBannersBinding):RecyclerView.ViewHolder(binding.root){
        init {
            // Only the image view is clickable, not the whole row. The banner is taken from mList
            // at the holder's current adapterPosition.
            binding.itemBannersIvImage.setOnClickListener {
                mListener.onBannerClick(mList[adapterPosition])
            }
        }

        /**
         * Reads the image from mList[position] rather than from data. onBindViewHolder passes the
         * item at that same position, so both refer to the same banner.
         */
        fun setData(data: TopBanner, position: Int, holder: MyViewHolder) {

            // Corners are rounded by the _5sdp dimension in pixels, and the generic placeholder
            // shows until loading finishes.
            Glide.with(mContext.applicationContext).load(mList[position].image)
                .transform(RoundedCorners(mContext.resources.getDimensionPixelSize(R.dimen._5sdp)))
                .apply(RequestOptions.placeholderOf(R.drawable.placeholder))
                .into(binding.itemBannersIvImage)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemBannersBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Passes the item, its position and the holder itself; setData draws only from the
        // position.
        holder.setData(mList[position], position, holder)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
