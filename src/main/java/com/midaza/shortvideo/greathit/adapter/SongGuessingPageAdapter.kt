/*
 * Runs a paged song-guessing quiz in which each VideoBean is one question: two options parsed from
 * its options string, a clip at sourceUrl played through a CD image, and the expected answer text.
 * Binding rebuilds the row from the bean's isAnswer and isPlay state. The click handlers change
 * that state, grade the tapped option by comparing its shown text with answer, and report the
 * result to an AnswerListener. The answered and correct totals come from SpUtils keys that this
 * class reads but never writes. Starting a clip clears isPlay on every other bean, so only one
 * item plays at a time.
 */
package com.midaza.shortvideo.greathit.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AudioPlayer
import unnamed.SpUtils
import unnamed.ToastUtils

class SongGuessingPageAdapter : RecyclerView.Adapter<SongGuessingPageAdapter.viewHolder>() {

    private val videoBeans = ArrayList<VideoBean>()
    /**
     * This stays null until setAnswerListener is called; without a listener, grading still updates
     * the row but nothing is reported.
     */
    private var listener: AnswerListener? = null
    /**
     * This value is shared by every holder, so the one-second throttle covers both buttons on all
     * rows, not each row separately.
     */
    private var lastClickTime = 0L

    override fun getItemCount(): Int {
        return videoBeans.size
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        val options = videoBeans[position].options
        // The options are split on either a comma or a semicolon, so "A,B" and "A;B" both give [A,
        // B]. Parts after the second are ignored. With fewer than two parts, the option texts keep
        // whatever the recycled view last showed.
        val split = options.split(",",";")
        if (split.size >= 2){
            holder.firstAnswer.text = split[0]
            holder.secondAnswer.text = split[1]
        }
        // Each bind starts from the paused image; the play image is set only inside the CD click
        // handler.
        holder.cdImage.setImageResource(R.mipmap.img_cd_pause)
        holder.rightNum.text = "猜对数:${SpUtils.getInt("key_greathit_answer_right_num", 0)}"
        // The question number is the stored answer count plus one, so 0 answers shows "1". Every
        // row shows the same value, whatever its position.
        holder.questionNum.text = "${SpUtils.getInt("key_greathit_answer_num", 0) + 1}"

        // isAnswer: 0 = not answered, 1 = first option chosen, 2 = second option chosen
        if (videoBeans[position].isAnswer == 1){
            // Every branch sets both colors, both icons and both backgrounds, so a recycled view
            // keeps nothing from the item it showed before. The chosen option gets white text and
            // the right or wrong background depending on whether its text equals answer.
            holder.firstAnswer.setTextColor(Color.parseColor("#ffffff"))
            holder.secondAnswer.setTextColor(Color.parseColor("#333333"))
            if (holder.firstAnswer.text == videoBeans[position].answer){
                holder.firstAnswer.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.firstCorrectIcon.visibility = View.VISIBLE
            }else{
                holder.firstCorrectIcon.visibility = View.GONE
                holder.firstAnswer.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }
            holder.secondCorrectIcon.visibility = View.GONE
            holder.secondAnswer.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }else if (videoBeans[position].isAnswer == 2){
            holder.secondAnswer.setTextColor(Color.parseColor("#ffffff"))
            holder.firstAnswer.setTextColor(Color.parseColor("#333333"))
            if (holder.secondAnswer.text == videoBeans[position].answer){
                holder.secondAnswer.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.secondCorrectIcon.visibility = View.VISIBLE
            }else{
                holder.secondCorrectIcon.visibility = View.GONE
                holder.secondAnswer.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }
            holder.firstCorrectIcon.visibility = View.GONE
            holder.firstAnswer.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }else{
            // An isAnswer of 0, or any value other than 1 or 2, resets both options to the neutral
            // look.
            holder.firstAnswer.setTextColor(Color.parseColor("#333333"))
            holder.secondAnswer.setTextColor(Color.parseColor("#333333"))
            holder.firstCorrectIcon.visibility = View.GONE
            holder.secondCorrectIcon.visibility = View.GONE
            holder.firstAnswer.setBackgroundResource(R.drawable.shape_bg_item_normal)
            holder.secondAnswer.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }
        holder.cdImage.setOnClickListener {
            if (!videoBeans[position].isPlay){
                // This loop runs before this bean's own isPlay is set to true, so it clears only
                // the other playing beans. notifyItemChanged makes those rows rebind, which sets
                // their image back to paused.
                videoBeans.forEachIndexed { i, bean -> if (bean.isPlay) { bean.isPlay = false; notifyItemChanged(i) } }
                holder.cdImage.setImageResource(R.mipmap.img_cd_play)
                videoBeans[position].isPlay = true
                // The lambda passed here resets this row's image and flag and releases the player.
                AudioPlayer.play(videoBeans[position].sourceUrl,{
                    holder.cdImage.setImageResource(R.mipmap.img_cd_pause)
                    videoBeans[position].isPlay = false
                    AudioPlayer.release()
                },true)
            }else{
                // Tapping a row that is playing stops the audio and marks the row as not playing.
                AudioPlayer.stop()
                holder.cdImage.setImageResource(R.mipmap.img_cd_pause)
                videoBeans[position].isPlay = false
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        holder.firstAnswer.setOnClickListener {
            // A tap within 1000 ms of the last accepted answer is ignored but still reported to
            // analytics. For example, with an accepted tap at t=5000, a tap at 5800 is dropped and
            // one at 6000 goes through. Only accepted taps update lastClickTime.
            if (System.currentTimeMillis() - lastClickTime < 1000L){
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // Each question takes one answer; once isAnswer is non-zero, later taps do nothing.
            if (videoBeans[position].isAnswer != 0){
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            // At 100 or more stored answers a toast is shown, yet the tap still marks and colors
            // the answer; only the listener calls below are skipped, by their own below-100
            // checks.
            if (SpUtils.getInt("key_greathit_answer_num", 0) >= 100){
                ToastUtils.show(holder.itemView.context, "题目已答完")
            }
            // isAnswer is set before grading so a later rebind shows the same choice.
            videoBeans[position].isAnswer = 1
            holder.firstAnswer.setTextColor(Color.parseColor("#ffffff"))
            if (holder.firstAnswer.text == videoBeans[position].answer){
                holder.firstAnswer.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.firstCorrectIcon.visibility = View.VISIBLE
                if (SpUtils.getInt("key_greathit_answer_num", 0) < 100){
                    listener?.onRightAnswer(position)
                }
            }else{
                holder.firstCorrectIcon.visibility = View.GONE
                holder.firstAnswer.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if (SpUtils.getInt("key_greathit_answer_num", 0) < 100){
                    listener?.onWrongAnswer(position)
                }
            }
            // The other option is cleared back to neutral in case a recycled view had styled it.
            holder.secondCorrectIcon.visibility = View.GONE
            holder.secondAnswer.setBackgroundResource(R.drawable.shape_bg_item_normal)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // This handler mirrors the first one but records isAnswer as 2 and grades the second
        // option.
        holder.secondAnswer.setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime < 1000L){
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            if (videoBeans[position].isAnswer != 0){
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            if (SpUtils.getInt("key_greathit_answer_num", 0) >= 100){
                ToastUtils.show(holder.itemView.context, "题目已答完")
            }
            videoBeans[position].isAnswer = 2
            holder.secondAnswer.setTextColor(Color.parseColor("#ffffff"))
            if (holder.secondAnswer.text == videoBeans[position].answer){
                holder.secondAnswer.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.secondCorrectIcon.visibility = View.VISIBLE
                if (SpUtils.getInt("key_greathit_answer_num", 0) < 100){
                    listener?.onRightAnswer(position)
                }
            }else{
                holder.secondCorrectIcon.visibility = View.GONE
                holder.secondAnswer.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if (SpUtils.getInt("key_greathit_answer_num", 0) < 100){
                    listener?.onWrongAnswer(position)
                }
            }
            holder.firstCorrectIcon.visibility = View.GONE
            holder.firstAnswer.setBackgroundResource(R.drawable.shape_bg_item_normal)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        return viewHolder(LayoutInflater.from(parent.context).inflate(R.layout.song_guessing_page_item, parent,false))
    }

    /**
     * This replaces any earlier listener, so only one listener is held at a time.
     */
    fun setAnswerListener(answerListener: AnswerListener) {
        listener = answerListener
    }

    inner class viewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val firstAnswer: TextView = itemView.findViewById(R.id.tv_answer_first)
        val secondAnswer: TextView = itemView.findViewById(R.id.tv_answer_second)
        val questionNum: TextView = itemView.findViewById(R.id.tv_question_num)
        val rightNum: TextView = itemView.findViewById(R.id.tv_right_num)
        val firstCorrectIcon: ImageView = itemView.findViewById(R.id.iv_correct_first)
        val secondCorrectIcon: ImageView = itemView.findViewById(R.id.iv_correct_second)
        val cdImage: ImageView = itemView.findViewById(R.id.iv_cd_img)
    }

    /**
     * Returns the backing list itself, typed as a read-only List rather than copied.
     */
    fun getVideos(): List<VideoBean> {
        return videoBeans
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until the list size.
     */
    fun getVideo(position: Int): VideoBean {
        return videoBeans[position]
    }

    fun addVideos(list: List<VideoBean>){
        // The range starts at the old size, so the new items are reported as inserted at the end.
        val length = videoBeans.size
        videoBeans.addAll(list)
        notifyItemRangeInserted(length, list.size)
    }

    /**
     * An accepted answer tap calls exactly one of these methods with the row position, and only
     * while the stored answer count is below 100.
     */
    interface AnswerListener{
        fun onRightAnswer(position: Int)
        fun onWrongAnswer(position: Int)
    }
}
