/*
 * Shows a caller-owned list of package names as channel logo rows and reports taps on them.
 * Binding turns each package into a channel name through AppUtils, then turns that name into a
 * logo through a fixed table. The list is held by reference, so the caller's later changes show
 * once the adapter is notified.
 */
package com.syvivik.app.modules.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.utils.AppUtils

/**
 * Channel packages as logo rows (item_input_method, without its selected and add marks); a tap
 * hands the package and its position to the listener.
 */
class AuthAdapter(private val items: MutableList<String>) : RecyclerView.Adapter<AuthAdapter.Holder>() {
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: String?, position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_input_method, parent, false).apply {
            // Hidden once when the row is created and never shown again here, so recycled rows
            // stay without them.
            findViewById<View>(R.id.iv_selected).visibility = View.GONE
            findViewById<View>(R.id.iv_add).visibility = View.GONE
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val name = AppUtils.getChannelNameFromPackage(items[position])
        holder.itemView.findViewById<ImageView>(R.id.iv_channel).apply {
            // A name missing from LOGOS gives resource 0, which leaves the ImageView with no
            // drawable.
            setImageResource(LOGOS[name] ?: 0)
            contentDescription = name
        }
        // The position is read at click time, so a row that has moved reports its current item and
        // index.
        holder.itemView.setOnClickListener { listener?.onItemClick(items[holder.bindingAdapterPosition], holder.bindingAdapterPosition) }
    }

    private companion object {
        /**
         * Keys must equal the returned channel name exactly, spaces included, for example "prime
         * video".
         */
        val LOGOS = mapOf(
            "hbo" to R.mipmap.ic_channel_hbo, "espn" to R.mipmap.ic_channel_espn, "hulu" to R.mipmap.ic_channel_hulu,
            "prime video" to R.mipmap.ic_channel_prime, "disney plus" to R.mipmap.ic_channel_disnep,
            "netflix" to R.mipmap.ic_channel_netflix
        )
    }
}
