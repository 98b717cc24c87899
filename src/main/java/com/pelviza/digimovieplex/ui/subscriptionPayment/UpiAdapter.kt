/*
 * Shows one row per UPI app with its application name and reports the tapped row's app to the
 * listener passed in at construction. The list starts empty and is replaced as a whole by
 * updateData, which redraws every row. getItemCount and onBindViewHolder both read the same
 * upiList, so positions always match the current list.
 */
package com.pelviza.digimovieplex.ui.subscriptionPayment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelviza.digimovieplex.databinding.LayoutUpiItemBinding
import com.phonepe.intent.sdk.api.UPIApplicationInfo

class UpiAdapter(val mListener: UpiAdapterListener) :
    RecyclerView.Adapter<UpiAdapter.MyViewHolder>() {
    private var upiList: List<UPIApplicationInfo> = ArrayList()

    companion object {
        private const val TAG = "UpiAdapter"
    }

    inner class MyViewHolder(val binding: LayoutUpiItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: UPIApplicationInfo, position: Int) {
            binding.tvUpiName.text = data.applicationName
            // The click listener is set again on every bind, so a recycled row reports the app it
            // now shows rather than an earlier one.
            binding.root.setOnClickListener {
                mListener.onUpiAppSelected(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            LayoutUpiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return upiList.size
    }

    fun updateData(list: List<UPIApplicationInfo>) {
        upiList = list
        // Redraws all rows because the new list may differ in size and order, and no per-item
        // change is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setData(upiList[position], position)
    }

    interface UpiAdapterListener {
        fun onUpiAppSelected(upiApp: UPIApplicationInfo)
    }
}
