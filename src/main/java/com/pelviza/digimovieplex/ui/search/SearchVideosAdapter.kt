package com.pelviza.digimovieplex.ui.search

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemSearchVideosBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.model.search.VideosItem

/**
 * Shows video search results as rows. Each row has a 16:9 horizontal image, the title, the
 * production year, and a parental rating block that appears only when a rating exists. Tapping a
 * row hands the VideosItem to the SearchVideosListener.
 */
class SearchVideosAdapter(
        private val mContext: Context,
        private var mList: ArrayList<VideosItem>,
        private val mListener: SearchVideosListener
) : RecyclerView.Adapter<SearchVideosAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemSearchVideosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = mList[position]
        holder.setData(data)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class MyViewHolder(val binding: ItemSearchVideosBinding) : RecyclerView.ViewHolder(binding.root) {

        init {

            // This is attached once per holder and reads the position at tap time, so recycled
            // rows report the video they currently show.
            itemView.setOnClickListener {
                mListener.onSearchVideosClick(mList[adapterPosition])
            }
        }

        fun setData(data: VideosItem) {

            val width: Int = mContext.resources.getDimensionPixelSize(R.dimen._120sdp)
            // The height follows a 16:9 ratio using integer division, so it rounds down. For
            // example, a width of 360 px gives 360 * 9 / 16 = 202 px.
            val height: Int = width * 9 / 16
            binding.itemSearchVideosIvPoster.layoutParams.width = width
            binding.itemSearchVideosIvPoster.layoutParams.height = height

            CommonUtils.loadNetworkUrlRounded(binding.itemSearchVideosIvPoster, data.horizontalImage, width, height, mContext.resources.getDimensionPixelSize(R.dimen._5sdp), false)


            binding.itemSearchVideosTvName.text = data.title
            binding.itemSearchVideosTvYearProduct.text = data.yearOfProduction


            // TextUtils.isEmpty is true for both null and "". Setting visibility in both branches
            // matters because a recycled holder would otherwise keep the previous row's rating
            // block.
            if (!TextUtils.isEmpty(data.parentalRating)) {
                binding.itemSearchLlRating.visibility = View.VISIBLE
                binding.itemSearchVideosTvParentRating.text = data.parentalRating
            } else {
                binding.itemSearchLlRating.visibility = View.GONE
            }
        }
    }


    interface SearchVideosListener {
        fun onSearchVideosClick(data: VideosItem)
    }
}
