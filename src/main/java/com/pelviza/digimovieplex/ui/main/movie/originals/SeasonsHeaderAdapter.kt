/*
 * Shows the season names as a tab row and reports which season was tapped. tab holds the selected
 * position and starts at 0, so the first season is highlighted. setData compares tab with each
 * holder's position to pick white text with a visible bar, or secondary text with a hidden bar. A
 * tap updates tab and rebinds all rows, so both the old and the new tab repaint.
 */
package com.pelviza.digimovieplex.ui.main.movie.originals

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemSeasonHeaderBinding
import com.pelviza.digimovieplex.web.model.main.sports.CategoryVideosItem
import com.pelviza.digimovieplex.web.model.main.sports.SeasonVideosItem

class SeasonsHeaderAdapter(private val mContext: Context,
                           private val name:String = "",
                           private val mList: ArrayList<SeasonVideosItem> = ArrayList(),
                           private val mListener: SeasonsHeaderListener) :
    RecyclerView.Adapter<SeasonsHeaderAdapter.MyViewHolder>() {

    // Position of the currently selected season
    private var tab = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(ItemSeasonHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        mList[position].let {
            holder.setData(it)
        }
    }

    override fun getItemCount() = mList.size

    inner class MyViewHolder(val binding: ItemSeasonHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: SeasonVideosItem) {
            binding.itemSeasonHeaderTvHeader.text = data.name
            // INVISIBLE instead of GONE keeps the bar's space, so row sizes stay the same when the
            // selection moves.
            if(tab == this.adapterPosition){
                binding.itemSeasonHeaderTvHeader.setTextColor(mContext.resources.getColor(R.color.colorWhite))
                binding.itemSeasonHeaderVBar.visibility = View.VISIBLE
            }else{
                binding.itemSeasonHeaderTvHeader.setTextColor(mContext.resources.getColor(R.color.colorSecondaryLightText))
                binding.itemSeasonHeaderVBar.visibility = View.INVISIBLE
            }
        }

        init {
            binding.root.setOnClickListener {
                // The listener gets the season's episode list only when videos is non-null, but
                // the highlight moves to the tapped season either way.
                mList[adapterPosition].videos?.let { it1 -> mListener.onSeasonClick(it1, adapterPosition) }
                tab = adapterPosition
                notifyDataSetChanged()
            }
        }
    }

    interface SeasonsHeaderListener {
        fun onSeasonClick(data: ArrayList<CategoryVideosItem>, position: Int)
    }
}
