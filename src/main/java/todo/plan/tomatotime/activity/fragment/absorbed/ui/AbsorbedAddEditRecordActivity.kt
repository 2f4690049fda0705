package todo.plan.tomatotime.activity.fragment.absorbed.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import date.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.setup.SdkInitializer
import dialog.TodoPickerDialog
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.BaseActivity
import todo.plan.tomatotime.activity.timepicker.MDatePicker
import todo.plan.tomatotime.activity.widget.rxbus.AbsorbedRecordDeleteEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.activity.widget.statistics.extend.toast
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean
import todo.plan.tomatotime.database.bean.TodoBean
import ui.binding.AbsorbedAddEditRecordBinding

class AbsorbedAddEditRecordActivity : BaseActivity<AbsorbedAddEditRecordBinding>(AbsorbedAddEditRecordBinding::inflate) {

    companion object{
        private const val EXTRA_BEAN_ID = "absorbed_bean_id"
        private const val EXTRA_TITLE_TYPE = "absorbed_title_type"
        const val EXTRA_END_DETAIL_SECONDS = "absorbed_end_detail_seconds"
        const val EXTRA_END_DETAIL_TASK = "absorbed_end_detail_task"
        private const val EXTRA_END_DETAIL_START_TIME = "absorbed_end_detail_start_time"
        private const val EXTRA_END_DETAIL_END_TIME = "absorbed_end_detail_end_time"
        private const val EXTRA_END_DETAIL_PAUSE_TIME = "absorbed_end_detail_pause_time"
        private const val EXTRA_CREATE_TIME = "absorbed_create_time"
        const val EXTRA_END_DETAIL_DATE = "absorbed_end_detail_date"
        /**
         * absorbedTime is the duration label in the "25m" form, and endTime is stored as the
         * record's createTime. type picks which timing-mode button is highlighted.
         */
        fun start(
            context: Context,
            absorbedTime: String,
            task: String,
            endDetailStartTime: String?,
            endDetailEndTime: String?,
            endDetailPauseTime: String?,
            endDetailBeanId: String?,
            endTime: Long,
            type: String
        ) {
            val intent = Intent(context, AbsorbedAddEditRecordActivity::class.java).apply {
                putExtra(EXTRA_END_DETAIL_SECONDS, absorbedTime)
                putExtra(EXTRA_END_DETAIL_TASK, task)
                putExtra(EXTRA_END_DETAIL_START_TIME, endDetailStartTime)
                putExtra(EXTRA_END_DETAIL_END_TIME, endDetailEndTime)
                putExtra(EXTRA_END_DETAIL_PAUSE_TIME, endDetailPauseTime)
                putExtra(EXTRA_BEAN_ID, endDetailBeanId)
                putExtra(EXTRA_TITLE_TYPE, type)
                putExtra(EXTRA_CREATE_TIME, endTime)
            }

            context.startActivity(intent)
        }
    }

    /**
     * Holds the minute count written on save. It is seeded from the incoming duration text and
     * replaced only when the duration dialog is confirmed.
     */
    var selectedMinutes = 0
    /**
     * Holds the record's start in epoch milliseconds. It is the base for both start and end text
     * on save, and the date picker replaces it.
     */
    private var createTime : Long = 0


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener {
            SoundEffectPlayer.playClick()
            finish()
        }

        val endDetailBeanId=intent.getStringExtra(EXTRA_BEAN_ID)
        val endDetailTitleType=intent.getStringExtra(EXTRA_TITLE_TYPE)
        var endDetailSeconds=intent.getStringExtra(EXTRA_END_DETAIL_SECONDS)
        taskTitle=intent.getStringExtra(EXTRA_END_DETAIL_TASK)
        var endDetailStartTime=intent.getStringExtra(EXTRA_END_DETAIL_START_TIME)
        var endDetailEndTime=intent.getStringExtra(EXTRA_END_DETAIL_END_TIME)
        val endDetailPauseTime=intent.getStringExtra(EXTRA_END_DETAIL_PAUSE_TIME)
        // Falls back to the current time only when the extra is absent. start() always supplies
        // it.
        createTime=intent.getLongExtra(EXTRA_CREATE_TIME,System.currentTimeMillis())
        // A title type containing "正计时" highlights the positive-timing button. Any other value,
        // null included, highlights the countdown button.
        if (endDetailTitleType?.contains("正计时")==true){
            binding.rbCountDown.background=null
            binding.rbPositiveTiming.background=resources.getDrawable(R.drawable.bg_rb_absorbed_sigle)
        }else{
            binding.rbPositiveTiming.background=null
            binding.rbCountDown.background=resources.getDrawable(R.drawable.bg_rb_absorbed_sigle)
        }

        binding.tvAbsorbedTime.text=endDetailSeconds
        // The record keeps its length ("25m") unless the duration dialog sets another
        selectedMinutes=endDetailSeconds?.removeSuffix("m")?.toIntOrNull() ?: 0
        binding.tvTask.text=taskTitle
        binding.tvStartTime.text=endDetailStartTime
        binding.tvStartTime.setOnClickListener {
            showDatePicker()
        }
        binding.tvAbsorbedTime.setOnClickListener {
            // The dialog always opens prefilled with "0", not with the current length.
            showDurationDialog("设置专注时长","0")

        }
        binding.llTaskName.setOnClickListener {
            showTodoPicker()

        }
        binding.btnSave.setOnClickListener {
            SoundEffectPlayer.playClick()
            // selectedMinutes is the record's own length unless the dialog set another. 30 minutes
            // adds 1,800,000 ms.
            val endtime=createTime+(selectedMinutes*60*1000)
            // Both strings are derived from createTime, so the incoming start and end extras are
            // discarded. For example, a 09:00 start with 25 minutes gives an end of 09:25.
            endDetailEndTime=DateUtils.formatPattern(endtime,"yyyy-MM-dd HH:mm")
            endDetailStartTime=DateUtils.formatPattern(createTime,"yyyy-MM-dd HH:mm")
            endDetailSeconds=selectedMinutes.toString()
            // start() must have supplied the bean id, task and pause time, because the !! calls
            // throw otherwise. The length is stored with an "m" suffix, the same form parsed when
            // the screen opens.
            val bean=DayAbsorbedRecordingBean(
                endDetailBeanId!!,
                taskTitle!!,
                endDetailTitleType,
                "$endDetailSeconds"+"m",
                endDetailPauseTime!!,
                endDetailStartTime!!,
                endDetailEndTime!!,
                createTime,
            )
            // The events and finish() run only after the IO write returns, so listeners reacting
            // to the events see the updated record.
            launch (Dispatchers.Main){
                withContext(Dispatchers.IO){
                    TodolistDatabase.updateByIdAbsorbedRecord(bean)
                }
                // The refresh event carries the record id so listeners can locate the row. The
                // second event carries only the message.
                RxBus.getInstance().post(AbsorbedRecordDeleteEvent("刷新专注记录",endDetailBeanId!!))
                RxBus.getInstance().post(AbsorbedRecordDeleteEvent("修改专注记录"))
                finish()

            }


        }

    }

    /**
     * Type 1 writes a full date and time into the start field, and type 2 writes only hours and
     * minutes into the duration field. Any other type changes nothing.
     */
    private fun updateTimeText(millis: Long, type: Int) {
        if(type==1){
            binding.tvStartTime.text=DateUtils.formatPattern(millis,"yyyy-MM-dd HH:mm")
        }
        if(type==2){
            binding.tvAbsorbedTime.text=DateUtils.formatPattern(millis,"HH:mm")
        }
    }


    var selectedTodo: TodoBean? = null
    var taskTitle:String?=null

    private fun showDurationDialog(title: String, time: String) {
        val context: Context = this

        AlertDialog.Builder(context).apply {
            setTitle(title)
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            // Digits-only input with at most 3 characters, so the largest accepted length is 999
            // minutes.
            val editText = EditText(SdkInitializer.application).apply {
                setText(time)
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(InputFilter.LengthFilter(3))
            }

            layout.addView(editText)
            val relativeLayout=RelativeLayout(SdkInitializer.application)
            val txLengthDisplay = TextView(SdkInitializer.application).apply {
                text = "0/3"
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.ALIGN_PARENT_END)
                layoutParams = params
                setPadding(0, 16, 16, 0)
            }
            relativeLayout.addView(txLengthDisplay)
            layout.addView(relativeLayout)
            setView(layout)
            editText.addTextChangedListener(LengthCounterWatcher(txLengthDisplay))

            setPositiveButton("确定") { dialog, _ ->
                val str=editText.text.toString()
                // Blank input only shows a toast, leaving the label and selectedMinutes unchanged.
                if(str.isNullOrBlank()){
                    toast("输入不能为空")
                    return@setPositiveButton
                }
                // The text is parsed as an integer, so "0" and "00" are rejected while "007"
                // parses as 7.
                if(editText.text.toString().toInt()<1){
                    toast("时长不能少于1分钟")
                    dialog.dismiss()
                    return@setPositiveButton
                }
                // The label shows the raw text, so "007" displays "007m" while selectedMinutes
                // becomes 7.
                binding.tvAbsorbedTime.text="${editText.text}m"
                selectedMinutes=editText.text.toString().toInt()
                dialog.dismiss()
            }
            show()
        }
    }
    private fun showDatePicker() {
        MDatePicker.create(this)
            .setCancelable(false)
            .setTitle("选择开始时间")
            .setShowDate(true)
            .setShowTime(true)
            .setStyle("small")
            .setOnDateSelectedListener { millis ->
                if(millis==-1L)return@setOnDateSelectedListener
                // The picker's value is scaled by 1000 so that createTime stays in milliseconds. A
                // value of -1 returns early and keeps the previous start.
                createTime=millis*1000
                updateTimeText(createTime,1)
            }
            .build()
            .show()
    }
    private fun showTodoPicker() {
        TodoPickerDialog().apply {
            selectedPosition = -1
            onTodoSelected = object : TodoPickerDialog.OnTodoSelectedListener {
                override fun onSelected(todo: TodoBean) {
                    taskTitle=todo.title
                    this@AbsorbedAddEditRecordActivity.binding.tvTask.text=todo.title
                    selectedTodo=todo
                }
            }
            show(supportFragmentManager, null)
        }
    }

    /**
     * After every edit the counter is rewritten as "length/3", so three digits shows "3/3". It is
     * not updated for the prefilled text until the first change.
     */
    private class LengthCounterWatcher(private val txLengthDisplay: TextView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val length = s?.length ?: 0
            txLengthDisplay.text = "$length/3"
        }
    }
}
