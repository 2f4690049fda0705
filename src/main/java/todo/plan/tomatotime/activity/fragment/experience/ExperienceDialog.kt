package todo.plan.tomatotime.activity.fragment.experience

import android.annotation.SuppressLint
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.FileProvider

import app.data.Analytics

import app.ui.view.isNotNullOrEmpty

import app.ui.view.isNull
import todo.plan.tomatotime.activity.widget.statistics.extend.singleClick

import date.DateUtils

import todo.plan.tomatotime.App
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TodoNetHelper
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.activity.widget.statistics.extend.loge
import todo.plan.tomatotime.activity.widget.statistics.extend.setGone
import todo.plan.tomatotime.activity.widget.statistics.extend.setVisible
import todo.plan.tomatotime.network.entities.responses.MoodLabel
import todo.plan.tomatotime.views.other.action.ActionHandler

import ui.binding.DialogExperienceBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Dialog bound to DialogExperienceBinding; it also acts as an ActionHandler for its host.
 */
class ExperienceDialog : BaseBindingDialog<DialogExperienceBinding>(
    DialogExperienceBinding::inflate) , ActionHandler {
    /**
     * Used to open the detail screen and to build the FileProvider URI, so it must be set before
     * the share path runs, because shareImage dereferences it with !!.
     */
    var hostActivity: MainActivity? = null

    var cancelCallback: (() -> Unit)? = null
    /**
     * Invoked only by the close icon; the save and share paths do not call it.
     */
    var confirmCallback: (() -> Unit)? = null

    var moodLabels: List<MoodLabel>? = null
    /**
     * Written by saveBitmapToFile just before writing the JPEG, and read by shareImage to locate
     * that file.
     */
    var imagePath: String? = null
    /**
     * Written by the loaded entry, by a popup pick, and by the save handlers' fallback; read when
     * saving and when drawing the share card.
     */
    var selectedMood: MoodLabel? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackEvent("todo_diary_show")

        binding.ivClose.setOnClickListener {
            confirmCallback?.invoke()
            dismissDialog()
        }

        // Shows today's date with the "MM月dd日" pattern; tapping it opens today's entry in detail
        // mode.
        binding.tvDate1.text = DateUtils.formatCustomPattern(System.currentTimeMillis(), "MM月dd日")

        binding.tvWeek.text = DateUtils.formatWeekday()
        // Loads whatever is already stored for today, so reopening the dialog shows the earlier
        // text and mood.
        getMoonDetails(DateUtils.formatDate(System.currentTimeMillis()))
        binding.tvDate1.setOnClickListener {
            AddExperienceActivity.start(hostActivity, DateUtils.formatDate(System.currentTimeMillis()), "detail")
            dismissDialog()
        }

        binding.ok.setOnClickListener {
            SoundEffectPlayer.playSaveKey()
            val report = binding.description.text?.trim().toString()
            val label = binding.tvMood.text.trim().toString()
            val time = DateUtils.formatDate(System.currentTimeMillis())
            // If the chip still shows the placeholder or no label was chosen, the mood falls back
            // to id 0 so the entry is stored with no mood.
            if (label == "添加心情" || selectedMood == null) {
                selectedMood = MoodLabel(0, "无","#fffff" )
            }
            // With nothing to save, the dialog just closes without a network call. For example,
            // text "   " trims to "" and, with the placeholder chip, the dialog dismisses.
            if (report.isEmpty()&&label=="添加心情"){
                dismissDialog()
                return@setOnClickListener
            }
            // isDismiss is true, so the dialog closes only after the save coroutine returns.
            saveExperience(selectedMood!!.id, time!!, report, true)
        }

        binding.tvMood.setOnClickListener {
            // Labels are fetched on every tap; a null or empty result shows no popup.
            GlobalScope.launch(Dispatchers.IO) {
                val data = TodoNetHelper.getMoodLabels()
                if (!data.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        // The dialog may have been dismissed during the network call, and touching
                        // binding then would fail.
                        if (context == null || this@ExperienceDialog.view == null) return@withContext
                        showMoodPopup(data, object : MoodSelectCallback {
                            override fun onMoodSelected(label: MoodLabel) {
                                binding.tvMood.text = label.title
                                val background = GradientDrawable()
                                background.setColor(Color.parseColor(label.color))
                                background.cornerRadius = 25f
                                binding.tvMood.background = background
                                // Picking "无" keeps that label and its colour but puts the
                                // placeholder text back on the chip.
                                if(label.title == "无"){
                                    binding.tvMood.text= "添加心情"
                                }
                                selectedMood = label
                            }
                        })
                    }
                }
            }
        }

        // Saves the same way as the ok button but passes isDismiss false, so the dialog stays open
        // while the card is captured and shared.
        binding.tvShare.singleClick {
            SoundEffectPlayer.playSaveKey()
            val report = binding.description.text?.trim().toString()
            val label = binding.tvMood.text.trim().toString()
            val time = DateUtils.formatDate(System.currentTimeMillis())
            if (label == "添加心情" || selectedMood == null) {
                selectedMood = MoodLabel(0, "无","#fffff" )
            }
            if (report.isEmpty()&&label=="添加心情"){
                dismissDialog()
                return@singleClick
            }
            saveExperience(selectedMood!!.id, time!!, report, false)
            Analytics.trackEvent("todo_diary_finishshare_touch")
            // Fill the share card, then capture it and share the saved image
            GlobalScope.launch(Dispatchers.Main){
                binding.include.dateText.text= DateUtils.formatMonthDayWithWeekday(System.currentTimeMillis())

                binding.include.contentText.text= binding.description?.text.toString().trim()
                // The mood tag is drawn on the card only for a real mood: non-empty colour, title
                // other than "无" and id other than 0. Otherwise the tag is hidden, so the no-mood
                // fallback never appears on the image.
                if(selectedMood?.color.isNotNullOrEmpty() && selectedMood?.title != "无" && selectedMood?.id != 0){
                    val background = GradientDrawable()
                    background.setColor(Color.parseColor(selectedMood?.color))
                    background.cornerRadii = floatArrayOf(10f, 10f,10f, 10f, 10f, 10f,10f, 10f)
                    binding.include.labelText.background=background
                    binding.include.labelText.text= selectedMood?.title
                    binding.include.labelText?.setVisible()
                }else{
                    binding.include.labelText?.setGone()
                }

                // Two 500 ms delays are chained: capture happens about 500 ms after the card text
                // is set, and the file is written about 500 ms after capture.
                postDelayedIfNotRunning({
                    val viewShare = captureView(binding.include.rlShare)
                    postDelayedIfNotRunning({
                        saveBitmapToFile(viewShare)
                    },500)

                },500)
            }


        }


        binding.description.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 250; a 12-character text reads "12/250".
                binding.tvNumber.text="${s!!.length}/250"
            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun getMoonDetails(date: String?) {
        // The activity is taken on the main thread before the coroutine starts, then passed to the
        // network call.
        val activity = requireActivity()
        GlobalScope.launch(Dispatchers.IO) {
            val mood = TodoNetHelper.getMoodByDate(activity, date!!)
            withContext(Dispatchers.Main) {
                if (context == null || view == null) return@withContext
                // With no stored entry, the text is cleared and a grey no-mood label is set, but
                // the chip is not restyled here.
                if (mood.isNull()) {
                    selectedMood = MoodLabel(0, "无", "#969699")
                    binding.description.setText("")
                } else if (mood != null) {
                    // An entry with an empty title was saved without a mood, so the grey fallback
                    // is used and applyMoodLabel shows the placeholder.
                    if (mood.title.isEmpty()) {
                        selectedMood = MoodLabel(0, "无", "#969699")
                    } else {
                        selectedMood = MoodLabel(mood.label, mood.title, mood.color)
                    }
                    binding.tvWeek.text = DateUtils.formatWeekday()
                    binding.description.setText(mood.content)
                    binding.tvNumber.text = "${mood.content!!.length}/250"
                    applyMoodLabel(selectedMood)
                }
            }
        }
    }

    /**
     * Reports whether a mood and any text were given, then saves on the IO dispatcher and, when
     * isDismiss is set, closes on the main thread after the save. For example, moodId 0 with "hi"
     * sends mood "0" and word "1".
     */
    private fun saveExperience(
        moodId: Int,
        dateStr: String,
        description: String,
        isDismiss: Boolean,
    ) {
        val attributeMap = mapOf(
            "mood" to if (moodId != 0) "1" else "0",
            "word" to if (description.length > 0) "1" else "0"
        )
        Analytics.trackEvent("todo_diary_finish_touch", properties = attributeMap)
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                val savedInfo = TodoNetHelper.saveMood(requireActivity(), moodId, dateStr, description)
                loge("savedInfo:" + savedInfo)
            }
            if (isDismiss) {
                dismissDialog()
            }
        }
    }

    /**
     * Colours the chip with the label's colour and 30-pixel corners. A "无" label keeps its colour
     * but shows the placeholder text.
     */
    private fun applyMoodLabel(label: MoodLabel?) {
        binding.tvMood.text = label?.title
        val background = GradientDrawable()
        background.setColor(Color.parseColor(label?.color))
        background.cornerRadii = floatArrayOf(30f, 30f, 30f, 30f, 30f, 30f, 30f, 30f)
        binding.tvMood.background = background
        if(label?.title == "无"){
            binding.tvMood.text= "添加心情"
        }
    }

    /**
     * Row one is filled with indices 0–3 only when the list holds more than four labels, and row
     * two with indices 4–7 only when it holds more than seven. With nine labels, rows show indices
     * 0–7 and the ninth is not shown.
     */
    private fun showMoodPopup(list: List<MoodLabel>?, cb: MoodSelectCallback) {
        val popupWindow = PopupWindow(context)
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.popup_experience_dialog, null)
        val ll1 = inflate.findViewById<LinearLayout>(R.id.ll1)
        val ll2 = inflate.findViewById<LinearLayout>(R.id.ll2)


        if (list!!.size > 4) {
            for (i in 0 until 4) {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_experience_text, null)
                val textView = itemView.findViewById<TextView>(R.id.title)
                val background = GradientDrawable()
                background.setColor(Color.parseColor(list[i]?.color))
                background.cornerRadius = 25f
                textView.background = background
                // Hands the tapped label to the dialog, which restyles the chip and stores it in
                // selectedMood, then closes the popup.
                textView.singleClick {
                    cb.onMoodSelected(list[i])
                    popupWindow.dismiss()
                }
                textView.text = list[i]?.title
                ll1.addView(itemView)

            }
        }

        if (list!!.size > 7) {
            for (i in 4 until 8) {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_experience_text, null)
                val textView = itemView.findViewById<TextView>(R.id.title)
                val background = GradientDrawable()
                background.setColor(Color.parseColor(list[i]?.color))
                background.cornerRadius = 25f
                textView.background = background
                textView.text = list[i]?.title
                textView.singleClick {
                    cb.onMoodSelected(list[i])
                    popupWindow.dismiss()
                }
                ll2.addView(itemView)
            }
        }

        popupWindow.contentView = inflate
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A tap outside the popup closes it without a selection, leaving selectedMood unchanged.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.widget_bg0))

        // Show the popup window below the tvMood TextView
        popupWindow.showAsDropDown(binding.tvMood, 0, 0, 0)
    }



    /**
     * Lets a popup item report the chosen label back to the dialog.
     */
    interface MoodSelectCallback {
        fun onMoodSelected(label: MoodLabel)
    }

    /**
     * Builds a URI for the saved JPEG. When both the target SDK and the device are at least N, it
     * uses FileProvider with the package name plus ".fileProvider" as authority; otherwise it
     * parses the raw path. It then sends the URI through an ACTION_SEND chooser and finishes via
     * dismissAfterShare.
     */
    private fun shareImage() {
        val file = File(imagePath!!)
        var uri: Uri? = null
        uri = if (App.appInfo!!.targetSdkVersion >= Build.VERSION_CODES.N &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        ) {
            FileProvider.getUriForFile(
                /* context = */ hostActivity!!.applicationContext,
                /* authority = */ hostActivity!!.getPackageName() + ".fileProvider",
                /* file = */ file
            )
        } else {
            Uri.parse(file.absolutePath)
        }

        //创建分享的Intent
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        intent.setType("image/*")

        val mShareIntent = Intent.createChooser(intent, "Here is the title of Select box")
        startActivitySafely(mShareIntent)
        dismissAfterShare()

    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its current size. The view must already be laid
     * out, because createBitmap rejects a zero width or height.
     */
    fun captureView(view: View)  :Bitmap {
        val screenView = view
        val bitmap = Bitmap.createBitmap(screenView.width, screenView.height,Bitmap.Config.ARGB_8888)
        screenView.draw( /* canvas = */ Canvas(bitmap))
        return bitmap
    }

    fun saveBitmapToFile(bitmap: Bitmap) {
        // The current milliseconds in the name make each share write a new file; any file already
        // at that path is deleted first.
        val shareImage =
            File(requireActivity().filesDir, "imgShare" + System.currentTimeMillis() + ".jpg")
        if (shareImage.exists()) {
            shareImage.delete()
        }
        imagePath = shareImage.path
        try {
            shareImage.createNewFile()
            val fos = FileOutputStream(shareImage)
            // JPEG at quality 100. Sharing starts only after the stream is flushed and closed, so
            // the chooser sees a complete file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()

            if (imagePath != null) {
                shareImage()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the string with the given pattern into epoch milliseconds. On a ParseException it
     * returns the time of the call, because date starts as a new Date().
     */
    fun parseDateToMillis(dateString: String?, pattern: String?): Long {
        val dateFormat = SimpleDateFormat(pattern)
        var date = Date()
        try {
            date = dateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date.time
    }
}
