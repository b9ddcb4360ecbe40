/*
 * Shows a numbered list of practice items backed by a growing list of VideoBean. Each row shows
 * the item title, a 1-based number, and a button whose label and background depend on a completion
 * flag stored per item id. Tapping the button opens PractiseAct with the whole list and the tapped
 * index. New items are added only through addVideos, which reports the inserted range to the
 * RecyclerView.
 */
package com.midaza.shortvideo.greathit.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.activity.PractiseAct
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.SpUtils

class PractiseAdapter: RecyclerView.Adapter<PractiseAdapter.viewHolder>() {

    /**
     * This list is public and mutable; changes made to it outside addVideos are not reported to
     * the adapter, so the RecyclerView will not refresh for them.
     */
    val videoBeans = ArrayList<VideoBean>()

    override fun getItemCount(): Int {
        return videoBeans.size
    }

    fun addVideos(list: List<VideoBean>){
        // The old size is captured before addAll so the notification starts at the first new
        // index. For example, 5 existing items plus 3 new ones gives notifyItemRangeInserted(5,
        // 3); an empty list gives a range of 0.
        val length = videoBeans.size
        videoBeans.addAll(list)
        notifyItemRangeInserted(length, list.size)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        // The key joins the prefix with the item id, so completion is tracked per id, not per row
        // position. A missing key reads as false, which shows the not-done style.
        if (SpUtils.getBoolean("key_is_learn_song${videoBeans[position].id}", false)){
            holder.goNext.text = "已完成"
            holder.goNext.setBackgroundResource(R.drawable.shape_e7d8ff_crn18)
        }else{
            holder.goNext.text = "去完成"
            holder.goNext.setBackgroundResource(R.drawable.shape_b284fc_crn18)
        }
        holder.goNext.setOnClickListener {
            val intent = Intent(holder.itemView.context, PractiseAct::class.java)
            // The entire list is sent under "bean", together with the tapped index, rather than
            // only the tapped item.
            intent.putExtra("bean", videoBeans)
            intent.putExtra("position", position)
            holder.itemView.context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        holder.title.text = videoBeans[position].title
        // The displayed number is 1-based, so position 0 shows "1".
        holder.num.text = "${position+1}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        return viewHolder(LayoutInflater.from(parent.context).inflate(R.layout.practise_adapter_item, parent,false))
    }

    /**
     * Views are looked up once when the holder is created, and each later bind reuses these
     * references.
     */
    inner class viewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val goNext: TextView = itemView.findViewById(R.id.tv_go_next)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val num: TextView = itemView.findViewById(R.id.tv_num)
    }
}
