// Stand-in for the ShimmerRecyclerView library, which no registry serves: a RecyclerView that shows
// grey placeholder rows from showShimmerAdapter() until the adapter set after it reports data.
package com.cooltechworks.views.shimmer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ShimmerRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var shimmering = false

    fun showShimmerAdapter() {
        shimmering = true
        super.setAdapter(ShimmerAdapter())
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        if (!shimmering || adapter == null) return super.setAdapter(adapter)
        adapter.registerAdapterDataObserver(object : AdapterDataObserver() {
            override fun onChanged() {
                if (shimmering) showAdapter(adapter)
            }
        })
    }

    private fun showAdapter(adapter: Adapter<*>) {
        shimmering = false
        super.setAdapter(adapter)
    }

    private class ShimmerAdapter : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = View(parent.context)
            view.setBackgroundColor(Color.LTGRAY)
            view.layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120).apply { setMargins(8, 8, 8, 8) }
            return object : ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

        override fun getItemCount(): Int = 6
    }
}
