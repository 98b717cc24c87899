/*
 * Lists Order items in a RecyclerView, one item_subscription_history row per entry, and passes a
 * tapped order to the OrderListener given at construction. Each holder sets its click listener
 * once, in init, and the listener finds its order by position in mList, so mList must match what
 * the adapter shows.
 */
package com.pelviza.digimovieplex.ui.settings.subscriptionPlans

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.web.model.subscriptionPlans.Order

class OrdersAdapter(
    private val mContext: Context,
    private val mList: List<Order>,
    private val mListener: OrderListener
) :
    RecyclerView.Adapter<OrdersAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, not when the row is bound, so a
                // recycled holder reports the order it shows now.
                mListener.onOrderClick(mList[adapterPosition])
            }
        }

        fun setData(data: Order) {

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_subscription_history, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setData(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    interface OrderListener {
        fun onOrderClick(data: Order)
    }
}
