package todo.plan.tomatotime.activity.obscuration.guidance

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.dialog.InterruptFrameLayout
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * 新人引导中模拟的添加对话框视图，默认选中第4个标签并填入示例文字。
 */
class FakeAddDateDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): FrameLayout(context, attrs) {
    private val editText : EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.fake_add_todo_dialog_view, this)
        findViewById<InterruptFrameLayout>(R.id.interceptor).setInterceptTouchEvent(true)
        with(findViewById<TabLayout>(R.id.tab)) {
            selectTab(getTabAt(3))
        }
        editText = findViewById(R.id.edittext)
        editText.setText(DEFAULT_TEXT)
    }

    var callback: ((TodoBean) -> Unit)? = null


    fun getMyRect(): Rect {
        // A TabLayout's first child holds the tab views, and index 3 matches the tab chosen in
        // init. The layout must contain at least four tabs.
        val viewGroup = findViewById<TabLayout>(R.id.tab).getChildAt(0) as ViewGroup
        val tab = viewGroup.getChildAt(3)
        return Rect().apply {
            tab.getGlobalVisibleRect(this)
        }
    }

    private companion object {
        private const val DEFAULT_TEXT = "浅浅的喝个奶茶"
    }

}
