/*
 * Binds a list of watch items to rows that show an image and a title, and each row has a delete
 * button that starts hidden. Tapping the video area reports the item under that row to the
 * listener, and tapping delete reports the item bound at that time. The adapter never removes
 * items itself, so the caller must change the shared list and notify. The only per-row state is
 * whether the delete button is visible. Each bind resets it, so a recycled row starts with delete
 * hidden.
 */
package com.pelviza.digimovieplex.ui.main.downloads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.databinding.ItemWatchHistoryBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.model.Watchlist.WatchItems

/**
 * mList is kept by reference, so changes the caller makes appear after a notify call.
 */
class DownloadedContentAdapter(private val mContext: Context,
                               private val mList: ArrayList<WatchItems> = ArrayList(),
                               private val mListener: OnDownloadedItemClickListener) : RecyclerView.Adapter<DownloadedContentAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemWatchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = mList[position]
        holder.setData(data)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class MyViewHolder(val binding: ItemWatchHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.videoLl.setOnClickListener {
                // The position is read when the tap happens, not captured at bind time, so it
                // follows the row's current place in the list.
                mListener.onDownloadedItemClick(mList[adapterPosition])
            }
        }

        fun setData(data: WatchItems) {

            CommonUtils.loadNetworkUrl(binding.itemWatchHistoryIvImage,data.horizontal_image, true)
            binding.itemAlbumSongsTvSongName.text = data.title
            // Resetting here stops a recycled view from keeping the delete button that was opened
            // for its previous item.
            binding.itemAlbumSongsIbDelete.visibility = View.GONE
            binding.imgBtn.isEnabled = true
            // The lambda captures the item bound now. Each bind replaces it, so delete always
            // reports the row's current item.
            binding.itemAlbumSongsIbDelete.setOnClickListener { mListener.onDeleteClick(data = data) }

            // Reveals the delete button; tapping the row again hides it
            binding.imgBtn.setOnClickListener {
                // A GONE delete button means the row is closed. The first tap opens it and
                // disables imgBtn, so further taps on imgBtn are ignored until the row closes.
                if (binding.itemAlbumSongsIbDelete.visibility == View.GONE) {

                    binding.imgBtn.visibility = View.VISIBLE
                    binding.itemAlbumSongsIbDelete.visibility = View.VISIBLE

                    binding.imgBtn.isEnabled = false

                } else {
                    binding.imgBtn.isEnabled = true
                }
            }

            binding.mainLl.setOnClickListener {
                // A tap on the row body closes an open delete button and re-enables imgBtn so it
                // can open the row again. When delete is already hidden the tap does nothing.
                if (binding.itemAlbumSongsIbDelete.visibility == View.VISIBLE) {
                    binding.imgBtn.isEnabled = true

                    binding.itemAlbumSongsIbDelete.visibility = View.GONE

                }
            }

        }

    }

    interface OnDownloadedItemClickListener {
        fun onDownloadedItemClick(data: WatchItems)
        fun onDeleteClick(data: WatchItems)
    }

}
