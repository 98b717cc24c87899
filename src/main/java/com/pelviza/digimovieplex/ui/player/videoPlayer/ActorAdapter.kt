/*
 * Adapter for a list of Artist entries shown with the item_actor layout. It makes one row per list
 * entry, inflates each row from the parent's context, and hands each row its Artist through
 * setData during binding. A click listener is supplied at construction.
 */
package com.pelviza.digimovieplex.ui.player.videoPlayer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.web.model.player.Artist

/**
 * The list defaults to an empty mutable list, which gives zero rows when none is passed.
 */
class ActorAdapter(
    private val mContext: Context,
    private var mList: MutableList<Artist> = mutableListOf(),
    private val mListener: ActorClickListener
): RecyclerView.Adapter<ActorAdapter.MyViewHolder>(){

    interface ActorClickListener {
        fun onActorClick(data: Artist)
    }

    inner class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        fun setData(data: Artist){

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val off = LayoutInflater.from(parent.context).inflate(
            R.layout.item_actor,parent,false
        )
        return MyViewHolder(off)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setData(mList[position])
    }
}
