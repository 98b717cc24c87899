/*
 * Shows album posters in a RecyclerView and passes taps on them to an AlbumsListener.
 * onCreateViewHolder inflates each row, and onBindViewHolder hands the AlbumItem at that position
 * to setData, which loads its vertical image as a rounded square. Each holder's click handler
 * looks up the list at the holder's current adapter position, so a tap reports the item from the
 * same list that getItemCount counts.
 */
package com.pelviza.digimovieplex.ui.main.sports

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemAlbumsBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.model.main.sports.AlbumItem

import drawable.UiUtils

class AlbumsAdapter(
    private val mContext: Context,
    private var mList: ArrayList<AlbumItem>,
    private val mListener: AlbumsListener,
) : RecyclerView.Adapter<AlbumsAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemAlbumsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                mListener.onAlbumsFeed(mList[adapterPosition])
            }
        }

        fun setData(data: AlbumItem) {
            val screenSize = UiUtils.getScreenWidth(mContext)
            // Both requested dimensions are a quarter of the screen width. For example, a 1080 px
            // wide screen gives a 270 x 270 px request, with a corner radius taken from _10sdp.
            CommonUtils.loadNetworkUrlRounded(
                binding.itemAlbumsIvPoster, data.verticalImage, screenSize / 4, screenSize / 4,
                mContext.resources.getDimensionPixelSize(R.dimen._10sdp),
            )
        }
    }

    /**
     * Interface to dispatch the interactions to the caller.
     */
    interface AlbumsListener {
        fun onAlbumsFeed(data: AlbumItem)
    }

    /**
     * This method is used inflate the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemAlbumsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    /**
     * This method is used to set data to required fields.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setData(mList[position])
    }

    /**
     * This method is used return the count of items.
     */
    override fun getItemCount() = mList.size
}
