/*
 * Shows category feed items in a RecyclerView, sizing each poster by the design-type codes in
 * feedDataItem and passing taps to a CategoryItemListener. onBindViewHolder hands the FeedItem at
 * a position to setData. setData walks every code, picks a width, a height and either the
 * horizontal or vertical image, loads the image rounded, and sizes the row container to match.
 * Because the loop covers all codes, the container ends up with the size computed for the last
 * code in feedDataItem. The click handler reads the list at the holder's current adapter position.
 */
package com.pelviza.digimovieplex.ui.main.sports

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemCategoryContentBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.model.main.sports.FeedItem

import drawable.UiUtils

import kotlin.math.roundToInt

class CategoryItemAdapter(
    private val mContext: Context,
    private var mList: ArrayList<FeedItem>,
    private val feedDataItem: ArrayList<String>,
    private val mListener: CategoryItemListener,
) : RecyclerView.Adapter<CategoryItemAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemCategoryContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                mListener.onCategoryItem(mList[adapterPosition])
            }
        }

        fun setData(data: FeedItem) {

            for (i in feedDataItem.indices) {
                Log.d("designtypes", feedDataItem.toString())
                val width: Int
                val height: Int

                // Code "0" uses the screen width minus _50sdp and a height of width / 1.6. For
                // example, a 1000 px screen and a 100 px offset give 900 x 563, since 562.5 rounds
                // up.
                if (feedDataItem[i] == "0") {
                    width = UiUtils.getScreenWidth(mContext) - (mContext.resources.getDimensionPixelOffset(
                        R.dimen._50sdp))

                    height = (width / 1.6).roundToInt()

                    CommonUtils.loadNetworkUrlRounded(
                        binding.itemCategoryContentIvPoster, data.horizontal_image, width, height,
                        mContext.resources.getDimensionPixelSize(R.dimen._10sdp), true
                    )
                } else if (feedDataItem[i] == "1") {

                    width = UiUtils.getScreenWidth(mContext) - (mContext.resources.getDimensionPixelOffset(
                        R.dimen._20sdp))

                    // Code "1" is wider, with only _20sdp taken off, and uses a 0.563 ratio. For
                    // example, 1000 px minus 40 gives 960 x 540, since 540.48 rounds down.
                    height = (width * 0.563).roundToInt()

                    CommonUtils.loadNetworkUrlRounded(
                        binding.itemCategoryContentIvPoster, data.horizontal_image, width, height,
                        mContext.resources.getDimensionPixelSize(R.dimen._10sdp), true
                    )

                } else if (feedDataItem[i] == "2") {

                    //vertical
                    width = (UiUtils.getScreenWidth(mContext) / 3.2).roundToInt()
                    // Code "2" is the only case that uses the vertical image. Its width is the
                    // screen width / 3.2, rounded, and its height uses integer math. For example,
                    // 1080 px gives 338, then 338 * 3 / 2 = 507.
                    height = (width * 3) / 2

                    CommonUtils.loadNetworkUrlRounded(
                        binding.itemCategoryContentIvPoster, data.verticalImage, width, height,
                        mContext.resources.getDimensionPixelSize(R.dimen._10sdp), true
                    )

                } else if (feedDataItem[i] == "3") {

                    width = UiUtils.getScreenWidth(mContext) - (mContext.resources.getDimensionPixelOffset(
                        R.dimen._70sdp))

                    // Code "3" keeps the 0.563 ratio of code "1" but takes _70sdp off the width.
                    height = (width * 0.563).roundToInt()

                    CommonUtils.loadNetworkUrlRounded(
                        binding.itemCategoryContentIvPoster, data.horizontal_image, width, height,
                        mContext.resources.getDimensionPixelSize(R.dimen._10sdp), true
                    )
                } else {
                    width = UiUtils.getScreenWidth(mContext) - (mContext.resources.getDimensionPixelOffset(
                        R.dimen._70sdp))

                    // Any other code, including an empty string, uses the same width as "3" with
                    // height width / 2.4. For example, 960 px wide gives 400 px high.
                    height = (width / 2.4).roundToInt()


                    CommonUtils.loadNetworkUrlRounded(
                        binding.itemCategoryContentIvPoster, data.horizontal_image, width, height,
                        mContext.resources.getDimensionPixelSize(R.dimen._10sdp), true
                    )
                }

                // Both values are pixels, and they are applied after every branch so the container
                // matches the size requested for the image.
                binding.itemCategoryContentRlMain.layoutParams.width = width
                binding.itemCategoryContentRlMain.layoutParams.height = height
            }
        }
    }

    /**
     * Interface to dispatch the interactions to the caller.
     */
    interface CategoryItemListener {
        fun onCategoryItem(data: FeedItem)
    }

    /**
     * This method is used inflate the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemCategoryContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    /**
     * This method is used to set data to required fields.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Marks the holder as not recyclable, so RecyclerView keeps it out of the recycled pool
        // while this flag is set.
        holder.setIsRecyclable(false)
        holder.setData(mList[position])
    }

    /**
     * This method is used return the count of items.
     */
    override fun getItemCount() = mList.size
}
