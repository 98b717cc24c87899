/*
 * Shows recent search keys as plain text rows. A tap passes the tapped string to the
 * SearchRecentListener, and updateList swaps in a new list and redraws every row.
 */
package com.pelviza.digimovieplex.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.databinding.ItemRecentBinding

class SearchRecentAdapter(
        private val mContext: Context,
        private var mList: ArrayList<String>,
        private val mListener: SearchRecentListener
) : RecyclerView.Adapter<SearchRecentAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = mList[position]
        holder.setData(data)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * This stores the caller's list by reference without copying it. notifyDataSetChanged rebinds
     * all visible rows because no finer change is reported.
     */
    fun updateList(mList: ArrayList<String>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding: ItemRecentBinding) : RecyclerView.ViewHolder(binding.root) {

        init {

            binding.root.setOnClickListener {
                val pos = adapterPosition
                // During a layout change, or after its item is removed, a holder can have no
                // position, and indexing with NO_POSITION would throw.
                if (pos != RecyclerView.NO_POSITION) {
                    mListener.onSearchRecentClick(mList[pos])
                }
            }
        }

        fun setData(str: String) {
            binding.itemRecentTvKey.text = str
        }
    }


    interface SearchRecentListener {
        fun onSearchRecentClick(data: String)
    }
}
