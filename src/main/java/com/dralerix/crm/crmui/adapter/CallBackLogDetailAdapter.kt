/*
 * Binds call log entries to rows that show the call time, an answered or missed icon and, when a
 * recording exists, a voice bar. The owner marks the playing row by setting pos and isPlay and
 * refreshing the list, and it writes progress and totalProgress into each bean. Seek bar drags go
 * back to the owner through onProgressCallBack, along with the row position.
 */
package com.dralerix.crm.crmui.adapter

import android.util.Log
import android.widget.ImageView
import android.widget.SeekBar
import com.android.iplayer.utils.PlayerUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.CallLogBean
import com.dortezo.linphonelibrary.utils.DateTimeUtil

class CallBackLogDetailAdapter : BaseQuickAdapter<CallLogBean, BaseViewHolder>(
    R.layout.item_call_log_detail
), LoadMoreModule {
    /**
     * Layout position of the row whose recording is playing; the default of -1 matches no row.
     */
    var pos: Int = -1

    var isPlay: Boolean = false

    override fun convert(holder: BaseViewHolder, item: CallLogBean) {
        holder.setText(R.id.tv_time, item.create_time)
        val img_type = holder.getView<ImageView>(R.id.img_type)
        val duration =
            DateTimeUtil.getInstance().ssToTime(item.duration * 1000)
        val record_url = item.record_url
        if (!record_url.isNullOrEmpty()) {
            holder.setGone(R.id.ll_voice, false)
        } else {
            holder.setGone(R.id.ll_voice, true)
        }
        // A positive duration counts as an answered call, so the row gets black time text and the
        // formatted duration. Otherwise it gets the status colour, the not-received icon and a
        // fixed label in tv_duration.
        if (item.duration > 0) {
            holder.setTextColor(R.id.tv_time, context.getColor(R.color.crm_black))

            holder.setText(
                R.id.tv_remaining_duration,
                duration.toString()
            )
            holder.setText(R.id.tv_duration, duration.toString())
            img_type.setImageDrawable(context.getDrawable(R.mipmap.ic_incoming_call))
        } else {
            holder.setTextColor(R.id.tv_time, context.getColor(R.color.common_text_status_1))
            img_type.setImageDrawable(context.getDrawable(R.mipmap.ic_not_received))
            holder.setText(
                R.id.tv_remaining_duration,
                item.billsec.toString()
            )
            holder.setText(R.id.tv_duration, "未接通")
        }

        val pb_voice = holder.getView<SeekBar>(R.id.seekBar)
        // Views are recycled, so every row resets here. Only the row matching pos while isPlay is
        // true shows the stop icon and the live seek bar; every other row shows the play icon.
        if (holder.layoutPosition == pos && isPlay) {
            holder.setImageResource(R.id.img_play, R.mipmap.ic_stop)
            holder.setGone(R.id.seekBar, false)
            holder.setGone(R.id.img_seekbar, true)
        } else {
            holder.setImageResource(R.id.img_play, R.mipmap.ic_play)
            holder.setGone(R.id.seekBar, true)
            holder.setGone(R.id.img_seekbar, false)
        }
        // Progress is scaled by hundredths of totalProgress. For example, totalProgress 60000
        // gives sp 600, and progress 15000 then gives 25. Both checks leave the bar at 0 when a
        // step would divide by zero.
        if (item.totalProgress > 0) {
            val sp = item.totalProgress / 100
            if (sp > 0) {
                val res = item.progress / sp
                pb_voice.progress = res.toInt()
            } else {
                pb_voice.progress = 0
            }
        } else {
            pb_voice.progress = 0
        }

        // This write replaces whatever text the branches above put into tv_remaining_duration, so
        // the row ends up showing the played time from item.progress.
        holder.setText(
            R.id.tv_remaining_duration,
            PlayerUtils.getInstance().stringForAudioTime(item.progress)
                .toString()
        )

        // Each bind sets a new listener that replaces the old one, so a recycled seek bar reports
        // the position of the row it now shows.
        pb_voice.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.i("进度", "onProgressChanged:" + progress + " ")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Log.i("进度11111", "onStartTrackingTouch: ")
                progressCallBack?.onStartTrackingTouch(holder.layoutPosition)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Log.i("进度", "onStopTrackingTouch:" + seekBar?.progress + " ")
                seekBar?.progress?.let {
                    progressCallBack?.onProgress(it, holder.layoutPosition)
                }
            }
        })
    }

    interface onProgressCallBack {
        fun onProgress(progress: Int, pos: Int)
        fun onStartTrackingTouch(pos: Int)
    }

    private var progressCallBack: onProgressCallBack? = null
    fun setOnProgressCallBack(messageCallback: onProgressCallBack?) {
        progressCallBack = messageCallback
    }
}
