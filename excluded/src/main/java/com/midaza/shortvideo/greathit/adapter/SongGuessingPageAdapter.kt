package com.midaza.shortvideo.greathit.adapter

import android.graphics.Color
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telravik.tool.utils.Prefs
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.xm.ark.base.utils.toast.ToastUtils
import unnamed.MusicPlayer

/**
 * Two-choice song quiz pages; answer state lives on each VideoBean so a recycled holder can be
 * redrawn from data alone.
 */
class SongGuessingPageAdapter : RecyclerView.Adapter<SongGuessingPageAdapter.viewHolder>() {

    private val items: ArrayList<VideoBean> = ArrayList()

    /**
     * Shared by both answer buttons on every page, so one tap blocks a tap on any page for 1000
     * ms.
     */
    private var lastClickTime = 0L
    private var listener: AnswerListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    fun setAnswerListener(listener: AnswerListener) {
        this.listener = listener
    }

    fun getList(): List<VideoBean> {
        return items
    }

    fun addItems(list: List<VideoBean>) {
        val position: Int = items.size
        items.addAll(list)
        notifyItemRangeInserted(position, list.size)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        // Options may be split by commas or semicolons; with fewer than two parts the recycled
        // holder keeps its previous texts.
        items[position].options.split(",", ";").run {
            if (size >= 2) {
                holder.firstAnswerView.text = get(0)
                holder.secondAnswerView.text = get(1)
            }
        }
        holder.cdImageView.setImageResource(R.mipmap.img_cd_pause)
        // Both counters come from Prefs, not the item, so every page shows the same global totals.
        holder.rightNumView.text = "猜对数:" + Prefs.getInt("key_greathit_answer_right_num", 0)
        // Shown as stored answer count plus one, e.g. 4 answers recorded shows question 5.
        holder.questionNumView.text = (Prefs.getInt("key_greathit_answer_num", 0) + 1).toString()
        // isAnswer is 0 when unanswered, 1 or 2 for the chosen button; rebinding replays the
        // stored choice so recycled views do not keep another page's colours.
        if (items[position].isAnswer == 1) {
            //第一个答案被点击了
            holder.firstAnswerView.setTextColor(Color.parseColor("#ffffff"))
            // The right or wrong result comes from comparing the displayed option text with the
            // answer string, so it depends on the split above having filled the text.
            if (holder.firstAnswerView.text == items[position].answer) {
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.firstCorrectIcon.setVisibility(View.VISIBLE)
            } else {
                holder.firstCorrectIcon.setVisibility(View.GONE)
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }
            //第二个答案重置
            holder.secondAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.secondCorrectIcon.setVisibility(View.GONE)
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        } else if (items[position].isAnswer == 2) {
            //第二个答案被点击了
            holder.secondAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.secondAnswerView.text == items[position].answer) {
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.secondCorrectIcon.setVisibility(View.VISIBLE)
            } else {
                holder.secondCorrectIcon.setVisibility(View.GONE)
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }
            //第一个答案重置
            holder.firstAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.firstCorrectIcon.setVisibility(View.GONE)
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        } else {
            //第一个答案被重置了
            holder.firstAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.firstCorrectIcon.setVisibility(View.GONE)
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
            //第二个答案被重置了
            holder.secondAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.secondCorrectIcon.setVisibility(View.GONE)
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }

        holder.cdImageView.setOnClickListener {
            // isPlay is per item, but MusicPlayer is shared; tapping play here clears every other
            // item's flag.
            if (!items[position].isPlay) {
                holder.cdImageView.setImageResource(R.mipmap.img_cd_play)
                items.forEach { it.isPlay = false }
                items[position].isPlay = true
                MusicPlayer.play(
                    items[position].sourceUrl,
                    { resetCover(holder, position, it) }, true
                )
            } else {
                MusicPlayer.pause()
                holder.cdImageView.setImageResource(R.mipmap.img_cd_pause)
                items[position].isPlay = false
            }
        }

        //点击第一个答案
        holder.firstAnswerView.setOnClickListener {
            // Checked before the answered test and before lastClickTime is updated, so rejected
            // taps do not extend the window.
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            // Only the first choice per item counts; later taps on either button are ignored.
            if (items[position].isAnswer != 0) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            // At 100 or more answers a toast is shown, but the choice is still stored and
            // coloured; only the listener calls below are skipped.
            if (Prefs.getInt("key_greathit_answer_num", 0) >= 100) {
                ToastUtils.showSingleToast(holder.itemView.context, "题目已答完")
            }
            items[position].isAnswer = 1
            holder.firstAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.firstAnswerView.text == items[position].answer) {
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.firstCorrectIcon.setVisibility(View.VISIBLE)
                // The count is read again after marking, so the listener only fires below the
                // limit; it is assumed to update the Prefs counters.
                if (Prefs.getInt("key_greathit_answer_num", 0) < 100) {
                    listener?.onRightAnswer(position)
                }
            } else {
                holder.firstCorrectIcon.setVisibility(View.GONE)
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if (Prefs.getInt("key_greathit_answer_num", 0) < 100) {
                    listener?.onWrongAnswer(position)
                }
            }
            // The other option is reset to normal so only the chosen one is highlighted.
            holder.secondCorrectIcon.setVisibility(View.GONE)
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }
        //点击第二个答案
        holder.secondAnswerView.setOnClickListener {
            // Same 1000 ms debounce and single-answer rule as the first button.
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            if (items[position].isAnswer != 0) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            if (Prefs.getInt("key_greathit_answer_num", 0) >= 100) {
                ToastUtils.showSingleToast(holder.itemView.context, "题目已答完")
            }
            items[position].isAnswer = 2

            holder.secondAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.secondAnswerView.text == items[position].answer) {
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.secondCorrectIcon.setVisibility(View.VISIBLE)
                if (Prefs.getInt("key_greathit_answer_num", 0) < 100) {
                    listener?.onRightAnswer(position)
                }
            } else {
                holder.secondCorrectIcon.setVisibility(View.GONE)
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if (Prefs.getInt("key_greathit_answer_num", 0) < 100) {
                    listener?.onWrongAnswer(position)
                }
            }
            holder.firstCorrectIcon.setVisibility(View.GONE)
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }
    }

    /**
     * Runs when playback ends: shows the paused cover, clears the item's play flag and resets the
     * shared player; the MediaPlayer argument is unused.
     */
    private fun resetCover(holder: viewHolder, position: Int, mp: MediaPlayer) {
        holder.cdImageView.setImageResource(R.mipmap.img_cd_pause)
        items[position].isPlay = false
        MusicPlayer.reset()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): viewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.song_guessing_page_item, parent, false)
        return viewHolder(itemView)
    }

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val firstAnswerView: TextView
        val secondAnswerView: TextView
        val questionNumView: TextView
        val rightNumView: TextView
        val firstCorrectIcon: ImageView
        val secondCorrectIcon: ImageView
        val cdImageView: ImageView

        init {
            firstAnswerView = itemView.findViewById(R.id.tv_answer_first)
            secondAnswerView = itemView.findViewById(R.id.tv_answer_second)
            questionNumView = itemView.findViewById(R.id.tv_question_num)
            rightNumView = itemView.findViewById(R.id.tv_right_num)
            firstCorrectIcon = itemView.findViewById(R.id.iv_correct_first)
            secondCorrectIcon = itemView.findViewById(R.id.iv_correct_second)
            cdImageView = itemView.findViewById(R.id.iv_cd_img)
        }
    }

    /**
     * Told which page was answered right or wrong, only while fewer than 100 answers are stored.
     */
    interface AnswerListener {
        fun onRightAnswer(position: Int)
        fun onWrongAnswer(position: Int)
    }

    fun getItem(position: Int): VideoBean {
        return items[position]
    }
}
