/*
 * Binds each item's title, picked by the titleOf function a subclass passes, into an item_title
 * row. It reads the caller's list by reference, so the caller fills that list and calls a notify
 * method.
 */
package com.syvato.incometax.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvato.incometax.R

/**
 * Shows the title of each item and hands the clicked item to the listener set by setOnItemClick.
 */
open class TitleAdapter<T>(
    private val context: Context,
    private val items: ArrayList<T>,
    private val titleOf: (T) -> String?
) : RecyclerView.Adapter<TitleAdapter.ViewHolder>() {

    /**
     * Null until setOnItemClick is called; taps before then do nothing.
     */
    private var onItemClick: ((T) -> Unit)? = null

    fun setOnItemClick(listener: (T) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_title, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = titleOf(item)
        // The listener is read at tap time, so a later setOnItemClick also covers rows bound
        // earlier, while the item is fixed when the row is bound.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
    }
}
