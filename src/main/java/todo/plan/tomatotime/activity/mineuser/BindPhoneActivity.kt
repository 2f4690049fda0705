/*
 * Binds a phone number to the signed-in account by SMS code. Tapping send checks the number.
 * requestSmsCode then calls verify on the IO dispatcher, stores the returned token and starts a
 * 60-second lockout on the send button. Tapping bind checks both fields and passes that token as
 * the id, together with the digits-only number and the code, to bindLoginMethod. On success it
 * broadcasts BIND_PHONE locally and closes. Text watchers on both inputs only restyle the bind
 * button.
 */
package todo.plan.tomatotime.activity.mineuser

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TodoNetHelper
import todo.plan.tomatotime.activity.BaseActivity
import ui.binding.ActivityBindPhoneBinding
import todo.plan.tomatotime.network.TodolistNetwork
import java.util.regex.Pattern

class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>(ActivityBindPhoneBinding::inflate) {
  /**
   * Written on the IO thread by requestSmsCode and read as the id of the bind request, so binding
   * works only after a code has been requested in this screen.
   */
  private var verifyToken: String = ""
  private var countDownTimer: CountDownTimer? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding.backIcon.setOnClickListener {
      SoundEffectPlayer.playClick()
      finish()
    }
    binding.phoneEt.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
      override fun afterTextChanged(s: Editable?) = refreshSubmitButton()
    })
    binding.codeInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
      override fun afterTextChanged(s: Editable?) = refreshSubmitButton()
    })

    binding.sendCodeButton.setOnClickListener {
      if (TextUtils.isEmpty(binding.phoneEt.text.toString().trim())) {
        Toast.makeText(this, "手机号码不能是空哦~", Toast.LENGTH_SHORT).show()
        return@setOnClickListener
      }
      // isPhoneNumberValid shows its own toast on failure, so this returns silently.
      if (!isPhoneNumberValid()) return@setOnClickListener
      requestSmsCode()
    }

    binding.bindText.setOnClickListener {
      if (TextUtils.isEmpty(binding.phoneEt.text.toString().trim())) {
        Toast.makeText(this, "手机号码不能是空哦~", Toast.LENGTH_SHORT).show()
        return@setOnClickListener
      }
      if (TextUtils.isEmpty(binding.codeInput.text.toString().trim())) {
        Toast.makeText(this, "验证码不能是空哦~", Toast.LENGTH_SHORT).show()
        return@setOnClickListener
      }
      if (!isPhoneNumberValid()) return@setOnClickListener

      // The bind request runs on the IO dispatcher. The result is then used in the launching
      // context for the broadcast, toast and finish(). A false result does nothing here.
      launch {
        val isBind = withContext(Dispatchers.IO) {
          TodoNetHelper.bindLoginMethod(
            context = this@BindPhoneActivity,
            type = "sms",
            id = verifyToken,
            nickname = "",
            mobile = binding.phoneEt.nonSeparatorText.toString(),
            code = binding.codeInput.text.toString()
          )
        }
        if (isBind) {
          LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(Intent("com.nineton.browser.action.BIND_PHONE"))
          Toast.makeText(this@BindPhoneActivity, "绑定成功", Toast.LENGTH_SHORT).show()
          finish()
        }
      }
    }
  }

  private fun requestSmsCode() {
    launch(Dispatchers.IO) {
      // The verify result is stored through toString(). The send button is disabled only after
      // this call returns, and only on the main thread.
      verifyToken = TodolistNetwork.verify(binding.phoneEt.nonSeparatorText, "bind").toString()
      withContext(Dispatchers.Main) {
        binding.sendCodeButton.isEnabled = false
        binding.sendCodeButton.setTextColor(Color.parseColor("#C7C7C7"))
        startCountDown()
      }
    }
  }

  private fun startCountDown() {
    // Runs 60000 ms in total and ticks every 1000 ms. For example, 59400 ms left gives 59400 /
    // 1000 = 59, shown as "59秒后重发". onFinish restores the label, the enabled state and the dark
    // text.
    countDownTimer = object : CountDownTimer(60000L, 1000L) {
      override fun onTick(millisUntilFinished: Long) {
        binding.sendCodeButton.text = "${millisUntilFinished / 1000}秒后重发"
      }

      override fun onFinish() {
        binding.sendCodeButton.text = "发送验证码"
        binding.sendCodeButton.isEnabled = true
        binding.sendCodeButton.setTextColor(Color.parseColor("#010101"))
      }
    }.start()
  }

  /**
   * Accepts exactly 11 digits: a leading 1, then a digit from 3 to 9, then nine more. The
   * separator-free text is checked, so spaces added by the field do not count. "13000000000"
   * matches, while "12000000000" and a 10-digit number fail.
   */
  private fun isPhoneNumberValid(): Boolean {
    val matcher = Pattern.compile("^1[3456789]{1}\\d{9}$")
      .matcher(binding.phoneEt.nonSeparatorText.toString().trim())
    if (!matcher.matches()) {
      Toast.makeText(this, "请输入正确的手机号码~", Toast.LENGTH_SHORT).show()
    }
    // Calls matches() again on the same input, which gives the same result as the check above.
    return matcher.matches()
  }

  /**
   * Changes only the background. The click handler still does its own empty and format checks.
   */
  private fun refreshSubmitButton() {
    if (!TextUtils.isEmpty(binding.phoneEt.text.toString().trim()) &&
      !TextUtils.isEmpty(binding.codeInput.text.toString().trim())
    ) {
      binding.bindText.setBackgroundResource(R.drawable.login_btn_backgroung)
    } else {
      binding.bindText.setBackgroundResource(R.drawable.login_code_btn_not_bg)
    }
  }
}
