/*
 * Lays out continue-watching cards. Each card is sized from the screen width, gets a progress bar
 * filled from the item's percentage and a rounded poster. Taps on a card go to the
 * ContinueWatchItemListener along with the item at the tapped position.
 */
package com.pelviza.digimovieplex.ui.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemContinueWatchBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.model.main.home.ContinueWatchingModel
import drawable.UiUtils
import kotlin.math.roundToInt

class ContinueWatchAdapter(
    private val mContext: Context,
    private var mList: ArrayList<ContinueWatchingModel>,
    private val mListener: ContinueWatchItemListener
): RecyclerView.Adapter<ContinueWatchAdapter.MyViewHolder>(){

    interface ContinueWatchItemListener{
        fun onContinueWatchItem(data: ContinueWatchingModel)
    }

    inner class MyViewHolder(
        val binding: ItemContinueWatchBinding
    ): RecyclerView.ViewHolder(binding.root){

        init {
            // The item is resolved by adapterPosition when tapped, not captured when the holder is
            // bound.
            binding.root.setOnClickListener {
                mListener.onContinueWatchItem(mList[adapterPosition])
            }
        }

        fun setData(data: ContinueWatchingModel){

            // Each card is a 2:3 portrait one 3.6th of the screen width. For example, 1080 px
            // gives a width of 300 and a height of 450. The height uses integer division, so a
            // width of 301 gives 451.
            val width = (UiUtils.getScreenWidth(mContext)/3.6).roundToInt()
            val height = width * 3 / 2

            // The computed size is written straight into the root layout's params, overriding
            // whatever the item layout declares.
            binding.itemCategoryContentRlMain.layoutParams.width = width
            binding.itemCategoryContentRlMain.layoutParams.height = height

            binding.itemContinueWatchPbProgress.setProgress(data.percentage.toInt())

            // The corner radius is the _5sdp dimension in pixels, and the same width and height
            // used for the card are passed for the image.
            CommonUtils.loadNetworkUrlRounded(
                binding.itemCategoryContentIvPoster, data.image_url,
                width, height, mContext.resources.getDimensionPixelSize(R.dimen._5sdp), true
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemContinueWatchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Marks each bound holder as not recyclable, so RecyclerView does not return it to its
        // pool for reuse while the flag stays set.
        holder.setIsRecyclable(false)
        holder.setData(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
