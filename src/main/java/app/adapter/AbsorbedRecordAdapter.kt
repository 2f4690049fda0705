/*
 * Shows focus records grouped under date keys, with the groups in the reverse of the map's
 * iteration order. Each bound row sums the minutes in its records and groups those records by the
 * formatted date of their createTime. It then fills the row's addLayout with one child card per
 * record, and each card shows its own day's total. Cards are rebuilt on every bind. Tapping a card
 * opens AbsorbedModifyRecordActivity with that record's fields.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import date.DateUtils
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.fragment.absorbed.ui.AbsorbedModifyRecordActivity
import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean

/**
 * 专注记录适配器
 *dataMap 传递进来的数据通常是一个已经按日期分组的数据结构
 * @param mActivity 上下文
 * @param dataMap 数据映射表，键为日期，值为对应日期的专注记录列表（DayAbsorbedRecordingBean）
 */
class AbsorbedRecordAdapter(mActivity: Context, private val dataMap: Map<String, List<DayAbsorbedRecordingBean>>) : RecyclerView.Adapter<AbsorbedRecordAdapter.DayViewHolder>() {
    /**
     * Nullable copy of the constructor context, used to inflate child cards and to launch the edit
     * screen.
     */
    private val context: Context? = mActivity

    // 外层：日期分组视图
    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText: TextView = itemView.findViewById(R.id.tv_date)
        val sumText: TextView = itemView.findViewById(R.id.tv_sum)
        val addLayout: LinearLayout= itemView.findViewById(R.id.ll_add)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_absorbed_record, parent, false)
        return DayViewHolder(view)
    }

    @SuppressLint("MissingInflatedId")
    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        // 日期倒序显示
        val date = dataMap.keys.toList().reversed()[position]
        // With keys A, B, C, position 0 shows C. A missing list falls back to empty, which gives a
        // zero total and no cards.
        val records = dataMap[date] ?: emptyList()
        holder.apply {
            dateText.text = date

            // Each record's absorbedTime has every "m" removed and is parsed, so "25m" adds 25. A
            // value that still fails to parse after trimming is skipped.
            var dailySum=0
            records.forEach {
                try {
                    val timeMins = it.absorbedTime.replace("m", "")
                    dailySum += timeMins.trim().toString().toInt()

                }catch (e: Exception){

                }
            }
            sumText.text= "本月累计专注时长：${dailySum}m"


           //先将记录按createTime分组
            val dailyRecordsMap = mutableMapOf<String, MutableList<DayAbsorbedRecordingBean>>()

            // 按createTime的日期部分分组
            records.forEach { record ->
                // 提取createTime对应的日期字符串
                val createDate = DateUtils.formatDatePattern(record.createTime) ?: ""
                // Records whose createTime formats to null are grouped under the empty-string key.
                if (!dailyRecordsMap.containsKey(createDate)) {
                    dailyRecordsMap[createDate] = mutableListOf()
                }
                dailyRecordsMap[createDate]?.add(record)
            }

         // Holders are recycled, so without this clear the cards from an earlier bind would pile
         // up under the new date.
         addLayout.removeAllViews()
         // Records are walked in reverse, so the last record in the list appears as the first
         // card.
         records.reversed().forEach {
            // 中层：专注时长记录卡片
             val childView =   LayoutInflater.from(context).inflate(R.layout.item_absorbed_record_child,null,true)
             val tv_date  = childView.findViewById<TextView>(R.id.tv_start_date)
             val tv_time= childView.findViewById<TextView>(R.id.tv_time)
             val tv_dayNum= childView.findViewById<TextView>(R.id.tv_day_num)
             val tv_tag=childView.findViewById<TextView>(R.id.tv_type)
             val item_click= childView.findViewById<ConstraintLayout>(R.id.cl_item)

                val createDate = DateUtils.formatDatePattern(it.createTime) ?: ""
                // The key is computed the same way as during grouping, so the lookup always finds
                // at least this record. The day's total is summed again for every card on that
                // day.
                val cachedRecordsList = dailyRecordsMap[createDate] ?: emptyList()
              //计算日累计专注时长
                var sumMins=0
                cachedRecordsList.forEach {
                    try {
                        val timeMins = it.absorbedTime.replace("m", "")
                        sumMins += timeMins.trim().toString().toInt()

                    }catch (e: Exception){

                    }
                }

              // The lambda parameter is named _, so it here is the outer record for this card.
              item_click.setOnClickListener { _ ->
                  AbsorbedModifyRecordActivity.start(context!!,it.absorbedTime,it.taskName,it.startTime, it.endTime,it.pauseTime,it.id,it.createTime,it.type!!)
              }

             tv_time.text= it.absorbedTime + ""
             tv_tag.text=it.type + ""
             tv_dayNum.text="当日累计专注时长：${sumMins}m"
             tv_date.text=createDate

             addLayout.addView(childView)
            }



        }

    }

    /**
     * One row per map key.
     */
    override fun getItemCount() = dataMap.size
}
