/*
 * Binds detail rows for individual calls, each with an optional recording player. The host sets
 * `pos` and `isPlay` to choose which row shows the stop icon and seek bar. The host also keeps
 * `progress` and `totalProgress` in each bean, and the adapter turns them into a percentage on the
 * seek bar. Drag start and drag end are reported back through `onProgressCallBack` with the row's
 * current position.
 */
package com.dortezo.linphonelibrary.adapter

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

class CallLogDetailAdapter :
    BaseQuickAdapter<CallLogBean, BaseViewHolder>(R.layout.item_call_log_detail), LoadMoreModule {
    private var progressCallBack: onProgressCallBack? = null

    /**
     * Layout position of the row whose recording is selected, and -1 means none. The adapter never
     * changes `pos` or `isPlay`, so the host must set them and rebind the affected rows.
     */
    var pos = -1
    var isPlay = false
    override fun convert(holder: BaseViewHolder, item: CallLogBean) {
        // Shows the hang-up time when it is present, and falls back to the creation time
        // otherwise.
        val s = if (item.hungup_time.isNullOrEmpty()) {
            item.created_time
        } else {
            item.hungup_time
        }
        holder.setText(R.id.tv_time, s)

        val img_type = holder.getView<ImageView>(R.id.img_type)
        val  ss =  DateTimeUtil.getInstance().ssToTime(item.billsec*1000)

        // The voice row is shown only when a recording filename exists.
        if (!item.record_filename.isNullOrEmpty()) {
            holder.setGone(R.id.ll_voice,false)
        } else {
            holder.setGone(R.id.ll_voice,true)


        }
        if (item.billsec > 0) {
            holder.setTextColor(R.id.tv_time, context.getColor(R.color.crm_black))
            holder.setText(R.id.tv_remaining_duration, ss.toString())

            holder.setText(R.id.tv_duration, ss.toString())
            if (item.direction == "outbound"){
                img_type.setImageDrawable(context.getDrawable(R.mipmap.ic_incoming_call))
            }else{
                img_type.setImageDrawable(context.getDrawable(R.mipmap.ic_out_call))
            }

        } else {
            holder.setTextColor(R.id.tv_time, context.getColor(R.color.common_text_status_1))
            img_type.setImageDrawable(context.getDrawable(R.mipmap.ic_not_received))
            holder.setText(R.id.tv_remaining_duration, "${item.billsec}")
            holder.setText(R.id.tv_duration, "未接通")

        }
        val seekBar = holder.getView<SeekBar>(R.id.seekBar)
        // Only the row that matches `pos` while `isPlay` is true gets the stop icon and visible
        // seek bar. Every other row resets to the play icon, which clears state left over on
        // recycled views.
        if (holder.layoutPosition == pos && isPlay){
            holder.setImageResource(R.id.img_play,R.mipmap.ic_stop)
            holder.setGone(R.id.seekBar,false)
            holder.setGone(R.id.img_seekbar,true)


        }else{
            holder.setImageResource(R.id.img_play,R.mipmap.ic_play)
            holder.setGone(R.id.seekBar,true)
            holder.setGone(R.id.img_seekbar,false)

        }
        if (item.totalProgress > 0) {

            // Units per percent. For example, `totalProgress` 120000 and `progress` 30000 give
            // `ssProgress` 1200 and a seek bar value of 25.
            val ssProgress = item.totalProgress / 100

            // Guards against division by zero when the total is too small to give a non-zero
            // per-percent unit.
            if (ssProgress > 0){

                seekBar.progress = (item.progress / ssProgress).toInt()
            }else{
                seekBar.progress = 0
            }

        }else{
            seekBar.progress = 0
        }

        holder.setText(R.id.tv_remaining_duration,PlayerUtils.getInstance().stringForAudioTime(item.progress))

        // A new listener replaces the old one on every bind because views are recycled.
        // `holder.layoutPosition` is read when each callback fires, so it reflects the row's
        // position at that moment.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // 拖动过程中
                Log.i("进度", "onProgressChanged:$progress ")

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Log.i("进度11111", "onStartTrackingTouch: ")

                // Reports the row being dragged so the host can react before the final value
                // arrives.
                progressCallBack?.onStartTrackingTouch(holder.layoutPosition)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 停止拖动
                Log.i("进度", "onStopTrackingTouch:${seekBar?.progress} ")

                if (seekBar != null) {
                    // Sends the seek bar's own progress value, not a time, together with the row
                    // position.
                    progressCallBack?.onProgress(seekBar.progress,holder.layoutPosition)

                }
            }
        })

    }
    /**
     * Host-side hooks for seek-bar drags. Positions are layout positions of the adapter's rows.
     */
    interface onProgressCallBack {

        fun onProgress(
            progress: Int,
            pos: Int
        )
        fun onStartTrackingTouch(
            pos: Int
        )
    }

    /**
     * Passing null stops both callbacks from being delivered.
     */
    fun setOnProgressCallBack(messageCallback: onProgressCallBack?) {
        progressCallBack = messageCallback
    }
}
