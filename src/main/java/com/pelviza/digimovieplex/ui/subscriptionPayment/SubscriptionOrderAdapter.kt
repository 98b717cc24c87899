/*
 * Binds a list of subscription orders into RecyclerView rows showing the price, the date and a
 * colored status, and reports refresh taps through OrderAdapterListener. onCreateViewHolder
 * inflates one row binding per holder, and onBindViewHolder hands the order at that position to
 * ViewHolder.setData. The adapter keeps a reference to the list it was given, so the item count
 * and rows follow whatever the list holds when the RecyclerView rebinds.
 */
package com.pelviza.digimovieplex.ui.subscriptionPayment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.databinding.ItemSubscriptionOrderBinding
import com.pelviza.digimovieplex.web.model.subscriptionPlans.Order
import java.util.ArrayList

class SubscriptionOrderAdapter(
    private val orderList: ArrayList<Order>,
    private val mListener: OrderAdapterListener
) :
    RecyclerView.Adapter<SubscriptionOrderAdapter.ViewHolder>() {

    interface OrderAdapterListener {
        fun onRefreshButtonAction(order: Order, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return ViewHolder(ItemSubscriptionOrderBinding.inflate(from, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(orderList[position], position)
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    inner class ViewHolder(val binding: ItemSubscriptionOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(order: Order, position: Int) {

            // The price is shown as currency, a space, then price. For example, currency USD and
            // price 5 display as USD 5.
            binding.tvPrice.text = (order.currency + " " + order.price)
            binding.tvDate.text = "" + order.date

            /**
             * order status
             * 0 -> payment pending
             * 1 -> payment success
             * 2 -> payment failure
             * */

            binding.tvRefresh.setOnClickListener {
                // The position is the one captured when this row was bound, and it is passed along
                // with the order.
                mListener.onRefreshButtonAction(order, position)
            }

            // Only status 0 shows the refresh action. Every branch sets the text, color and
            // visibility, so a recycled row carries nothing over from the order it showed before.
            when (order.status) {
                0 -> {
                    binding.tvStatus.text = "Pending"
                    binding.tvStatus.setTextColor(Color.BLUE)
                    binding.tvRefresh.visibility = View.VISIBLE
                }
                1 -> {
                    binding.tvStatus.text = "Completed"
                    binding.tvStatus.setTextColor(Color.GREEN)
                    binding.tvRefresh.visibility = View.GONE
                }
                2 -> {
                    binding.tvStatus.text = "Canceled"
                    binding.tvStatus.setTextColor(Color.RED)
                    binding.tvRefresh.visibility = View.GONE
                }
                else -> {
                    binding.tvStatus.text = "Unknown"
                    binding.tvStatus.setTextColor(Color.BLACK)
                    binding.tvRefresh.visibility = View.GONE
                }
            }

        }
    }
}
