package todo.plan.tomatotime.activity.obscuration.guidance

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import java.lang.ref.WeakReference
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.dialog.InterruptFrameLayout
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * 新人引导中模拟的添加计划对话框视图：可逐字打出示例文字，点击添加时回调一个示例待办。
 */
class FakeAddPlanDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): FrameLayout(context, attrs) {
    var callback: ((TodoBean) -> Unit)? = null

    private val handler = PlanHandler(this)

    private val editText : EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.fake_add_todo_dialog_view, this)
        findViewById<InterruptFrameLayout>(R.id.interceptor).setInterceptTouchEvent(true)
        editText = findViewById(R.id.edittext)
        findViewById<ImageView>(R.id.add).setOnClickListener(::onAddClick)
    }

    private fun onAddClick(view: View) {
        // Only the title and the date come from outside the literals, with the date taken from
        // CalendarManager.selectedTimestamp.
        val todo = TodoBean(DEFAULT_TEXT, CalendarManager.selectedTimestamp, 0, null, null, 0L, null)
        callback?.invoke(todo)
    }

    fun startTyping() {
        handler.sendMessage(Message.obtain().apply {
            obj = DEFAULT_TEXT.substring(0, 1)
        })
    }

    override fun onDetachedFromWindow() {
        // Passing null removes every queued typing message, so the chain stops once the view
        // leaves the window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    class PlanHandler(view: FakeAddPlanDialogView): Handler(Looper.getMainLooper()) {
        private val viewRef = WeakReference<FakeAddPlanDialogView>(view)
        override fun handleMessage(msg: Message) {
            // If the view has been collected, no next message is sent and the chain ends.
            val view = viewRef.get() ?: return
            val editText = view.editText
            val text = msg.obj as? String ?: return
            editText.setText(text)
            // The next prefix is derived from the length now shown. The sample has 7 characters:
            // after "浅" (length 1) the handler queues substring(0, 2), and so on. At length 7
            // nothing more is queued, so the text completes after six 100 ms delays, about 600 ms.
            val length = editText.text.toString().length
            if (length < DEFAULT_TEXT.length) {
                sendMessageDelayed(Message.obtain().apply {
                    obj = DEFAULT_TEXT.substring(0, length + 1)
                }, 100L)
            }
        }
    }


    private companion object {
        private const val DEFAULT_TEXT = "浅浅的喝个奶茶"
    }

}
