/*
 * Adapts a list of ContinueWatchingModel entries into watch-history rows for a RecyclerView,
 * showing each entry's title and image. Row taps and delete taps go to the HistoryListener as a
 * string type, "view" or "delete", together with the row's model. The owner decides what to do and
 * supplies a new list through updateList.
 */
package com.pelviza.digimovieplex.ui.settings.myAccount.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.databinding.ItemWatchHistoryBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.model.main.home.ContinueWatchingModel

/**
 * updateList replaces mList as a whole; the adapter reads it for the count, for binding and for
 * click lookups.
 */
class HistoryAdapter(
    private val mContext: Context,
    private var mList: ArrayList<ContinueWatchingModel>,
    private val mListener: HistoryListener
) : RecyclerView.Adapter<HistoryAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemWatchHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read when the click happens rather than when the row is bound, so it
            // follows later list changes.
            // The row layout, shared with the watch list, starts delete hidden; imgBtn reveals it.
            binding.imgBtn.setOnClickListener { binding.itemAlbumSongsIbDelete.visibility = View.VISIBLE }
            binding.itemAlbumSongsIbDelete.setOnClickListener {
                mListener.onHistoryClick(
                    "delete",
                    mList[adapterPosition]
                )

            }
            binding.root.setOnClickListener {
                mListener.onHistoryClick("view", mList[adapterPosition])

            }
        }

        /**
         * Delete is hidden on every bind, so a recycled row whose delete was revealed for an
         * earlier item starts hidden again.
         */
        fun setData(data: ContinueWatchingModel) {
            binding.itemAlbumSongsIbDelete.visibility = View.GONE
            binding.itemAlbumSongsTvSongName.text = data.video_title
            CommonUtils.loadNetworkUrl(
                binding.itemWatchHistoryIvImage,
                data.image_url,
                false
            )
        }

    }

    //region-------------------------onCreateViewHolder-----------------------------------------
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return MyViewHolder(
            ItemWatchHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    //endregion
    //region-------------------------onBindViewHolder-----------------------------------------
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setData(mList[position])

    }
    //endregion
    //region-------------------------getItemCount-----------------------------------------
    override fun getItemCount(): Int {
        return mList.size
    }
    //endregion

    fun updateList(mList: ArrayList<ContinueWatchingModel>) {
        this.mList = mList
        // Every row is redrawn because no finer change information is known; HistoryFragment
        // passes the same list object it already gave the constructor.
        notifyDataSetChanged()
    }

    interface HistoryListener {
        /**
         * type is "delete" or "view"; HistoryFragment branches on exactly these strings and
         * ignores any other value.
         */
        fun onHistoryClick(type: String, data: ContinueWatchingModel)
    }

}
