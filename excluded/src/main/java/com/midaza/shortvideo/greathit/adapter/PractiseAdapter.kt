/*
 * A RecyclerView adapter that lists practice entries. Each row shows a 1-based number, the title,
 * and a button whose label and background come from a completion flag stored per item in Prefs.
 * Rows are only appended, through addItems. Tapping a row's button opens PractiseAct with the
 * whole list and that row's position.
 */
package com.midaza.shortvideo.greathit.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telravik.tool.utils.Prefs
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.activity.PractiseAct

class PractiseAdapter : RecyclerView.Adapter<PractiseAdapter.viewHolder>() {

    /**
     * Backing list; it only grows through addItems and is never cleared here.
     */
    private val items: ArrayList<VideoBean> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): viewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.practise_adapter_item, parent, false)
        return viewHolder(itemView)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        // The key is "key_is_learn_song" plus the item id, so id 7 reads "key_is_learn_song7"; a
        // missing key counts as not done. Both branches set the text and the background, so a
        // recycled holder never keeps the previous row's state.
        if (Prefs.getBoolean(
                "key_is_learn_song" + items[position].id,
                false
            )
        ) {
            holder.nextButton.text = "已完成"
            holder.nextButton.setBackgroundResource(R.drawable.shape_e7d8ff_crn18)
        } else {
            holder.nextButton.text = "去完成"
            holder.nextButton.setBackgroundResource(R.drawable.shape_b284fc_crn18)
        }
        holder.nextButton.setOnClickListener {
            val intent = Intent(holder.itemView.context, PractiseAct::class.java)
            // Passes the whole list rather than the tapped item, and position indexes into it.
            intent.putExtra("bean", items)
            intent.putExtra("position", position)
            holder.itemView.context.startActivity(intent)
        }
        holder.titleView.text = items[position].title
        holder.numView.text = (position + 1).toString()
    }

    fun addItems(items: List<VideoBean>) {
        // The old size is where the insert starts, so 3 existing items plus 2 new ones notify
        // start 3, count 2.
        val position: Int = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(position, items.size)
    }

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val nextButton: TextView
        val titleView: TextView
        val numView: TextView

        init {
            nextButton = itemView.findViewById(R.id.tv_go_next)
            titleView = itemView.findViewById(R.id.tv_title)
            numView = itemView.findViewById(R.id.tv_num)
        }
    }
}
