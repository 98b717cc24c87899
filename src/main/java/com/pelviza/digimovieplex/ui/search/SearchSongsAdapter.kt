/*
 * Shows song search results using the same row layout as album results. Each row displays a
 * SongsItem's vertical image as a square thumbnail with the song title, and tapping a row hands
 * that item to the SearchSongsListener. The list is set at construction and is never replaced.
 */
package com.pelviza.digimovieplex.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemSearchAlbumsBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.model.search.SongsItem

class SearchSongsAdapter(
        private val mContext: Context,
        private var mList: ArrayList<SongsItem>,
        private val mListener: SearchSongsListener
) : RecyclerView.Adapter<SearchSongsAdapter.MyViewHolder>() {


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

            // The click handler is set once per holder and looks up the item at tap time, so a
            // recycled row reports its current song.
            itemView.setOnClickListener {
                mListener.onSearchSongsClick(mList[adapterPosition])
            }
        }

        fun setData(data: SongsItem) {

            // The same value is used for both sides, so the thumbnail is a square matching the
            // album rows.
            val width: Int = mContext.resources.getDimensionPixelSize(R.dimen._50sdp)
            val height: Int = width


            binding.itemSearchAlbumsIvPoster.layoutParams.height = width
            binding.itemSearchAlbumsIvPoster.layoutParams.width = height

            CommonUtils.loadNetworkUrlRounded(binding.itemSearchAlbumsIvPoster, data.verticalImage, width, height, mContext.resources.getDimensionPixelSize(R.dimen._5sdp))


            // Songs show their title, where albums in the same layout show a name.
            binding.itemSearchAlbumsTvName.text = data.title

        }
    }


    interface SearchSongsListener {
        fun onSearchSongsClick(data: SongsItem)
    }
}
