package todo.plan.tomatotime.activity.todolist

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.data.Analytics
import app.data.Repository
import app.dialog.RemindDateDialog
import app.ui.view.dp
import app.helper.ActivityLifecycleHelper
import lifecycle.LifecycleListeners
import app.helper.InsetsHelper
import app.helper.TodolistHelper
import todo.plan.tomatotime.activity.fragment.experience.ExperienceDialog
import app.helper.ValueCallback
import app.helpers.DateUtils
import app.helpers.TodoAddDialogHelper
import timber.log.Timber
import app.setup.SdkInitializer
import app.state.listener.TitleListener
import app.sync.SyncListener
import app.ui.graphics.BoardStyle
import app.ui.graphics.FloatListener
import app.ui.overlay.GuideReceiver
import app.ui.tab.BottomTabListener
import app.ui.view.isNotNullOrEmpty
import app.ui.view.isNotNull
import app.widget.DesktopWidgetHelper
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.plan.drag.PlanDragListener
import kotlinx.coroutines.withContext
import androidx.lifecycle.withStarted
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.BaseActivity
import todo.plan.tomatotime.activity.LoginActivity
import todo.plan.tomatotime.activity.VipDetailActivity
import todo.plan.tomatotime.activity.dialog.LoadingDialog
import todo.plan.tomatotime.activity.fragment.StatusToggle
import todo.plan.tomatotime.activity.widget.rxbus.MsgEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.activity.widget.rxbus.RxBusConstant
import todo.plan.tomatotime.activity.widget.statistics.extend.setGone
import todo.plan.tomatotime.activity.widget.statistics.extend.setVisible
import ui.binding.GuideBinding
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.SyncTool
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.network.TodolistNetwork
import todo.plan.tomatotime.network.TokenSP
import todo.plan.tomatotime.network.entities.responses.UserResponse
import todo.plan.tomatotime.views.other.action.ActionHandler
import todo.plan.wxpay.APi
import ui.dialog.ChooseMorePopup
import ui.dialog.VipDialog
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.network.entities.responses.ReturnValues
import todo.plan.tomatotime.network.entities.responses.TodolistPushResponse
import todo.plan.tomatotime.network.entities.responses.UserInfo
import todo.plan.tomatotime.ListenerHub.ClearListener
import todo.plan.tomatotime.ListenerHub.UpdateListener
import todo.plan.tomatotime.CalendarManager.DateChangeListener

/**
 * The activity implements many callback interfaces so it can register itself as the listener. The
 * drag container reports the overlay fraction through onValueChanged, ListenerHub drives onUpdate
 * and onClear, and CalendarManager drives onDateChanged.
 */
class MainActivity : BaseActivity<GuideBinding>(GuideBinding::inflate), FloatListener, UpdateListener, ValueCallback, ClearListener, DateChangeListener, TitleListener, BottomTabListener, SyncListener, ActionHandler {
    private lateinit var mGuideReceiver: GuideReceiver

    /**
     * Starts at creation time, so category taps in the first second after onCreate are ignored.
     * Both category handlers share it, so the one-second debounce applies across them, not per
     * button.
     */
    var lastClickTime: Long = System.currentTimeMillis()

    private lateinit var mAddTodoDialog: AddTodoDialog
    private var mainView: FloatListener? = null
    private var clickListener: TodoClickListener? = null
    private val lazyTodolistHelper by lazy { TodolistHelper(this) }

    private var mainHelper: ActivityLifecycleHelper? = null
    private var disposables: CompositeDisposable? = null

    private lateinit var kvStore: MMKV
    var backEnabled: Boolean = true
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult<Array<String>, Map<String, Boolean>>(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map -> onPermissionResult(map)
    }

    /**
     * Null or blank clears the root background. Any other value must be a colour string that
     * Color.parseColor accepts, such as "#RRGGBB", because parseColor throws
     * IllegalArgumentException otherwise.
     */
    override fun onTitleChanged(newTitle: String?) {
        if (newTitle.isNullOrBlank()) {
            binding.root.background = null
        } else {
            binding.root.background = ColorDrawable(Color.parseColor(newTitle))
        }
    }

    companion object {
        /**
         * Process-wide and not persisted: it starts as true in every new process and is set to
         * true again by loginReceiver.
         */
        private var loggedIn: Boolean = true

        const val TAB_INDEX_0: Int = 0
        const val TAB_INDEX_1: Int = 1
        const val TAB_INDEX_2: Int = 2
        const val TAB_INDEX_3: Int = 3
        const val TAB_INDEX_4: Int = 4
        /**
         * Local broadcast action that loginReceiver is registered for in onCreate.
         */
        const val LOGIN_ACTION: String = "todo.plan.tomatotime.Login"
        /**
         * Request code for the framework requestPermissions call made from the reminder dialog.
         * Its answer arrives in onRequestPermissionsResult, not in permissionLauncher.
         */
        private const val REQUEST_CALENDAR_PERMISSIONS: Int = 1

        private val REQUIRED_CALENDAR_PERMISSIONS: Array<String> =
            arrayOf(permission.READ_CALENDAR, permission.WRITE_CALENDAR)

        // 判断权限是否获取
        private fun mainActivityHasCalendarPermissions(context: Context?): Boolean {
            // True only when both read and write calendar permissions are granted; a null context
            // yields false.
            return context?.let {
                (ContextCompat.checkSelfPermission(it, permission.READ_CALENDAR) ==
                        PackageManager.PERMISSION_GRANTED) &&
                        (ContextCompat.checkSelfPermission(it, permission.WRITE_CALENDAR) ==
                                PackageManager.PERMISSION_GRANTED)
            } ?: false
        }


        /**
         * Posts "dispose" on RxBus before starting the activity. NEW_TASK allows a non-activity
         * context to start it. onCreate reads the "targetLink" extra only when the intent carries
         * no data URI.
         */
        fun relaunchWithLink(context: Context, url: String) {
            RxBus.getInstance().post(MsgEvent("dispose"))
            val intent = Intent(context, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("targetLink", url)
            context.startActivity(intent)
        }

        fun isLoggedIn(): Boolean {
            return loggedIn
        }

        fun setLoggedIn(loggedIn: Boolean) {
            MainActivity.Companion.loggedIn = loggedIn
        }
    }

    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("_TL_", "接收到用户登陆广播")
            setLoggedIn(true)
            TomatoPreferences.userInfo

            // The sign-in screens still cover this one when the broadcast comes, and a dialog shown
            // while it is stopped throws: the sync and its dialogs wait until it shows again.
            launch { withStarted {
                // With calendar access already granted, pull at once. Otherwise RemindDateDialog
                // lets the user either request access or skip it; skipping shows a toast and still
                // syncs, only without calendar reminders.
                if (mainActivityHasCalendarPermissions(context)) {
                    doSync()
                } else {
                    val dialog = RemindDateDialog()
                    dialog.onConfirm = {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // requestPermissions on the dialog's host activity delivers the result
                            // to this activity's onRequestPermissionsResult. That method calls
                            // doSync whether or not access was granted.
                            dialog.requireActivity().requestPermissions(
                                REQUIRED_CALENDAR_PERMISSIONS,
                                REQUEST_CALENDAR_PERMISSIONS
                            )
                        }
                    }
                    dialog.onClear = {
                        Toast.makeText(context, "申请权限失败，将无法写入提醒", Toast.LENGTH_LONG).show()
                        doSync()
                    }
                    dialog.show(this@MainActivity.supportFragmentManager, null)
                }
            } }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Counts activity creations. The VIP prompt below needs a value above 1, so it never
        // appears on the very first creation.
        TomatoPreferences.firstLoginState = TomatoPreferences.firstLoginState + 1
        if (TomatoPreferences.isAuthorized()) {
            SdkInitializer.initUmeng(application)
        }

        val window = getWindow()

        // Transparent system bars together with the layout flags draw content behind the status
        // and navigation bars. The light-status-bar flag switches the status icons to dark.
        // InsetsHelper later pads the bottom menu so it stays clear of the navigation bar.
        window.setStatusBarColor(Color.TRANSPARENT)
        window.setNavigationBarColor(Color.TRANSPARENT)
        val decorView = window.getDecorView()

        var mFlag = decorView.getSystemUiVisibility()
        mFlag = mFlag or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        mFlag = mFlag or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        mFlag = mFlag or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        mFlag = mFlag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.setSystemUiVisibility(mFlag)

        if (TokenSP.token.isNotNullOrEmpty()) {
            // Shown only when a token exists, the user is not VIP and this is not the first
            // creation. It is posted 100 ms later instead of being shown inline.
            if (!TomatoPreferences.isVip && TomatoPreferences.firstLoginState > 1) {
                postDelayed(Runnable { this.showVipDialog() }, 100)
            }
        }


        mainHelper = ActivityLifecycleHelper(this, binding)
        this.kvStore = MMKV.defaultMMKV()

        TomatoPreferences.userInfo
        binding.header2.visibility = View.GONE
        mGuideReceiver = GuideReceiver(this, binding)
        mAddTodoDialog = AddTodoDialog(this, binding)
        binding.root.setOnDragListener(PlanDragListener(this))

        InsetsHelper.applyPadding(binding.menu)

        val tabClickListener = TodoClickListener(this, binding, permissionLauncher)
        binding.rootDate.setOnClickListener(tabClickListener)
        binding.rootPlan.setOnClickListener(tabClickListener)
        binding.rootWidget.setOnClickListener(tabClickListener)
        binding.rootMine.setOnClickListener(tabClickListener)
        binding.add.setOnClickListener(tabClickListener)
        clickListener = tabClickListener
        // Both list styles return to 1 on each creation, matching the first category. The
        // simulated plan-tab tap then makes the plan tab the initial selection.
        TomatoPreferences.datelessStyle = 1
        TomatoPreferences.planedStyle = 1
        binding.rootPlan.callOnClick()
        val targetLink = getIntent().data
        // The data URI's path takes precedence over the "targetLink" extra. Both can be absent, in
        // which case DesktopWidgetHelper receives null.
        val link = if (targetLink == null) getIntent().getStringExtra("targetLink") else targetLink.path
        DesktopWidgetHelper.handleWidgetAction(
            link,
            this,
            binding,
            mAddTodoDialog
        )

        // Startup push. It is skipped without a token and does nothing on a null result. Any code
        // other than unauthorized records the sync time. Unauthorized logs out, drops local data,
        // clears the stored user and category ids, and opens LoginActivity without finishing this
        // screen.
        launch {
            if (!TokenSP.token.isNotNullOrEmpty()) {
                return@launch
            }
            var returnValues: ReturnValues<TodolistPushResponse>? = null
            returnValues = withContext(Dispatchers.IO) {
                SyncTool.push()
            }

            if (returnValues == null) {
                return@launch
            }
            if (returnValues.code != ReturnValues.CODE_UNAUTHORIZED) {
                //同步成功，更新同步时间
                TomatoPreferences.synTime = System.currentTimeMillis()
                return@launch
            }

            //需要同步的内容 登出 登录
            TodolistNetwork.logout()
            Repository.dropAllData()
            TomatoPreferences.userInfo = null
            TomatoPreferences.categoryIdPlan = null
            TomatoPreferences.categoryIdDate = null
            val intent = Intent(this@MainActivity, LoginActivity::class.java)
            startActivity(intent)
        }

        // Tapping the "back to today" label moves the selected date to the current moment.
        binding.tvToday.setOnClickListener({ v: View -> this.onCalendarClick(v) })

        mainView = this
        // Lets the drag container report its float value, which drives the dimming overlay in
        // onValueChanged.
        binding.dragContainer.mBlackChangeListeners.add(this)
        binding.dragContainer.mBlackChangeListeners.add(this)
        // Tapping the dimming overlay resets the date view height.
        binding.black.setOnClickListener({ v: View -> this.onDateViewHeightClick(v) })

        // Must exist before observeMessages runs, because onSubscribe adds to it with a non-null
        // assertion.
        disposables = CompositeDisposable()
        // Registered through LocalBroadcastManager, so only in-process broadcasts with
        // LOGIN_ACTION reach loginReceiver.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(loginReceiver, IntentFilter(MainActivity.Companion.LOGIN_ACTION))

        ListenerHub.addUpdateListener(this)
        ListenerHub.addClearListener(this)
        CalendarManager.addListener(this)
        CalendarManager.addListener(binding.dateview)

        // Fills the badge and date header once up front; later changes arrive through onUpdate and
        // onDateChanged.
        updateDatelessDot()
        updateDateHeader()

        mGuideReceiver.register()
        mainHelper?.register(savedInstanceState)
        binding.category.mLocation = 1


        this.initViews()

        observeMessages()
        // The notice dialog appears only on a fresh start, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) lazyTodolistHelper.showNoticeDialog(this)
        binding.today.setOnClickListener { ExperienceDialog().apply { hostActivity = this@MainActivity }.show(supportFragmentManager, null) }
    }


    /**
     * Unregisters everything onCreate registered, so the singleton hubs hold no reference to a
     * destroyed activity. Disposing ends the RxBus subscription.
     */
    override fun onDestroy() {
        mainHelper?.unregister()
        CalendarManager.removeListener(binding.dateview)
        CalendarManager.removeListener(this)
        ListenerHub.removeClearListener(this)
        ListenerHub.removeUpdateListener(this)
        mGuideReceiver.unregister()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver)
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        // White noise is stopped with a global broadcast only when it is both enabled and
        // currently playing.
        if (TomatoPreferences.isVoiceWhiteNoise && TomatoPreferences.isVoiceWhiteNoisePlay) {
            val intent = Intent("WHITE_NOISE_CLOSE")
            sendBroadcast(intent)
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (backEnabled && !TodoAddDialogHelper.tryDismiss(this)) {
            super.onBackPressed()
        }
    }


    override fun onRequestPermissionsResult(
        request: Int,
        permissions: Array<out String>,
        results: IntArray
    ) {
        // A single denial marks the request as failed and shows a toast. An empty results array,
        // as with a cancelled request, counts as success. doSync runs in both cases, so the login
        // sync always continues.
        when (request) {
            REQUEST_CALENDAR_PERMISSIONS -> {
                var failed = false
                for (i in results) {
                    if (i == PackageManager.PERMISSION_DENIED) {
                        failed = true
                        break
                    }
                }
                if (failed) {
                    super.onRequestPermissionsResult(request, permissions, results)
                    Toast.makeText(this, "申请权限失败，将无法写入提醒", Toast.LENGTH_LONG).show()
                }
                doSync()
            }

            else -> {
                super.onRequestPermissionsResult(request, permissions, results)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The "mine" red dot is hidden when no user is stored; nothing here ever shows it.
        val tomatoUserInfo = TomatoPreferences.userInfo
        if (tomatoUserInfo == null) {
            binding.viewMineRed.setGone()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause are forwarded to LifecycleListeners so code outside this activity can
        // follow the foreground state.
        LifecycleListeners.notifyResume()
    }

    override fun onPause() {
        super.onPause()
        LifecycleListeners.notifyPause()
    }

    override fun onValue(code: Int, todoId: Long, recLevel: Int) {
        val rootView = binding.root
        TodoAddDialogHelper.show(
            this,
            rootView,
            code,
            todoId,
            recLevel,
            permissionLauncher
        )
    }

    /**
     * A value of 0 or below hides the overlay. Any other value shows it with that alpha, so 0.4
     * gives a 40 percent opaque overlay. Values above 1 are used as they are.
     */
    override fun onValueChanged(value: Float) {
        binding.black.visibility = if (value <= 0f) View.GONE else View.VISIBLE
        binding.black.alpha = value
    }

    @SuppressLint("SetTextI18n")
    override fun onUpdate() {
        updateDatelessDot()
        binding.dateview.invalidate()
    }

    /**
     * Both arguments are ignored; every date change refreshes the header, the badge and the date
     * view.
     */
    override fun onDateChanged(isLeft: Boolean, clickCalendar: Boolean) {
        updateDateHeader()
        updateDatelessDot()
        binding.dateview.invalidate()
    }

    override fun onTaskChanged() {
        launch(Dispatchers.Default) {
        }
    }

    /**
     * Both queries run on the IO dispatcher, and the celebrations run after returning to the
     * launching context. The two checks are independent, so if both queries return true, both the
     * full and half celebrations play in one call.
     */
    override fun onClear() {
        launch {
            var flag = false
            withContext(Dispatchers.IO) {
                flag = TodolistDatabase.doesAllPlanedTodosDone(DateUtils.todayStartSeconds())
            }
            if (flag) {
                Analytics.trackEvent("todo_100finish_show")
                SoundEffectPlayer.playGreat100()
                GuideReceiver.sendAction(this@MainActivity, "ACTION_DONE_WELL")
            }
            withContext(Dispatchers.IO) {
                flag = TodolistDatabase.doesHalfPlanedTodosDone(DateUtils.todayStartSeconds())
            }
            if (flag) {
                Analytics.trackEvent("todo_50finish_show")
                SoundEffectPlayer.playGood50()
                GuideReceiver.sendAction(this@MainActivity, "ACTION_DONE_HALF")
            }
        }
    }


    fun clickCalendarTab() {
        binding.add.callOnClick()
    }

    /**
     * Custom icons need exactly five non-blank paths; anything else restores the default
     * drawables. Index order is 0 date, 1 plan, 2 add, 3 widget, 4 mine. A path that cannot be
     * decoded gives a null bitmap, which leaves that ImageView empty.
     */
    override fun setBottomTabIcons(iconPaths: Array<String>?) {
        if (iconPaths == null || iconPaths.size != 5 || iconPaths.any { path -> path.isBlank() }) {
            binding.plan.setImageResource(R.drawable.ic_main_home_01)

            binding.date.setImageResource(R.drawable.ic_main_home_22)

            binding.widget.setImageResource(R.drawable.ic_main_home_33)

            binding.mine.setImageResource(R.drawable.ic_main_home_44)

            binding.planLabel.setVisibility(View.GONE)

            binding.addImage.setImageResource(R.drawable.ic_add_todo)
            return
        }
        binding.date.setVisibility(View.VISIBLE)
        binding.plan.setVisibility(View.VISIBLE)
        binding.widget.setVisibility(View.VISIBLE)
        binding.mine.setVisibility(View.VISIBLE)

        binding.date.setImageBitmap(BitmapFactory.decodeFile(iconPaths[0]))
        binding.planLabel.setVisibility(View.GONE)
        binding.plan.setImageBitmap(BitmapFactory.decodeFile(iconPaths[1]))

        binding.addImage.setImageBitmap(BitmapFactory.decodeFile(iconPaths[2]))

        binding.widget.setImageBitmap(BitmapFactory.decodeFile(iconPaths[3]))

        binding.mine.setImageBitmap(BitmapFactory.decodeFile(iconPaths[4]))
    }

    /**
     * Confirming opens VipDetailActivity from the dialog's host and then dismisses the dialog.
     */
    private fun showVipDialog() {
        val vipDialog = VipDialog()
        vipDialog.setOnConfirm {
            VipDetailActivity.launch(vipDialog.requireActivity())
            vipDialog.dialog?.dismiss()
        }
        vipDialog.show(supportFragmentManager, null)
    }

    private fun onCalendarClick(v: View?) {
        val calendar = Calendar.getInstance()
        // The false flag is passed through to CalendarManager unchanged along with the current
        // time in seconds.
        CalendarManager.setTimeInSeconds(DateUtils.toSeconds(calendar), false)
    }

    private fun onDateViewHeightClick(v: View?) {
        binding.dragContainer.setDateViewToSpecifiedHeight(BoardStyle.padding)
    }

    /**
     * The Retrofit instance has no converter, so the body is read as a raw string and parsed with
     * Gson. isVip becomes true for any isVip value other than "0". Only IOException from reading
     * the body is caught and logged.
     */
    private fun fetchUserInfo() {
        val retrofit = Retrofit.Builder().baseUrl(APi.BASE_URL)
            .build()
        val offical_tab = retrofit.create(APi::class.java)
        offical_tab.getUserInfo(TokenSP.token)
            .enqueue(object : Callback<ResponseBody> {
                @SuppressLint("LogNotTimber")
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Timber.tag("getUerInfo：").d(t.toString())
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        val responseBody = response.body()!!
                        val string = responseBody.string()
                        val userResponse =
                            Gson().fromJson<UserResponse?>(string, UserResponse::class.java)
                        if (userResponse.isNotNull()) {
                            val info = userResponse.data.userInfoVO
                            TomatoPreferences.isVip = (info.isVip != "0")
                        }
                    } catch (e: IOException) {
                        Timber.tag("getUerInfo：").d(e.toString())
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 接收事件
     */
    private fun observeMessages() {
        // Each message is compared on its own. The widget message simulates a widget-tab tap; the
        // other two hide or show the bottom menu.
        RxBus.getInstance().toObservable(MsgEvent::class.java)
            .subscribe(object : Observer<MsgEvent> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onNext(t: MsgEvent) {
                    if (t.msg == RxBusConstant.MSG_ROOT_WIDGET) {
                        binding.rootWidget.callOnClick()
                    }

                    if (t.msg == RxBusConstant.MSG_SET_GONE) {
                        binding.menu.setGone()
                    }

                    if (t.msg == RxBusConstant.MSG_SET_VISIBLE) {
                        binding.menu.setVisible()
                    }
                }

                // Keeping the Disposable in disposables is what lets onDestroy end this
                // subscription.
                override fun onSubscribe(d: Disposable) {
                    disposables!!.add(d)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Returns early when no user is stored or the stored push value is already empty. Otherwise it
     * sends an empty push value. A success with data replaces the stored user, and unauthorized
     * clears local data like the startup push does, but it does not open LoginActivity.
     */
    private fun setPushToken() {
        val userInfo = TomatoPreferences.userInfo

        if (userInfo == null || TextUtils.equals(userInfo.push, "")) {
            return
        }

        launch {
            var returnValues: ReturnValues<UserInfo>? = null
            withContext(Dispatchers.IO) {
                returnValues = TodolistNetwork.updateUserInfo(push = "")
            }

            if (returnValues == null) {
                return@launch
            }
            if (returnValues!!.code != ReturnValues.CODE_UNAUTHORIZED) {

                if (returnValues!!.code == ReturnValues.CODE_SUCCESS && returnValues!!.data != null) {
                    TomatoPreferences.userInfo = returnValues!!.data
                }
                return@launch
            }
            TodolistNetwork.logout()
            Repository.dropAllData()
            TomatoPreferences.userInfo = null
            TomatoPreferences.categoryIdPlan = null
            TomatoPreferences.categoryIdDate = null

        }
    }

    /**
     * Today's date is written as four-digit year, month and day separated by dots. Locale.US keeps
     * the digits ASCII whatever the device language is.
     */
    private fun initViews() {
        val nowTime = System.currentTimeMillis()
        val date = Date(nowTime)
        val sdf: DateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.US)
        binding.today.text = sdf.format(date)
        binding.category1.setOnClickListener({ v: View -> this.onCategory1Click(v) })
        binding.category2.setOnClickListener({ v: View -> this.onCategory2Click(v) })


        //无日期筛选弹窗
        binding.ivMore.setOnClickListener({ v: View -> this.showNoDatePopup(v) })
        initStatusToggle()
    }

    /**
     * Debounced for 1000 ms: a tap 500 ms after the last accepted one returns without updating
     * lastClickTime. Style 1 is then stored and the current root tab is tapped again so its list
     * reloads. rootType 2 means the plan tab; any other value means the date tab.
     */
    private fun onCategory1Click(v: View?) {
        val tmpClickTime = System.currentTimeMillis()
        if (tmpClickTime - lastClickTime < 1000) {
            return
        }
        lastClickTime = tmpClickTime

        binding.ivCategory1.setVisible()
        binding.ivCategory2.visibility = View.INVISIBLE
        TomatoPreferences.datelessStyle = 1
        TomatoPreferences.planedStyle = 1
        if (TomatoPreferences.rootType == 2) {
            binding.rootPlan.callOnClick()
        } else {
            binding.rootDate.callOnClick()
        }

    }

    /**
     * Same flow as onCategory1Click, but it selects the second marker and stores style 4 for both
     * lists.
     */
    private fun onCategory2Click(v: View?) {
        val tmpClickTime = System.currentTimeMillis()
        if (tmpClickTime - lastClickTime < 1000) {
            return
        }
        lastClickTime = tmpClickTime
        binding.ivCategory1.visibility = View.INVISIBLE
        binding.ivCategory2.setVisible()
        TomatoPreferences.datelessStyle = 4
        TomatoPreferences.planedStyle = 4
        if (TomatoPreferences.rootType == 2) {
            binding.rootPlan.callOnClick()
        } else {
            binding.rootDate.callOnClick()
        }

    }


    /**
     * Each tap flips isHideFinishedDate, sets the label for the next state, dismisses the popup
     * and notifies listeners to reload. The popup is placed 6 dp above the bottom edge of the more
     * icon.
     */
    private fun showNoDatePopup(v: View?) {
        val chooseMorePopup = ChooseMorePopup(this, "无日期")

        chooseMorePopup.completedAction = {
            if (TomatoPreferences.isHideFinishedDate) {
                chooseMorePopup.completedText = "隐藏已打卡"
                TomatoPreferences.isHideFinishedDate = false
                chooseMorePopup.dismiss()
            } else {
                chooseMorePopup.completedText = "显示已打卡"
                TomatoPreferences.isHideFinishedDate = true
                chooseMorePopup.dismiss()
            }
            ListenerHub.notifyUpdate()
        }
        chooseMorePopup.popupWidth = -1
        chooseMorePopup.popupHeight = -1
        chooseMorePopup.showAsDropDown(binding.ivMore, 0, (0 - 6.dp))
    }

    /**
     * The toggle starts from the dateless flag but writes both the dateless and planned flags.
     * This keeps the two flags equal, while the popup changes only the dateless one.
     */
    private fun initStatusToggle() {
        binding.toggle.setHidden(TomatoPreferences.isHideFinishedDate)

        val listener = StatusToggle.HideStatusChangeListener { hide: Boolean ->
            TomatoPreferences.isHideFinishedDate = hide
            TomatoPreferences.isHideFinishedPlan = hide
            ListenerHub.notifyUpdate()
            Analytics.trackEvent("board_visual_touch")
        }
        binding.toggle.mHideStatusChangeListener = listener
    }

    /**
     * Compares the selected timestamp with the current time in seconds, then with the same time
     * plus one day. The plan label shows the today character, the tomorrow character, or the
     * day-of-month number. The back-to-today label is visible only when the selected date is not
     * today.
     */
    private fun updateDateHeader() {
        binding.day.text = "." + CalendarManager.dayOfMonth
        binding.year.text = CalendarManager.year.toString()
        binding.month.text = CalendarManager.monthSuffix
        val calendar = CalendarManager.selectedCalendar
        // This resets CalendarManager.selectedCalendar itself to now and then moves it forward a
        // day. Any reader of that calendar sees the changed value afterwards.
        calendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis())
        val isToday = CalendarManager.selectedTimestamp == DateUtils.toSeconds(calendar)
        binding.tvToday.visibility = (if (isToday) View.GONE else View.VISIBLE)
        if (isToday) {
            binding.planLabel.text = "今"
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val isTomorrow = CalendarManager.selectedTimestamp == DateUtils.toSeconds(calendar)
        if (isTomorrow) {
            binding.planLabel.text = "明"
        }
        if (!isToday && !isTomorrow) {
            binding.planLabel.text = CalendarManager.dayOfMonth.toString()
        }
    }

    private fun updateDatelessDot() {
        launch {
            var beans: Array<TodoBean>? = null
            withContext(Dispatchers.IO) {
                beans = TodolistDatabase.getDatelessTodoBeans()
            }
            if (beans == null || beans!!.isEmpty()) {
                binding.dot.visibility = View.GONE
                return@launch
            }
            val undoneCount = beans!!.count { t: TodoBean -> !t.finished }
            if (undoneCount > 0) {
                binding.dot.visibility = View.VISIBLE
                binding.dot.text = undoneCount.toString()
            } else {
                binding.dot.visibility = View.GONE
            }
        }
    }


    private fun onPermissionResult(result: Map<String, Boolean>) {
        if (result.values.contains(false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(
                    permission.WRITE_CALENDAR
                )
            ) {
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:$packageName"))
                )
            }
            Toast.makeText(this, R.string.no_calendar_permission, Toast.LENGTH_LONG).show()
        } else {
            TodoAddDialogHelper.dismiss()
        }
    }


    /**
     * The loading dialog is shown before the pull and dismissed after it in both outcomes. Only a
     * successful pull records the sync time and asks listeners to refresh and update.
     */
    private fun doSync() {
        launch {
            val loadingDialog = LoadingDialog()
            loadingDialog.show(supportFragmentManager, null)
            var result = false
            withContext(Dispatchers.IO)
            {
                result = SyncTool.pull()
            }
            if (result) {
                TomatoPreferences.synTime = System.currentTimeMillis()
                ListenerHub.notifyRefresh()
                ListenerHub.notifyUpdate()
            }
            loadingDialog.dismiss()
        }
    }

}
