/*
 * Shows artists as rows, each holding a cropped photo and the artist's name. updateData swaps in a
 * new list and redraws every row, and each bind passes the entry at that position to the row's
 * setData.
 */
package com.pelviza.digimovieplex.ui.player.videoPlayer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemArtistsBinding
import com.pelviza.digimovieplex.web.model.player.Artist

class ArtistAdapter(private val mContext: Context) :
    RecyclerView.Adapter<ArtistAdapter.ViewHolder>() {

    private var artistList: ArrayList<Artist> = ArrayList()

    inner class ViewHolder(val binding: ItemArtistsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(artist: Artist, position: Int) {
            // The placeholder drawable fills the view until the image arrives. Glide cancels any
            // earlier load on a reused view, so old photos do not leak into new rows.
            Glide.with(mContext).load(artist.image).centerCrop()
                .placeholder(R.drawable.placeholder).into(binding.ivArtist)

            binding.tvArtist.text = artist.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without attaching, because RecyclerView attaches rows itself.
        val binding = ItemArtistsBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(artistList[position], position)
    }

    override fun getItemCount(): Int {
        return artistList.size
    }

    fun updateData(artistList: ArrayList<Artist>) {
        this.artistList = artistList
        notifyDataSetChanged()
    }

}
