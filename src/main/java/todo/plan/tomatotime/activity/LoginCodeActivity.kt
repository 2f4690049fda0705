package todo.plan.tomatotime.activity

import tracking.LoginTracker
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.nt.lib.analytics.NTAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Pattern
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import ui.binding.ActivityLoginCodeBinding
import todo.plan.tomatotime.network.TodolistNetwork

class LoginCodeActivity : BaseActivity<ActivityLoginCodeBinding>(ActivityLoginCodeBinding::inflate) {

    /**
     * Kept so onDestroy can cancel a countdown that is still running; each startCountdown call
     * replaces it.
     */
    private var countDownTimer: CountDownTimer? = null

    // Token returned by the verify request, sent back with the SMS login
    private var verifyToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            back.setOnClickListener {
                SoundEffectPlayer.playClick()
                finish()
            }

            // Both watchers only change the login button's background and never disable it, so the
            // login click handler repeats the empty checks itself.
            phoneEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    updateLoginButton()
                }
            })

            codeEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    updateLoginButton()
                }
            })

            sendCode.setOnClickListener {
                // The empty check comes before the format check so an empty field gets its own
                // toast instead of the invalid-number one.
                if (!TextUtils.isEmpty(phoneEt.text.toString().trim())) {
                    if (!isPhoneValid()) {
                        return@setOnClickListener
                    }
                    sendVerifyCode()
                } else {
                    Toast.makeText(this@LoginCodeActivity, "手机号码不能是空哦~", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            login.setOnClickListener {
                if (TextUtils.isEmpty(phoneEt.text.toString().trim())) {
                    Toast.makeText(this@LoginCodeActivity, "手机号码不能是空哦~", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(codeEt.text.toString().trim())) {
                    Toast.makeText(this@LoginCodeActivity, "验证码不能是空哦~", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                // The checks run in order: empty phone, empty code, then format. Each failure
                // shows one toast and stops the click.
                if (!isPhoneValid()) {
                    return@setOnClickListener
                }
                launch {
                    val result = withContext(Dispatchers.IO) {
                        // The token sent is whatever the last sendVerifyCode stored, so the code
                        // must match that request.
                        TodolistNetwork.login(
                            "sms",
                            verifyToken,
                            "",
                            1,
                            "",
                            "",
                            NTAnalytics.getIMEI(),
                            "",
                            phoneEt.getNonSeparatorText(),
                            codeEt.text.toString()
                        )
                    }
                    // The result is stored even when it is null, so a failed login also replaces
                    // any earlier userInfo before the branch below reads it back.
                    TomatoPreferences.userInfo = result
                    if (TomatoPreferences.userInfo != null) {
                        // Other components registered for this action are told about the login
                        // before this screen finishes.
                        LocalBroadcastManager.getInstance(this@LoginCodeActivity).sendBroadcast(
                            Intent("todo.plan.tomatotime.Login")
                        )
                        LoginTracker.recordLogin("sms")
                        Toast.makeText(this@LoginCodeActivity, "登录成功", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(
                            this@LoginCodeActivity,
                            "请检查手机号码或验证码是否输入正确",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

    }


    private fun updateLoginButton() {
        // Trimming means whitespace-only input counts as empty: a phone field of "  " gives the
        // inactive background.
        if (!TextUtils.isEmpty(binding.phoneEt.text.toString().trim()) && !TextUtils.isEmpty(
                binding.codeEt.text.toString().trim()
            )
        ) {
            binding.login.setBackgroundResource(R.drawable.login_btn_backgroung)
        } else {
            binding.login.setBackgroundResource(R.drawable.login_code_btn_not_bg)
        }
    }

    // 11-digit mobile number starting with 1
    private fun isPhoneValid(): Boolean {
        // Matches exactly 11 digits: a 1, one digit from 3 to 9, then nine more. For example,
        // 13812345678 matches and 12812345678 fails on its second digit.
        val pattern = "^1[3456789]{1}\\d{9}\$"
        val compile = Pattern.compile(pattern)
        val matcher = compile.matcher(binding.phoneEt.getNonSeparatorText().trim())
        // The toast is shown here, so callers only need to return on false.
        if (!matcher.matches()) {
            Toast.makeText(this, "请输入正确的手机号码~", Toast.LENGTH_SHORT).show()
        }
        return matcher.matches()
    }


    private fun startCountdown() {
        // Runs for 60000 ms with a tick every 1000 ms. The label shows whole seconds left by
        // integer division, so 59400 ms shows 59.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.sendCode.text = "${millisUntilFinished / 1000}秒后重发"
            }

            // Undoes the disabled state and grey colour that sendVerifyCode set, so a new code can
            // be requested.
            override fun onFinish() {
                binding.sendCode.text = "发送验证码"
                binding.sendCode.isEnabled = true
                binding.sendCode.setTextColor(Color.parseColor("#010101"))
            }
        }.also {
            it.start()
        }
    }

    private fun sendVerifyCode() {
        // The request runs on IO, and the view changes switch to Main. The button is only disabled
        // after verify returns.
        launch(Dispatchers.IO) {
            val token = TodolistNetwork.verify(binding.phoneEt.getNonSeparatorText())
            verifyToken = token.toString()

            withContext(Dispatchers.Main) {
                binding.sendCode.isEnabled = false
                binding.sendCode.setTextColor(Color.parseColor("#C7C7C7"))
                startCountdown()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from updating the binding after the activity is destroyed.
        countDownTimer?.cancel()
    }

}
