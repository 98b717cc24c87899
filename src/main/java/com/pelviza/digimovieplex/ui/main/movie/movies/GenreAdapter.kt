/*
 * Shows a list of video genres as rows of text, one row per item in the given list, where each
 * holder inflates its layout once and only its label changes when RecyclerView rebinds it.
 */
package com.pelviza.digimovieplex.ui.main.movie.movies

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.databinding.GenreItemBinding
import com.pelviza.digimovieplex.web.model.main.sports.VideoGenresItem

class GenreAdapter(private val mContext: Context,
                   private val mList: ArrayList<VideoGenresItem> = ArrayList()
                   ) :
        RecyclerView.Adapter<GenreAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(GenreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        mList[position].let {
            holder.setData(it)
        }
    }

    override fun getItemCount() = mList.size

    /**
     * Holders are reused across positions, so setData must overwrite the label on every bind or a
     * recycled row would show an old genre name.
     */
    inner class MyViewHolder(val binding: GenreItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: VideoGenresItem) {
            binding.genreTxt.text = data.name
        }
    }
}
