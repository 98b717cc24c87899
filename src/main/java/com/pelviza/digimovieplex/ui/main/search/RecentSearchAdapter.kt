/*
 * Shows a plain list of recent search strings, one row per string. Each row puts its string into a
 * single text view inflated from the recent-search layout.
 */
package com.pelviza.digimovieplex.ui.main.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelviza.digimovieplex.databinding.RecentSearchLayoutBinding

import java.util.ArrayList

/**
 * The list is held by reference, so when the owning screen changes it, the rows update only after
 * a notify call or when a new adapter is attached.
 */
class RecentSearchAdapter(
    private val context: Context,
    private val modelList: ArrayList<String>
) :
    RecyclerView.Adapter<RecentSearchAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RecentSearchLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: String) {

            binding.recentTxt.text=data
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding= RecentSearchLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(modelList[position])
    }

    override fun getItemCount(): Int {
        return modelList.size
    }
}
