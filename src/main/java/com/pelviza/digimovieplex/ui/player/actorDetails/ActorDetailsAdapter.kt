/*
 * Supplies the grid of an actor's video posters. The activity hands a list to updateData,
 * getItemCount reports its size, and each bound row loads that entry's vertical image into its
 * ImageView with Glide.
 */
package com.pelviza.digimovieplex.ui.player.actorDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.web.model.actorDetails.ActorVideoDetails

class ActorDetailsAdapter(
    val context: Context
) :
    RecyclerView.Adapter<ActorDetailsAdapter.MyViewHolder>() {

    companion object {
        private const val TAG = "ActorDetailsAdapter"
    }

    /**
     * Starts empty, so the grid shows no rows until updateData runs.
     */
    private var videoDetailsList: List<ActorVideoDetails> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.item_actor_video, parent, false
        )
        return MyViewHolder(itemView, context)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = videoDetailsList[position]
        holder.setData(data, position)
    }

    override fun getItemCount(): Int {
        return videoDetailsList.size
    }

    /**
     * Keeps the caller's list reference rather than a copy. Every row is then redrawn, because no
     * finer-grained change is reported.
     */
    fun updateData(videoDetailsList: List<ActorVideoDetails>) {
        this.videoDetailsList = videoDetailsList
        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: View, val context: Context) :
        RecyclerView.ViewHolder(itemView) {

        private lateinit var videoImage: ImageView

        fun setData(actorVideoDetails: ActorVideoDetails, position: Int) {
            // The view is looked up on every bind, so a recycled row always points at its own
            // ImageView.
            videoImage = itemView.findViewById(R.id.item_actor_ivImage)
            val videoVerticalImage = actorVideoDetails.actorVideo.videoVerticalImage
            loadImage(videoVerticalImage, videoImage)
        }

        /**
         * Glide replaces any pending load on a reused view, so a recycled row does not show the
         * previous entry's image.
         */
        private fun loadImage(url: String, view: ImageView) {
            Glide.with(context.applicationContext)
                .load(url)
                .into(view)
        }

    }


}
