/*
 * Binds GenreData items to grid cells sized so that three fit across the screen, and loads each
 * item's verticalImage as a rounded poster. Clicks on a cell go to the GenreListListener given by
 * the owner.
 */
package com.pelviza.digimovieplex.ui.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemCategoryGridContentBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.model.main.home.GenreData
import drawable.UiUtils

class GenreListAdapter(
    private val mContext: Context,
    private val mList: ArrayList<GenreData> = ArrayList(),
    private val mListener: GenreListListener
) :
    RecyclerView.Adapter<GenreListAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemCategoryGridContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = mList[position]
        holder.setData(data)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class MyViewHolder(val binding: ItemCategoryGridContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is read at click time, so the item passed is the one bound now,
                // not the one bound when the holder was created.
                mListener.onGenreListClick(mList[adapterPosition])
            }
        }

        fun setData(data: GenreData) {
            // Width is a third of the screen minus the _5sdp dimension; for example, a 1080 px
            // screen with _5sdp at 10 px gives 360 - 10 = 350 px.
            val width: Int =
                UiUtils.getScreenWidth(mContext) / 3 - mContext.resources.getDimensionPixelSize(
                    R.dimen._5sdp
                )
            // Integer math keeps a 2:3 portrait shape: 350 * 3 / 2 = 525 px.
            val height: Int = width * 3 / 2
            itemView.layoutParams.width = width
            itemView.layoutParams.height = height
            // The same width and height, with _5sdp as the corner radius, go to the loader, so the
            // image matches the cell size set just above.
            CommonUtils.loadNetworkUrlRounded(
                binding.itemCategoryGridContentIvPoster,
                data.verticalImage,
                width,
                height,
                mContext.resources.getDimensionPixelSize(R.dimen._5sdp),
                true
            )
        }
    }

    interface GenreListListener {
        fun onGenreListClick(data: GenreData)
    }
}
