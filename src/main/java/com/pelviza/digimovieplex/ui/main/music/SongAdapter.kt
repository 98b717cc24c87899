/*
 * Lists an album's songs, binding each row to its title and first artist name, and reports row
 * taps to the SongClickListener passed in at construction. The holder is an inner class, so its
 * click handler reads the adapter's current list at the row's position when the tap happens.
 */
package com.pelviza.digimovieplex.ui.main.music

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.databinding.ItemAlbumSongsBinding
import com.pelviza.digimovieplex.web.model.main.music.SongsItem

class SongAdapter(
    private val mContext: Context,
    private var mList: ArrayList<SongsItem>,
    private val mListener: SongClickListener
) : RecyclerView.Adapter<SongAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(
            ItemAlbumSongsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setData(mList[position])
    }


    override fun getItemCount(): Int {
        return mList.size
    }


    inner class MyViewHolder(val binding: ItemAlbumSongsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once per holder, and adapterPosition is read at tap time, so a
         * recycled holder reports the song it currently shows.
         */
        init {
            binding.root.setOnClickListener {
                mListener.onSongClick(mList[adapterPosition])
            }
        }

        fun setData(data: SongsItem) {
            binding.itemAlbumSongsTvSongName.text = data.title
            // Only the first entry of songArtists is shown, so each song is expected to carry at
            // least one artist.
            binding.itemAlbumSongsTvArtistsName.text = data.songArtists[0].artist.name
        }

    }


    interface SongClickListener {
        fun onSongClick(data: SongsItem)
    }

}
