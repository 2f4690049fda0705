/*
 * A settings screen for the tomato timer that reads every value from TomatoPreferences in
 * onCreate, shows it in its label, and lets each row change it. Minute and count rows open a
 * numeric edit dialog, the two auto-advance rows open an on/off dialog, and the vibrate and
 * prompt-sound rows flip their flag straight away. Each handler writes TomatoPreferences and
 * updates the matching label together, so the screen keeps showing what is stored. Only a new
 * single-tomato length is also posted on RxBus, so other screens can react to it.
 */
package todo.plan.tomatotime.activity.fragment.absorbed

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import app.setup.SdkInitializer

import state.StateHolder

import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.BaseActivity
import todo.plan.tomatotime.activity.widget.rxbus.MsgEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.activity.widget.rxbus.RxBusConstant
import todo.plan.tomatotime.activity.widget.statistics.extend.toast
import ui.binding.SettingTomatoBinding

class SettingTomatoActivity : BaseActivity<SettingTomatoBinding>(SettingTomatoBinding::inflate) {

    @SuppressLint("SetTextI18n")
    val stateHolder = StateHolder()

    /**
     * Renders the current preference state first and then wires click handlers, so every dialog
     * starts from the stored values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backButton.setOnClickListener {
            SoundEffectPlayer.playClick()
            finish()
        }

        // The four boolean settings share one convention: on shows "当前已开启" in the "on" color and
        // off shows "当前已关闭" in the "off" color. The dialogs and toggles below must use the same
        // text and color pairs to stay consistent.
        if (TomatoPreferences.tomatoAutoNext) {
            binding.tomatoAutoNextText.setText("当前已开启")
            binding.tomatoAutoNextText.setTextColor(Color.parseColor("#ea373e"))
        } else {
            binding.tomatoAutoNextText.setText("当前已关闭")
            binding.tomatoAutoNextText.setTextColor(Color.parseColor("#666666"))
        }

        if (TomatoPreferences.tomatoAutoRest) {
            binding.tomatoAutoRestText.setText("当前已开启")
            binding.tomatoAutoRestText.setTextColor(Color.parseColor("#ea373e"))
        } else {
            binding.tomatoAutoRestText.setText("当前已关闭")
            binding.tomatoAutoRestText.setTextColor(Color.parseColor("#666666"))
        }

        if (TomatoPreferences.autoVibrate) {
            binding.vibrateValueText.setText("当前已开启")
            binding.vibrateValueText.setTextColor(Color.parseColor("#ea373e"))
        } else {
            binding.vibrateValueText.setText("当前已关闭")
            binding.vibrateValueText.setTextColor(Color.parseColor("#666666"))
        }

        if (TomatoPreferences.promptSound) {
            binding.promptSoundValueText.setText("当前已开启")
            binding.promptSoundValueText.setTextColor(Color.parseColor("#ea373e"))
        } else {
            binding.promptSoundValueText.setText("当前已关闭")
            binding.promptSoundValueText.setTextColor(Color.parseColor("#666666"))
        }

        // Numeric settings are shown as the stored integer plus a unit suffix; for example, 25 is
        // shown as "25分钟". The long-rest interval is a count of tomatoes, so it uses "个" instead.
        binding.singleTomatoMinuteText.text = TomatoPreferences.singleTomatoMinute.toString() + "分钟"
        binding.shortRestMinuteText.text = TomatoPreferences.shortRestMinute.toString() + "分钟"
        binding.longRestMinuteText.text = TomatoPreferences.longRestMinute.toString() + "分钟"
        binding.multipleTomatoRestMinuteText.text = TomatoPreferences.multipleTomatoRestMinute.toString() + "个"

        // Each edit dialog gets a tag ("1" to "4") that selects both the input length limit and
        // which preference the confirm button writes. It also gets the current value as the
        // prefilled text.
        binding.singleTomatoMinuteLayout.setOnClickListener {
            showEditDialog("单个番茄时长", "1", TomatoPreferences.singleTomatoMinute.toString())
        }

        binding.shortRestMinuteLayout.setOnClickListener {
            showEditDialog("短休息时长", "2", TomatoPreferences.shortRestMinute.toString())
        }

        binding.longRestMinuteLayout.setOnClickListener {
            showEditDialog("长休息时长", "3", TomatoPreferences.longRestMinute.toString())
        }

        binding.multipleTomatoRestMinuteLayout.setOnClickListener {
            showEditDialog("多少个番茄后进入长休息", "4", TomatoPreferences.multipleTomatoRestMinute.toString())
        }

        // The switch dialog tag "tomato" or "rest" selects which auto-advance flag the dialog's
        // buttons set.
        binding.tomatoAutoNextLayout.setOnClickListener {
            showSwitchDialog("休息结束后，是否自动进入下一轮番茄钟", "tomato")
        }

        binding.tomatoAutoRestLayout.setOnClickListener {
            showSwitchDialog("番茄钟结束后，是否自动进入休息", "rest")
        }

        // The label is chosen from the old flag value and only then is the flag inverted. Swapping
        // these two steps would show the opposite of what is stored.
        binding.vibrateLayout.setOnClickListener {
            if (TomatoPreferences.autoVibrate) {
                binding.vibrateValueText.setText("当前已关闭")
                binding.vibrateValueText.setTextColor(Color.parseColor("#666666"))
            } else {
                binding.vibrateValueText.setText("当前已开启")
                binding.vibrateValueText.setTextColor(Color.parseColor("#ea373e"))
            }
            TomatoPreferences.autoVibrate = !TomatoPreferences.autoVibrate
        }

        // Works the same way as the vibrate toggle, except that a click sound plays first. Because
        // the sound plays before the flag flips, it is played whatever the current prompt-sound
        // setting is.
        binding.promptSoundLayout.setOnClickListener {
            SoundEffectPlayer.playClick()
            if (TomatoPreferences.promptSound) {
                binding.promptSoundValueText.setText("当前已关闭")
                binding.promptSoundValueText.setTextColor(Color.parseColor("#666666"))
            } else {
                binding.promptSoundValueText.setText("当前已开启")
                binding.promptSoundValueText.setTextColor(Color.parseColor("#ea373e"))
            }
            TomatoPreferences.promptSound = !TomatoPreferences.promptSound
        }
    }

    /**
     * The caller's text is used as the message under a fixed title. Both buttons set the flag to
     * an explicit value rather than toggling it, so pressing the same button twice leaves the
     * setting unchanged. A tag other than "tomato" or "rest" makes both buttons do nothing.
     */
    private fun showSwitchDialog(title: String, tag: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.setMessage(title)
        builder.setPositiveButton("开启") { dialog, which ->
            if (tag == "tomato") {
                TomatoPreferences.tomatoAutoNext = true
                binding.tomatoAutoNextText.text = "当前已开启"
                binding.tomatoAutoNextText.setTextColor(Color.parseColor("#ea373e"))
            }
            if (tag == "rest") {
                TomatoPreferences.tomatoAutoRest = true
                binding.tomatoAutoRestText.text = "当前已开启"
                binding.tomatoAutoRestText.setTextColor(Color.parseColor("#ea373e"))
            }
        }
        builder.setNegativeButton("关闭") { dialog, which ->
            if (tag == "tomato") {
                TomatoPreferences.tomatoAutoNext = false
                binding.tomatoAutoNextText.text = "当前已关闭"
                binding.tomatoAutoNextText.setTextColor(Color.parseColor("#666666"))
            }
            if (tag == "rest") {
                TomatoPreferences.tomatoAutoRest = false
                binding.tomatoAutoRestText.text = "当前已关闭"
                binding.tomatoAutoRestText.setTextColor(Color.parseColor("#666666"))
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    // tag "1" is the single tomato length (up to 3 digits); the others allow 2 digits
    private fun showEditDialog(title: String, tag: String, time: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)

        val application = SdkInitializer.application
        val linearLayout = LinearLayout(application)
        linearLayout.orientation = LinearLayout.VERTICAL

        // The number input class limits typing to digits, and the length filter caps it at 3 or 2
        // characters. Together they keep later toInt() calls within small non-negative values, at
        // most 999 or 99.
        val editText = EditText(application)
        editText.setText(time)
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        if (tag == "1") {
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        } else {
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
        }
        linearLayout.addView(editText)

        // A right-hand character counter sits under the input, showing the typed length against
        // the tag's limit.
        val relativeLayout = RelativeLayout(application)
        val textView = TextView(application)
        if (tag == "1") {
            textView.text = "0/3"
        } else {
            textView.text = "0/2"
        }
        val layoutParams = RelativeLayout.LayoutParams(-2, -2)
        layoutParams.addRule(21)
        textView.layoutParams = layoutParams
        textView.setPadding(0, 16, 16, 0)
        relativeLayout.addView(textView)
        linearLayout.addView(relativeLayout)

        builder.setView(linearLayout)
        // Only afterTextChanged does any work: it recomputes the counter from the current length,
        // treating a null editable as 0. For example, typing "45" under tag "2" shows "2/2".
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.length ?: 0
                if (tag == "1") {
                    textView.text = "$length/3"
                } else {
                    textView.text = "$length/2"
                }
            }
        })
        // Checks run in order: blank input only shows a toast. A value below 1, such as "0", shows
        // a toast and closes the dialog without saving. Otherwise the tag's preference and label
        // are updated.
        builder.setPositiveButton("确定") { dialog, which ->
            val input = editText.text.toString()
            if (input.isNullOrBlank()) {
                toast("输入不能为空")
                return@setPositiveButton
            }
            if (editText.text.toString().toInt() < 1) {
                toast("时长不能少于1分钟")
                dialog.dismiss()
                return@setPositiveButton
            }
            // Only the tomato length posts MSG_SINGLE_TOMATO_MINUTE; changes to the rest lengths
            // and the tomato count are stored silently. The label reuses the raw input text, so a
            // leading-zero entry like "05" is stored as 5 but displayed as "05分钟".
            if (tag == "1") {
                TomatoPreferences.singleTomatoMinute = editText.text.toString().toInt()
                binding.singleTomatoMinuteText.text = editText.text.toString() + "分钟"
                RxBus.getInstance().post(MsgEvent(RxBusConstant.MSG_SINGLE_TOMATO_MINUTE))
            }
            if (tag == "2") {
                TomatoPreferences.shortRestMinute = editText.text.toString().toInt()
                binding.shortRestMinuteText.text = editText.text.toString() + "分钟"
            }
            if (tag == "3") {
                TomatoPreferences.longRestMinute = editText.text.toString().toInt()
                binding.longRestMinuteText.text = editText.text.toString() + "分钟"
            }
            if (tag == "4") {
                // Despite its name, multipleTomatoRestMinute holds the number of tomatoes before a
                // long rest, which is why the suffix here is "个".
                TomatoPreferences.multipleTomatoRestMinute = editText.text.toString().toInt()
                binding.multipleTomatoRestMinuteText.text = editText.text.toString() + "个"
            }
            dialog.dismiss()
        }
        builder.show()
    }
}
