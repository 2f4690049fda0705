package todo.plan.tomatotime.dialog.addtodo

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.tabs.TabLayout
import androidx.activity.result.ActivityResultLauncher
import app.data.Analytics
import app.expand.CategoryPanel
import app.expand.QuadrantPanel
import app.expand.RepeatPanel
import app.expand.TimePanel
import app.expand.TodoTempEditor
import app.guide.GuidePrefs
import app.helpers.TodoAnimHelper
import app.ui.overlay.GuideReceiver
import ui.CommonAdapterDataObserver
import com.bumptech.glide.Glide
import todo.edit.TodoInsertHelper
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.bean.TodoCatBean
import todo.plan.tomatotime.database.bean.TodoTempBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * 新增计划对话框
 */
@Suppress("UNUSED_PARAMETER")
class TodoAddDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val page: Int = 0,
    private val date: Long = 0,
    private val type: Int = 2,
    private val calendarPermissionRequester: ActivityResultLauncher<Array<String>>? = null,
    private val job: Job = Job(),
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main
) : FrameLayout(context, attrs), CoroutineScope by MainScope() {

    /**
     * Used to show the keyboard after the entry animation and to hide it on dismiss or save.
     */
    private val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Single mutable draft shared by the text watcher, the editor, the tab callbacks and the save
     * path; the constructor date and type seed it.
     */
    private val tempBean = TodoTempBean()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this inflate must
     * stay above every findViewById-backed property below or they would find nothing.
     */
    init {
        tempBean.beginForChild = date
        tempBean.type = type

        LayoutInflater.from(context).inflate(R.layout.dialog_add_todo, this, true)

        setBackgroundColor(TodoAnimHelper.getTranslucentBlack())
    }

    private val rlHead: RelativeLayout = findViewById(R.id.rl_head)

    /**
     * Tapping the header dismisses without saving; -999 matches none of the explicit landing
     * values in handleResult.
     */
    init {
        rlHead.setOnClickListener(::onHeadClick)
    }

    private val scrollView: ScrollView = findViewById(R.id.scrollview)
    private val footRest: View = findViewById(R.id.footrest)
    private val addButton: ImageView = findViewById(R.id.add)
    private val editText: EditText = findViewById(R.id.edittext)

    private val container: LinearLayout = findViewById(R.id.container)

    private val fourQuadrantPresenter = QuadrantPanel(findViewById(R.id.fourQuadrantView))

    private val timeSelectPresenter =
        TimePanel(findViewById(R.id.timeSelectView))

    private val repeatPresenter =
        RepeatPanel(findViewById(R.id.selectRepeatView))

    private val categoryPresenter =
        CategoryPanel(findViewById(R.id.categoryChooseView))

    /**
     * Built after all four panels because it receives them along with the draft and the row views
     * it updates.
     */
    private val controller = TodoTempEditor(
        this,
        inputMethodManager,
        tempBean,
        calendarPermissionRequester,
        fourQuadrantPresenter,
        timeSelectPresenter,
        repeatPresenter,
        categoryPresenter,
        findViewById<TextView>(R.id.type),
        findViewById<LinearLayout>(R.id.clockroot),
        findViewById<TextView>(R.id.clock),
        findViewById<ImageView>(R.id.clockaction),
        findViewById<TextView>(R.id.repeat),
        findViewById<FrameLayout>(R.id.category),
        findViewById<TextView>(R.id.categorytext),
        findViewById<ImageView>(R.id.categoryicon),
        editText
    )

    /**
     * Runs after the controller exists because onTabSelected reads controller.categoryChosen and
     * may call controller.invokePendingActions.
     */
    init {
        TodoAnimHelper.setupTabLayout(
            context, tempBean, findViewById(R.id.tab),
            ::onTabInit,
            ::onTabSelected
        )
    }

    /**
     * launch in this class uses the overridden coroutineContext (job + Main), so cancelling job on
     * detach stops an unfinished save.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.add_todo_dialog_in)
        scrollView.startAnimation(dialogInAnim)

        TodoAnimHelper.fadeBackground(
            this,
            isFadeOut = true,
            duration = dialogInAnim.duration
        )

        editText.addTextChangedListener(textWatcher)

        // Click handlers and the keyboard wait for the entry animation's duration, so taps during
        // the slide-in cannot dismiss or submit.
        postDelayed(::onAttachSetup, dialogInAnim.duration)
    }

    /**
     * Cancelling here stops a pending save coroutine from inserting or animating after the view
     * has left the window.
     */
    override fun onDetachedFromWindow() {
        if (!job.isCancelled) {
            job.cancel()
        }
        editText.removeTextChangedListener(textWatcher)
        super.onDetachedFromWindow()
    }

    private fun onAttachSetup() {
        setOnClickListener(::onRootClick)
        addButton.setOnClickListener(::onAddClick)
        editText.requestFocus()
        inputMethodManager.showSoftInput(editText, 0)
    }

    private fun onHeadClick(@Suppress("UNUSED_PARAMETER") v: View) {
        handleResult(-999)
    }

    /**
     * Same dismissal as the header, but also hides the keyboard because the root catches taps
     * outside the form.
     */
    private fun onRootClick(@Suppress("UNUSED_PARAMETER") v: View) {
        handleResult(-999)
        inputMethodManager.hideSoftInputFromWindow(
            windowToken,
            0
        )
    }

    /**
     * 处理“添加计划”的点击事件。
     */
    private fun onAddClick(@Suppress("UNUSED_PARAMETER") v: View?) {
        // 标题为空
        if (tempBean.title == null) {
            // tempBean.title is null whenever the text is blank, because the text watcher stores
            // null in that case.
            Toast.makeText(
                context,
                R.string.setup_todo_title,
                Toast.LENGTH_LONG
            ).show()

            return
        }

        // 收起软键盘
        inputMethodManager.hideSoftInputFromWindow(
            windowToken,
            0
        )
        // Both listeners are cleared before the coroutine starts, so a second tap cannot insert
        // the item twice or dismiss mid-save.
        setOnClickListener(null)
        addButton.setOnClickListener(null)

        // 开始协程
        launch {
            // delay
            withContext(Dispatchers.IO) {
                // The first 250 ms pause runs before the bean is formatted and suppression is
                // lifted.
                delay(250)
            }

            // 格式化
            tempBean.format()

            // Suppression is lifted before the insert and set back to true only after the second
            // pause, just before the dialog closes.
            CommonAdapterDataObserver.setSuppressed(false)

            // 用星号屏蔽标题中的关键词
            withContext(Dispatchers.IO) {
                val keywordsFile = File(context.filesDir, "keywords")

                if (keywordsFile.isFile && keywordsFile.exists()) {
                    keywordsFile.inputStream().bufferedReader().forEachLine(::filterTitle)
                }
            }

            // 统计
            try {
                // Analytics reports the selected tab's label and the type plus one, e.g. type 2 is
                // sent as "3"; any exception is swallowed so tracking never blocks the insert.
                val tab = findViewById<TabLayout>(R.id.tab)
                val tabAt = tab.getTabAt(tab.selectedTabPosition)
                if (tabAt != null && tabAt.text != null) {
                    Analytics.trackEvent(
                        "newplan_ok_touch",
                        properties = mapOf(
                            Pair("date", tabAt.text!!.toString()),
                            Pair("type", (tempBean.type + 1).toString())
                        )
                    )
                }
            } catch (e: Throwable) {
                // ignore
            }

            // 新建 bean
            val bean = TodoBean(
                tempBean.title!!,
                tempBean.beginForChild,
                tempBean.type,
                tempBean.categoryId,
                tempBean.description,
                tempBean.clock,
                tempBean.rule,
                0,
                tempBean.end
            )

            // 日志
            Log.d("_TL_ED_", "添加如下计划：")
            Log.i("_TL_ED_", "标题：" + bean.title)
            Log.i("_TL_ED_", "描述：" + bean.description)
            Log.i("_TL_ED_", "计划开始时间：" + bean.begin)
            Log.i("_TL_ED_", "计划结束时间：" + bean.end)
            Log.i("_TL_ED_", "计划类型：" + bean.type)
            Log.i("_TL_ED_", "计划分类：" + bean.cid)
            Log.i("_TL_ED_", "计划提醒时间：" + bean.clock)
            Log.i("_TL_ED_", "计划重复规则：" + bean.rule)

            // 新增计划
            TodoInsertHelper.insert(bean)

            // 提示
            Toast.makeText(
                context,
                R.string.add_todo_success,
                Toast.LENGTH_LONG
            ).show()

            // 通知引导已添加计划
            if (tempBean.beginForChild != 0L && !GuidePrefs.isAddPlanOver) {
                // Only dated items advance the add-plan guide, and only until GuidePrefs says it
                // is over.
                GuideReceiver.sendAction(context, "ACTION_ADD_PLAN")
            }

            // 试探计算落地点
            val landing = when (page) {
                // Landing for page 0: a dated item goes to its own type, e.g. beginForChild 1 with
                // type 2 gives 2; an undated one gives -2.
                0 -> {
                    if (tempBean.beginForChild > 0) {
                        tempBean.type
                    } else -2
                }
                // Page 1 inverts the check: undated items land on their type, dated ones on -1.
                1 -> {
                    if (tempBean.beginForChild == 0L) {
                        tempBean.type
                    } else -1
                }
                // Page 4 lands on -999, which matches none of the tab or page branches in
                // handleResult.
                4 -> -999
                else -> {
                    // Any other page: undated gives -2, dated gives -1, e.g. page 3 with date 0
                    // gives -2.
                    if (tempBean.beginForChild == 0L) {
                        -2
                    } else -1
                }
            }

            if (landing == -1000) return@launch

            // delay
            withContext(Dispatchers.IO) {
                delay(250)
            }

            CommonAdapterDataObserver.setSuppressed(true)
            SoundEffectPlayer.playAdd()

            // 关闭对话框
            handleResult(landing, page)
        }
    }

    private val textWatcher = object: TextWatcher {
        override fun beforeTextChanged(
            @Suppress("UNUSED_PARAMETER") sequence: CharSequence?,
            @Suppress("UNUSED_PARAMETER") start: Int,
            @Suppress("UNUSED_PARAMETER") count: Int,
            @Suppress("UNUSED_PARAMETER") after: Int
        ) {
            // empty
        }

        override fun onTextChanged(
            sequence: CharSequence?,
            @Suppress("UNUSED_PARAMETER") start: Int,
            before: Int,
            count: Int
        ) {
            // The add icon is off for null or blank text and on otherwise.
            addButton.setImageResource(if (sequence?.isBlank() != false) {
                R.drawable.add_todo_ok_off
            } else {
                R.drawable.add_todo_ok_on
            })

            // Stores the raw text, untrimmed, when not blank; a whitespace-only title becomes null
            // and makes onAddClick refuse to save.
            tempBean.title = sequence?.run {
                if (isBlank()) null else toString()
            }
        }

        override fun afterTextChanged(
            @Suppress("UNUSED_PARAMETER") sequence: Editable?
        ) {
            // empty
        }

    }

    /**
     * Replaces every occurrence with asterisks of equal length, e.g. keyword "abc" in "abcd" gives
     * "***d"; it runs once per file line, so later keywords see earlier masks.
     */
    private fun filterTitle(keyword: String) {
        val tempTitle = tempBean.title

        if (tempTitle != null) {
            if (tempTitle.contains(keyword)) {
                tempBean.title = tempTitle.replace(keyword, "*".repeat(keyword.length))
            }
        }
    }

    /**
     * Called after the exit animation; the safe cast makes removal a no-op when the parent is not
     * a ViewGroup.
     */
    private fun removeAfterHide() {
        visibility = View.GONE
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun bindCategory(
        categoryId: String?,
        categoryText: TextView,
        categoryIcon: ImageView,
        afterPresenter: () -> Unit = {}
    ) {
        // checkedId is set before afterPresenter runs, so pending controller actions see the
        // requested category even if it is later reset below.
        categoryPresenter.checkedId = (
            if (categoryId.isNullOrBlank()) {
                TodoCatBean.NONE.id
            } else {
                categoryId
            }
        )

        afterPresenter()

        if (categoryId.isNullOrBlank()) {
            categoryText.visibility = View.VISIBLE
            categoryIcon.visibility = View.GONE
            categoryText.text = "默认全部分类"
            categoryPresenter.checkedId = TodoCatBean.NONE.id
            tempBean.categoryId = null
        } else {
            val categoryBean =
                TodolistDatabase.getCategoryById(categoryId)

            // A stored id with no matching category falls back to the same default as a blank id
            // and clears the draft's categoryId.
            if (categoryBean == null) {
                categoryText.visibility = View.VISIBLE
                categoryIcon.visibility = View.GONE
                categoryText.text = "默认全部分类"
                categoryPresenter.checkedId = TodoCatBean.NONE.id
                tempBean.categoryId = null
                return
            }

            val url = categoryBean.url

            // Categories with an image URL show only the icon, loaded by Glide; others show only
            // their name as text.
            if (url.isNullOrBlank()) {
                categoryText.visibility = View.VISIBLE
                categoryIcon.visibility = View.GONE
                categoryText.text = categoryBean.name
            } else {
                categoryText.visibility = View.GONE
                categoryIcon.visibility = View.VISIBLE

                Glide
                    .with(categoryIcon)
                    .load(categoryBean.url)
                    .into(categoryIcon)
            }

            // Both the panel selection and the draft are set to the id from the database record.
            categoryPresenter.checkedId = categoryBean.id
            tempBean.categoryId = categoryBean.id
        }
    }

    /**
     * Initial tab binding always applies the stored default category: tab 3 uses categoryIdDate,
     * all others categoryIdPlan.
     */
    private fun onTabInit(i: Int) {
        val categoryTv = findViewById<TextView>(R.id.categorytext)
        val categoryIv = findViewById<ImageView>(R.id.categoryicon)

        TodoAnimHelper.run {
            setRepeatVisibility(
                i,
                findViewById(R.id.clockroot),
                findViewById(R.id.repeat)
            )

            if (i == 3) {
                bindCategory(TomatoPreferences.categoryIdDate, categoryTv, categoryIv)
            } else {
                bindCategory(TomatoPreferences.categoryIdPlan, categoryTv, categoryIv)
            }
        }
    }

    private fun onTabSelected(i: Int) {
        TodoAnimHelper.run {
                setRepeatVisibility(
                i,
                findViewById(R.id.clockroot),
                findViewById(R.id.repeat)
            )
        }

        // Once the user has picked a category, switching tabs keeps it instead of rebinding the
        // stored default.
        if (controller.categoryChosen) return

        val categoryTv = findViewById<TextView>(R.id.categorytext)
        val categoryIv = findViewById<ImageView>(R.id.categoryicon)

        TodoAnimHelper.run {
            if (i == 3) {
                // Only the tab 3 path runs the controller's pending actions after the panel
                // selection is updated.
                bindCategory( TomatoPreferences.categoryIdDate, categoryTv, categoryIv) {
                    controller.invokePendingActions()
                }
            } else {
                bindCategory(TomatoPreferences.categoryIdPlan, categoryTv, categoryIv)
            }
        }
    }

    /**
     * 结束界面事件处理。
     * @param land 落地类型
     * @param page 原界面类型
     * @return 总是返回 true
     */
    fun handleResult(land: Int, page: Int = 0): Boolean {
        // Landings that isValidLanding rejects play the reverse animation and remove the view; -2
        // and -1 animate toward a tab; 0 to 3 animate from the originating page.
        TodoAnimHelper.run {
            when {
                !isValidLanding(land) -> {
                    AnimationUtils.loadAnimation(context, R.anim.add_todo_dialog_out).let {
                        // The background fade runs for the same duration as the exit animation,
                        // and removeAfterHide is scheduled for when both end.
                        fadeBackground(this@TodoAddDialog, isFadeOut = false, it.duration)
                        scrollView.startAnimation(it)
                        postDelayed(::removeAfterHide, it.duration)
                    }
                }
                land == -2 || land == -1 -> {
                    animateToTab(context, this@TodoAddDialog, container, land)
                }
                land == 0 ||
                land == 1 || land == 2 || land == 3 -> {
                    animateFromPage(context, this@TodoAddDialog, container, land, page)
                }
            }
        }

        return true
    }

    fun reset() {
        controller.clickClock()
    }

    /**
     * Records keyboard visibility on the controller and animates the footrest by the keyboard or
     * emoji height so the form stays above it.
     */
    fun updateFootRest(isOn: Boolean, keyboardOrEmojiHeight: Int) {
        controller.keyboardVisible = isOn
        TodoAnimHelper.animateFootrest(footRest, isOn, keyboardOrEmojiHeight)
    }
}
