/*
 * Shows related videos as a grid of vertical poster images and reports taps through
 * SimilarVideoListener. RecyclerView creates a holder per visible cell, and onBindViewHolder
 * passes the item at that position to setData, which loads the poster with Glide. The click
 * handler is set once in the holder's init and looks the item up again when tapped.
 */
package com.pelviza.digimovieplex.ui.main.movie.movies

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemCategoryGridContentBinding
import com.pelviza.digimovieplex.web.model.main.sports.RelatedItem

class SimilarVideoAdapter(private val mContext: Context,
                           private val mList: ArrayList<RelatedItem> = ArrayList(),
                          private val mListener: SimilarVideoListener
                   ) :
        RecyclerView.Adapter<SimilarVideoAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(ItemCategoryGridContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        mList[position].let {
            holder.setData(it)
        }
    }

    override fun getItemCount() = mList.size

    inner class MyViewHolder(val binding: ItemCategoryGridContentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: RelatedItem) {
            // Glide is given the application context, and the placeholder drawable shows in the
            // cell until the image at verticalImage has loaded.
            Glide.with(mContext.applicationContext)
                .load(data.verticalImage)
                .apply(RequestOptions.placeholderOf(R.drawable.verticalplaceholder))
                .into(binding.itemCategoryGridContentIvPoster)
        }

        init {
            // Reads adapterPosition at tap time rather than at bind time, so a recycled holder
            // reports the item it currently shows.
            binding.root.setOnClickListener {
                mListener.onVideoClick(mList[adapterPosition])
            }
        }
    }

    interface SimilarVideoListener {
        fun onVideoClick(data: RelatedItem)
    }
}
