/*
 * Binds a list of CollectionData to poster cells, loading each vertical image with Glide. Taps on
 * a cell are handed back to the CollectionListListener supplied by the owner, which decides where
 * to navigate.
 */
package com.pelviza.digimovieplex.ui.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemCategoryGridContentBinding
import com.pelviza.digimovieplex.web.model.main.home.CollectionData

/**
 * mList defaults to an empty list, in which case getItemCount returns 0 and no cells are drawn.
 */
class CollectionListAdapter(
    private val mContext: Context,
    private val mList: ArrayList<CollectionData> = arrayListOf(),
    private val mListener: CollectionListListener
): RecyclerView.Adapter<CollectionListAdapter.MyViewHolder>(){

    interface CollectionListListener{
        fun onCollectionListClick(data: CollectionData)
    }

    inner class MyViewHolder(
        val binding: ItemCategoryGridContentBinding
    ): RecyclerView.ViewHolder(binding.root){

        init {
            // The listener is set once per holder. The item is looked up by adapterPosition at tap
            // time, so a reused holder reports the item it currently shows.
            binding.root.setOnClickListener {
                mListener.onCollectionListClick(mList[adapterPosition])
            }
        }

        fun setData(data: CollectionData){
            // Uses the application context, and shows the vertical placeholder until the image
            // arrives.
            Glide.with(mContext.applicationContext)
                .load(data.verticalImage)
                .apply(RequestOptions.placeholderOf(R.drawable.verticalplaceholder))
                .into(binding.itemCategoryGridContentIvPoster)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemCategoryGridContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setData(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
