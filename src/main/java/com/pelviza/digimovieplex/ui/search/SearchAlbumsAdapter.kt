/*
 * Shows album search results in a RecyclerView. Each row displays an AlbumsItem's vertical image
 * as a square thumbnail with the album name beneath it, and tapping a row hands that item to the
 * SearchAlbumsListener. The list is given at construction, and the adapter has no method to
 * replace it.
 */
package com.pelviza.digimovieplex.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemSearchAlbumsBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.model.search.AlbumsItem

class SearchAlbumsAdapter(
        private val mContext: Context,
        private var mList: ArrayList<AlbumsItem>,
        private val mListener: SearchAlbumsListener
) : RecyclerView.Adapter<SearchAlbumsAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemSearchAlbumsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = mList[position]
        holder.setData(data)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class MyViewHolder(val binding: ItemSearchAlbumsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {

            // The listener is attached once per holder, and it reads adapterPosition at tap time,
            // so a recycled holder reports the item it currently shows.
            itemView.setOnClickListener {
                mListener.onSearchAlbumsClick(mList[adapterPosition])
            }
        }

        fun setData(data: AlbumsItem) {

            // The side length comes from a dimension resource and is used for both width and
            // height, so the thumbnail is always square.
            val width: Int = mContext.resources.getDimensionPixelSize(R.dimen._50sdp)
            val height: Int = width


            binding.itemSearchAlbumsIvPoster.layoutParams.height = width
            binding.itemSearchAlbumsIvPoster.layoutParams.width = height

            // The same pixel size set on the layout params is passed to the loader, so the loaded
            // image fits the view's size.
            CommonUtils.loadNetworkUrlRounded(binding.itemSearchAlbumsIvPoster, data.verticalImage, width, height, mContext.resources.getDimensionPixelSize(R.dimen._5sdp))


            binding.itemSearchAlbumsTvName.text = data.name

        }
    }


    /**
     * The host screen implements this to react when a user picks an album result.
     */
    interface SearchAlbumsListener {
        fun onSearchAlbumsClick(data: AlbumsItem)
    }
}
