/*
 * Lists subscription plans in a RecyclerView through view binding and passes the plan behind a
 * tapped subscribe button to the PlansListener. Every plan gets a row, but setData collapses
 * itemPlansLlParent when the plan has an apple_id, so only plans without one show a name and
 * prices.
 */
package com.pelviza.digimovieplex.ui.settings.subscriptionPlans

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelviza.digimovieplex.databinding.ItemPlansBinding
import com.pelviza.digimovieplex.web.model.subscriptionPlans.Plan

class PlansAdapter(
    private val mContext: Context,
    private val mList: List<Plan>,
    private val mListener: PlansListener
) :
    RecyclerView.Adapter<PlansAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemPlansBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Only the subscribe button reacts to taps, and the plan is looked up by the holder's
            // position at tap time.
            binding.tvSubscribe.setOnClickListener {
                mListener.onPlanClick(mList[adapterPosition])
            }
        }

        fun setData(data: Plan) {

            // Visibility is set in both branches because holders are recycled, and a holder hidden
            // for one plan must be shown again for the next.
            if (data.apple_id == null) {
                binding.itemPlansLlParent.visibility = View.VISIBLE
                binding.tvPlanName.text = data.name
                binding.tvPlanPriceBeforeDiscount.text =
                    data.currency + " " + data.android_price
                // The strike-through flag is OR-ed into the existing flags so the others stay set,
                // which crosses out the full price, e.g. "USD 9.99", beside the discounted one.
                binding.tvPlanPriceBeforeDiscount.paintFlags =
                    binding.tvPlanPriceBeforeDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvPlanPrice.text =
                    data.currency + " " + data.android_discounted_price

            } else {
                binding.itemPlansLlParent.visibility = View.GONE
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemPlansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setData(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    interface PlansListener {
        fun onPlanClick(data: Plan)
    }
}
