/*
 * Lets the user write, edit and share one day's diary entry with a mood label. The screen is
 * opened through Launcher.start with a date and a type, where "add" means a new entry. On create
 * it reads the extras, loads the entry for that date in the background, fills the text and label,
 * and only then attaches a text watcher that enables the save button. The calendar dialog, label
 * popup, save button and exit dialog all read and write the shared fields selectedTime,
 * selectedLabel and currentMood. Sharing draws the include layout into a bitmap, writes it as a
 * JPEG under filesDir and hands it to a chooser.
 */
package todo.plan.tomatotime.activity.fragment.experience

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import app.ui.MoodToastDialog
import app.ui.view.isNull
import app.ui.view.isNotNull
import app.ui.view.isNotNullOrEmpty
import todo.plan.tomatotime.activity.widget.statistics.extend.singleClick

import app.data.Analytics
import date.DateUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import todo.plan.tomatotime.R
import todo.plan.tomatotime.TodoNetHelper
import todo.plan.tomatotime.activity.BaseActivity
import todo.plan.tomatotime.activity.widget.rxbus.MsgEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.activity.widget.statistics.CalendarDialog
import todo.plan.tomatotime.activity.widget.statistics.extend.loge
import todo.plan.tomatotime.activity.widget.statistics.extend.setGone
import todo.plan.tomatotime.activity.widget.statistics.extend.setVisible
import ui.binding.ExperienceAddBinding
import todo.plan.tomatotime.network.entities.responses.Mood
import todo.plan.tomatotime.network.entities.responses.MoodLabel
import todo.plan.tomatotime.views.other.action.ActionHandler

/**
 * Every view change goes through binding. Network work starts with launch(Dispatchers.IO) and
 * switches to withContext(Dispatchers.Main) before it touches views.
 */
class AddExperienceActivity :
    BaseActivity<ExperienceAddBinding>(ExperienceAddBinding::inflate), ActionHandler {

    companion object Launcher {
        /**
         * With a null activity nothing is started. initViews treats any type other than "add" as
         * opening an existing entry.
         */
        fun start(activity: Activity?, date: String? = "", type: String) {
            val intent = Intent(activity, AddExperienceActivity::class.java)
            intent.putExtra("date", date)
            intent.putExtra("type", type)
            activity?.startActivity(intent)
        }
    }

    /**
     * Epoch milliseconds of the day being edited. It is replaced by a calendar pick or by the
     * parsed date of a loaded entry, and it is formatted with DateUtils.formatPattern when saving,
     * so the entry is saved under this day even if it was loaded for another one.
     */
    private var selectedTime: Long = System.currentTimeMillis() // 默认当前时间戳
    /**
     * In the "add" path this is overwritten with today's formatted date, so both paths then look
     * up an entry by date.
     */
    var date: String? = null
    var type: String? = null
    /**
     * Label id 0 stands for no mood. The save click and the enablement checks dereference this
     * with !!, so they rely on getMoonDetails or a popup pick having set it first.
     */
    var selectedLabel: MoodLabel? = null
    /**
     * Entry loaded for the date, or null when there is none. It is the baseline used to decide
     * whether the user changed anything.
     */
    var currentMood: Mood? = null
    var contentEditable: Editable? = null
    /**
     * Path of the last JPEG written by saveShareImage, which shareImage reads.
     */
    var imagePath: String? = null


    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // 接收传递过来的时间
        date = intent.getStringExtra("date")
        type = intent.getStringExtra("type")
        // The button starts disabled with the grey background; only updateFromEditable and
        // updateFromEditText turn it on.
        binding.button.isEnabled = false
        binding.button.background = getDrawable(R.drawable.bg_btn_hs_mood)
        // equals on the nullable type is false for null, so a missing extra takes the detail
        // branch and only tracks the show event.
        if (type.equals("add")) {
            getMoonLabelsInfo()
            date = DateUtils.formatPattern(selectedTime)
        } else {
            Analytics.trackEvent("my_diary_detail_show")
        }
        // In the add path date was just set from selectedTime, so the lookup covers today's entry
        // if one exists.
        if (date.isNotNullOrEmpty()) getMoonDetails(date)

        binding.backIcon.setOnClickListener {
            confirmExit()
        }
        binding.category.text = DateUtils.formatMonthDayWithWeekday(System.currentTimeMillis())
        binding.category.singleClick {
            // 日历弹窗
            val dialog = CalendarDialog(
                this,
                true,
                false,
                { date1, shareDate ->
                    val currentTime = Calendar.getInstance()
                    // The picked day is passed through dayStartSeconds and scaled by 1000 to
                    // compare with now in milliseconds. A day that starts at or after now, such as
                    // tomorrow, gets the toast. Today starts before now, so it is accepted.
                    val dateResult: Boolean = app.helpers.DateUtils.dayStartSeconds(date1) * 1000 >= currentTime.timeInMillis
                    if (!dateResult) {
                        // 日期小于当前日期，判断都可以操作
                        if (app.helpers.DateUtils.dayStartSeconds(date1) * 1000 < currentTime.timeInMillis) {
                            // 当前日历选择时间
                            selectedTime = app.helpers.DateUtils.dayStartSeconds(date1) * 1000
                            // A date1 of -1 resets the selection to the current time instead of a
                            // day start.
                            if (date1 == -1L) {
                                selectedTime = System.currentTimeMillis()
                                binding.category.text = DateUtils.formatMonthDayWithWeekday(System.currentTimeMillis())
                            } else {
                                binding.category.text = DateUtils.formatMonthDayWithWeekday(selectedTime)
                            }
                        }
                    } else {
                        Toast.makeText(this, "选择日期需小于当前日期", Toast.LENGTH_LONG).show()
                    }
                },
                {
                }
            )
            dialog.show()
            // Called after show so the calendar opens scrolled to the day already selected.
            dialog.scrollToCurrent(selectedTime)
        }
        binding.button.singleClick {
            // If the label is "none" (id 0) and the text is empty, the screen just closes without
            // saving; otherwise the entry is posted under the formatted selectedTime.
            val timeCurrent = DateUtils.formatPattern(selectedTime)
            val etContent = binding.etContent.text.toString()
            if (selectedLabel!!.id == 0 && etContent.isEmpty()) {
                finish()
                return@singleClick
            }
            savedInfo(selectedLabel!!.id, timeCurrent!!, etContent)
        }
        binding.moonText.setOnClickListener {
            onClickMoonLabels()
        }

        // Fills the include layout with the date, trimmed text and label chip. The chip is shown
        // only when the label has a color, is not the "无" placeholder and its id is not 0.
        binding.shareIcon?.singleClick {
            Analytics.trackEvent("my_diary_detail_share_touch")
            binding.include.dateText.text = DateUtils.formatMonthDayWithWeekday(selectedTime)
            binding.include.contentText.text = binding.etContent.text.toString().trim()
            if (selectedLabel?.color.isNotNullOrEmpty() && selectedLabel?.title != "无"
                && selectedLabel?.id != 0
            ) {
                val gradientDrawable = GradientDrawable()
                // parseColor expects a hex string in the same form as the placeholder's "#969699".
                gradientDrawable.setColor(Color.parseColor(selectedLabel?.color))
                gradientDrawable.cornerRadii = floatArrayOf(
                    10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f
                )
                binding.include.labelText.background = gradientDrawable
                binding.include.labelText.text = selectedLabel?.title
                binding.include.labelText?.setVisible()
            } else {
                binding.include.labelText?.setGone()
            }

            // The capture is deferred so the new texts are laid out before rlShare is drawn,
            // because createBitmap needs a nonzero width and height. A second delay then defers
            // writing and sharing.
            postDelayed({
                val bitmap1: Bitmap = captureView(binding.include.rlShare)
                postDelayed({ saveShareImage(bitmap1) },500)
            },500)
        }
    }

    /**
     * An enabled button means unsaved changes, so a dialog is shown first. The negative choice
     * saves by clicking the button and finishes after a delay, while the positive choice discards
     * the changes and finishes.
     */
    private fun confirmExit() {
        if (binding.button.isEnabled) {
            val exitDialog = MoodToastDialog()
            exitDialog.negativeCallback = {
                binding.button.callOnClick()
                postDelayed({
                finish()
                }, 500)
            }
            exitDialog.positiveCallback = {
                finish()
            }
            exitDialog.show(supportFragmentManager, null)
        } else {
            finish()
        }
    }

    /**
     * Labels are fetched again on every tap. A pick copies the label, recomputes the button state
     * from the current text and redraws the chip.
     */
    private fun onClickMoonLabels() {
        launch(Dispatchers.IO) {
            val moonLabels = TodoNetHelper.getMoodLabels()
            withContext(Dispatchers.Main) {
                showLabelPopup(moonLabels, object : ExperienceDialog.MoodSelectCallback {
                    override fun onMoodSelected(data: MoodLabel) {
                        selectedLabel = MoodLabel(data.id, data.title, data.color)
                        // Needed so that changing only the label, with unchanged text, can still
                        // enable saving.
                        updateFromEditText(binding.etContent)
                        showSelectedLabel(data)
                    }
                })
            }
        }
    }

    /**
     * c is the label id, d the date string and e the text. The analytics flags mark whether a mood
     * and words are present, for example label 3 with "" gives mood "1" and word "0".
     */
    private fun savedInfo(c: Int, d: String, e: String) {
        val isMood = if (c != 0) "1" else "0"
        val isWords = if (e.length > 0) "1" else "0"
        val params = mapOf("mood" to isMood, "word" to isWords)
        Analytics.trackEvent("my_diary_detail_finish_touch", properties = params)
        CoroutineScope(Dispatchers.IO).launch {
            val savedInfo = TodoNetHelper.saveMood(this@AddExperienceActivity, c, d, e)
            withContext(Dispatchers.Main) {
                // Only a non-null result posts "experience_list" on RxBus, so listeners can
                // reload, and closes the screen. A null result keeps the user on this screen.
                if (savedInfo.isNotNull()) {
                    RxBus.getInstance().post(MsgEvent("experience_list"))
                    finish()
                }
                loge("savedInfo:$savedInfo")
            }

        }
    }

    /**
     * Requires imagePath to be set by saveShareImage. On Android N and later the file is exposed
     * through a FileProvider whose authority is the package name plus ".fileProvider", since raw
     * file URIs cannot be passed to other apps there. That authority must match a provider
     * declared in the manifest.
     */
    private fun shareImage() {
        val imgFile = File(imagePath!!)
        var imgUri: Uri? = null
        // 针对 Android 7.0 以上
        if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imgUri = FileProvider.getUriForFile(applicationContext, application.packageName + ".fileProvider", imgFile)
        } else {
            imgUri = Uri.parse(imgFile.absolutePath)
        }

        val intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, imgUri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        intent.setType("image/*")

        val intent2 = Intent.createChooser(intent, "Here is the title of Select box")
        startActivity(intent2)
    }

    /**
     * Fills at most two rows of four labels. Row one takes indices 0 to 3 only when the list has
     * more than 4 items, and row two takes 4 to 7 only when it has more than 7. For example, 6
     * labels show only the first four, and 4 labels leave both rows empty.
     */
    private fun showLabelPopup(list: List<MoodLabel?>?, callback: ExperienceDialog.MoodSelectCallback) {
        val popupWindow = PopupWindow(this)
        val popupView =
            LayoutInflater.from(this).inflate(R.layout.popup_experience_dialog2, null) // 自定义 Popup 的布局文件
        val ll1 = popupView.findViewById<LinearLayout>(R.id.ll1)
        val ll2 = popupView.findViewById<LinearLayout>(R.id.ll2)
        if (list?.size!! > 4) {
            for (i in 0..3) { // 添加List中的4个TextView
                val view = LayoutInflater.from(this).inflate(R.layout.item_experience_text, null)
                val title = view.findViewById<TextView>(R.id.title)
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(Color.parseColor(list?.get(i)?.color))
                gradientDrawable.cornerRadius = 25f
                title.background = gradientDrawable
                title.singleClick {
                    // Each click passes its own list item to the callback and closes the popup.
                    callback.onMoodSelected(list[i]!!)
                    popupWindow.dismiss()
                }
                title.text = list?.get(i)?.title
                ll1.addView(view)
            }
        }

        if (list.size > 7) {
            for (i in 4..7) { // 添加List中的4个TextView
                val view = LayoutInflater.from(this).inflate(R.layout.item_experience_text, null)
                val title = view.findViewById<TextView>(R.id.title)
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(Color.parseColor(list[i]?.color))
                gradientDrawable.cornerRadius = 25f
                title.background = gradientDrawable
                title.text = list[i]?.title
                title.singleClick {
                    callback.onMoodSelected(list[i]!!)
                    popupWindow.dismiss()
                }
                ll2.addView(view)
            }
        }

        popupWindow.contentView = popupView
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Together with the background drawable, this lets a touch outside the popup dismiss it.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.widget_bg0))

        // The popup is anchored directly below the mood chip.
        popupWindow.showAsDropDown(binding.moonText, 0, 0, 0)
    }

    /**
     * Runs only in the "add" path. It shows the first fetched label as the chip, but only if date
     * is still empty when the result reaches the main thread.
     */
    private fun getMoonLabelsInfo() {
        launch(Dispatchers.IO) {
            val moonLabels = TodoNetHelper.getMoodLabels()
            withContext(Dispatchers.Main) {
                if (date.isNullOrEmpty()) {
                    showSelectedLabel(moonLabels?.get(0))
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getMoonDetails(d: String?) {
        contentEditable = binding.etContent.editableText
        launch(Dispatchers.IO) {
            val moonDetailsInfo = TodoNetHelper.getMoodByDate(this@AddExperienceActivity, d!!)
            currentMood = moonDetailsInfo
            withContext(Dispatchers.Main) {
                if (currentMood.isNull()) {
                    selectedLabel = MoodLabel(0, "无", "#969699")
                    showSelectedLabel(selectedLabel)
                    binding.etContent.setText("")
                } else {
                    currentMood?.let {
                        // A d of the form "yyyy-MM-dd" parses to local midnight of that day in
                        // milliseconds.
                        selectedTime = parseTime(d, "yyyy-MM-dd")
                        if (it.title.isEmpty()) {
                            selectedLabel = MoodLabel(0, "无", "#969699")
                        } else {
                            selectedLabel = MoodLabel(it.label, it.title, it.color)
                        }
                        val wordCount = it.content.length
                        // The count is the number of characters, for example content "hello" shows
                        // "共5字".
                        binding.numberText.text = "共${wordCount}字"
                        binding.category.text = DateUtils.formatMonthDayWithWeekday(parseTime(d, "yyyy-MM-dd"))
                        binding.etContent.setText(it.content)
                        showSelectedLabel(selectedLabel)
                    }
                }
                // Attached once per getMoonDetails call. From then on every edit updates the count
                // and the button state.
                binding.etContent.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // No need to implement
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // No need to implement
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // This method will be called whenever the text in your EditText changes
                        contentEditable = s
                        updateFromEditable(s)
                    }
                })
            }

        }


    }

    /**
     * With a loaded entry, the button is enabled only when the text or the label id differs from
     * it, and is forced off when the text is empty with label 0. Without an entry, it is enabled
     * unless the text is empty with label 0. For example, loaded "abc" with label 2: typing "abcd"
     * enables it, and deleting back to "abc" disables it.
     */
    private fun updateFromEditable(s: Editable?) {
        val contentLength: Int = s.toString().length
        binding.numberText.text = "共${contentLength}字"
        if (currentMood.isNotNull()) {
            // 与原始信息对比内容是否变化，变化后才可以保存内容。
            if (s.toString() == currentMood?.content && currentMood?.label == selectedLabel!!.id) {
                // 无变化，代表用户没有修改，所以不能保存
                binding.button.isEnabled = false
                binding.button.background = getDrawable(R.drawable.bg_btn_hs_mood)
            } else {
                binding.button.isEnabled = true
                binding.button.background = getDrawable(R.drawable.edit_plan_btn_black)
            }
            if (binding.etContent.text.toString() == "" && selectedLabel!!.id == 0) {
                binding.button.isEnabled = false
                binding.button.background = getDrawable(R.drawable.bg_btn_hs_mood)
            }
        }
        if (currentMood.isNull()) {
            if (s.toString() == "" && selectedLabel!!.id == 0) {
                binding.button.isEnabled = false
                binding.button.background = getDrawable(R.drawable.bg_btn_hs_mood)
            } else {
                binding.button.isEnabled = true
                binding.button.background = getDrawable(R.drawable.edit_plan_btn_black)
            }
        }
    }

    /**
     * Applies the same rules as updateFromEditable but reads the text from the EditText. It is
     * used after a label pick, when no text change has happened.
     */
    private fun updateFromEditText(s: EditText?) {
        val contentLength: Int = binding.etContent.text.toString().length
        binding.numberText.text = "共${contentLength}字"
        if (currentMood.isNotNull()) {
            // 与原始信息对比内容是否变化，变化后才可以保存内容。
            if (s?.text.toString() == currentMood?.content && currentMood?.label == selectedLabel!!.id) {
                // 无变化，代表用户没有修改，所以不能保存
                binding.button.isEnabled = false
                binding.button.background = getDrawable(R.drawable.bg_btn_hs_mood)
            } else {
                binding.button.isEnabled = true
                binding.button.background = getDrawable(R.drawable.edit_plan_btn_black)
            }
            if (binding.etContent.text.toString() == "" && selectedLabel!!.id == 0) {
                binding.button.isEnabled = false
                binding.button.background = getDrawable(R.drawable.bg_btn_hs_mood)
            }
        }
        if (currentMood.isNull()) {
            if (s?.text.toString() == "" && selectedLabel!!.id == 0) {
                binding.button.isEnabled = false
                binding.button.background = getDrawable(R.drawable.bg_btn_hs_mood)
            } else {
                binding.button.isEnabled = true
                binding.button.background = getDrawable(R.drawable.edit_plan_btn_black)
            }
        }
    }

    /**
     * cornerRadii lists x and y pairs for top-left, top-right, bottom-right and bottom-left. Here
     * only the top-right corner is rounded by 30. The placeholder instead rounds the top-right and
     * bottom-right corners by 10 and shows the "add mood" prompt instead of its title.
     */
    private fun showSelectedLabel(label: MoodLabel?) {
        binding.moonText.text = label?.title
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(Color.parseColor(label?.color))
        gradientDrawable.cornerRadii = floatArrayOf(0f, 0f, 30f, 30f, 0f, 0f, 0f, 0f)
        binding.moonText.background = gradientDrawable
        // 心情为空的时候展示样式
        if (label?.title == "无") {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(Color.parseColor(label?.color))
            gradientDrawable.cornerRadii = floatArrayOf(0f, 0f, 10f, 10f, 10f, 10f, 0f, 0f)
            binding.moonText.background = gradientDrawable
            binding.moonText.text = "添加心情"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * The back key is routed to confirmExit instead of the superclass, so the exit dialog can keep
     * unsaved changes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 截屏.
     *
     * @param view 截屏的目标
     * @return 返回Bitmap
     */
    fun captureView(view: View): Bitmap {
        // The bitmap matches the view's current size at 4 bytes per pixel, so a 1080×1500 view
        // takes about 6.5 MB.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * 保存图片到本地.
     *
     * @param bitmap 生成的Bitmap对象
     */
    fun saveShareImage(bitmap: Bitmap) {
        // The current milliseconds in the name give each share a new file in internal storage.
        // imagePath is set before writing so that shareImage can read it. On IOException only the
        // stack trace is printed and nothing is shared.
        val saveFile = File(filesDir, "imgShare" + System.currentTimeMillis() + ".jpg")
        if (saveFile.exists()) {
            saveFile.delete()
        }
        imagePath = saveFile.path
        try {
            saveFile.createNewFile()
            val out = FileOutputStream(saveFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            if (imagePath != null) {
                shareImage()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * SimpleDateFormat uses the default locale and time zone. If parsing fails, date keeps its
     * initial Date(), so a malformed string returns the current time.
     */
    fun parseTime(dateString: String?, pattern: String?): Long {
        val dateFormat = SimpleDateFormat(pattern)
        var date = Date()
        try {
            date = dateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date.time
    }

    interface OnMoodLabelSelectListener {
        fun onLabelSelected(label: MoodLabel)
    }

}
