/*
 * Shows search results as poster tiles and opens a details screen when a poster is tapped. Each
 * bound row loads its poster image with Glide and installs a click listener. The listener checks
 * the item's video type to choose the details screen. It passes that screen the item's ids, slug
 * and language code. Items without a language code show a toast instead of opening any screen.
 */
package com.pelviza.digimovieplex.ui.main.search

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.SearchItemsLayoutBinding
import com.pelviza.digimovieplex.ui.main.movie.movies.MovieDetailsActivity
import com.pelviza.digimovieplex.ui.main.movie.originals.OriginalDetailsActivity
import com.pelviza.digimovieplex.web.model.search.VideosItem

import java.util.ArrayList

class SearchItemsAdapter(
    private val context: Context,
    private val modelList: ArrayList<VideosItem>
) : RecyclerView.Adapter<SearchItemsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: SearchItemsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener reads modelList[position] when it is clicked, not when it is bound. So it
         * relies on the position captured here still pointing at the same item in the shared list.
         */
        fun setData(data: VideosItem, position: Int) {
            binding.itemSearchContentIvPoster.setOnClickListener {
                // A video type of exactly the string "2" opens MovieDetailsActivity; every other
                // value, including other digits, falls through to OriginalDetailsActivity.
                if (modelList[position].videoCategory.video_type.equals("2")) {
                    // A null language code never reaches either start call, which is what makes
                    // the non-null assertions below hold.
                    if (modelList[position].language_code == null) {
                        Toast.makeText(
                            context, "Language not provided for this series", Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The movie screen gets the item id and the category slug twice, along
                        // with the language code.
                        MovieDetailsActivity.start(
                            context,
                            modelList[position].id,
                            modelList[position].videoCategory.slug,
                            modelList[position].videoCategory.slug,modelList[position].language_code!!

                        )
                        Log.e("datatypetwo", modelList[position].videoCategory.type.toString())
                    }
                } else {
                    if (modelList[position].language_code == null) {
                        Toast.makeText(
                            context, "Language not provided for this series", Toast.LENGTH_SHORT
                        ).show()
                    } else {

                        // The originals screen is keyed by the category's slug and id rather than
                        // the item's own id.
                        OriginalDetailsActivity.start(
                            context,
                            modelList[position].videoCategory.slug,
                            modelList[position].videoCategory.id,
                            modelList[position].language_code!!


                        )
                    }


                }

            }

            // The placeholder drawable fills the poster while the image loads, so a recycled tile
            // does not briefly show the previous item's poster.
            Glide.with(context).load(modelList[position].verticalImage)
                .apply(RequestOptions.placeholderOf(R.drawable.placeholder))
                .into(binding.itemSearchContentIvPoster)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SearchItemsLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(modelList[position], position)
    }

    override fun getItemCount(): Int {
        return modelList.size
    }
}
