package todo.plan.tomatotime

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import app.widget.bean.WidgetEditBean
import app.widget.bean.WidgetEditTimeBean
import syvinex.theme.SyviNex
import tomato.AbsorbedBean
import tomato.TomatoBean

import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.network.entities.responses.IndexResponse
import todo.plan.tomatotime.network.entities.responses.UserInfo

object TomatoPreferences {
    /**
     * Stays unset until initPreferences runs, so any getter or setter called before then throws
     * UninitializedPropertyAccessException instead of returning a default.
     */
    private lateinit var pref: SharedPreferences

    /**
     * One Gson with default settings, shared by every JSON getter and setter below.
     */
    private val gson = Gson()

    /************************************************************ Settings */

    private const val KEY_IS_FIRST_LOGIN = "key_is_first_login"

    private const val KEY_IS_FAVOURABLE = "key_is_favourable"

    private const val KEY_IS_VIP = "key_is_vip"

    private const val KEY_IS_SCREEN_ALWAYS_ON = "key_is_screen_always_on"

    var isScreenAlwaysOn: Boolean
        get() = pref.getBoolean(KEY_IS_SCREEN_ALWAYS_ON, false)
        set(value) {
            // apply() updates the in-memory map before it returns, so a read right after this
            // setter already sees the new value, while the disk write runs in the background.
            // Every setter in this object follows the same pattern.
            pref.edit().putBoolean(KEY_IS_SCREEN_ALWAYS_ON, value).apply()
        }

    /**
     * False until something stores true; isVip below works the same way under its own key.
     */
    var isFavourable: Boolean
        get() = pref.getBoolean(KEY_IS_FAVOURABLE, false)
        set(value) {
            pref.edit().putBoolean(KEY_IS_FAVOURABLE, value).apply()
        }

    var isVip: Boolean
        get() = pref.getBoolean(KEY_IS_VIP, false)
        set(value) {
            pref.edit().putBoolean(KEY_IS_VIP, value).apply()
        }

    // 未保存时返回-1
    var firstLoginState: Int
        get() = pref.getInt(KEY_IS_FIRST_LOGIN, -1)
        set(value) {
            pref.edit().putInt(KEY_IS_FIRST_LOGIN, value).apply()
        }

    /************************************************************ user */

    private const val AUTHORIZED = "authorized"

    private const val CATEGORY_ID_PLAN = "category_id_plan"

    private const val CATEGORY_ID_DATE = "category_id_date"

    private const val HIDE_FINISHED_PLAN = "hide_finished_plan"

    private const val HIDE_FINISHED_DATE = "hide_finished_date"

    private const val INDEX_OF_HOME_PAGE = "index_of_home_page"

    private const val DATELESS_STYLE = "dateless_style"

    private const val PLANED_STYLE = "planed_style"

    private const val ROOT_TYPE = "root_type"

    private const val KEY_SYN_TIME = "KEY_SYN_TIME"

    private const val USER_INFO = "user_info"

    private const val DEVICE_CONFIG = "device_config"

    private const val SINGLE_LIST_DATELESS = "single_list_dateless"

    private const val SINGLE_LIST_PLANED = "single_list_planed"

    private const val PREFIX_USER_DRESS_UP = "prefix_user_dress_up_"

    private const val PREFIX_CHECKED_STATISTICS = "prefix_checked_statistics_"


    private const val VOICE_MUSIC = "voice_music"
    private const val VOICE_KEY = "voice_key"
    private const val VOICE_TOAST = "voice_toast"
    private const val VOICE_WHITE_NOISE = "voice_white_noise"
    private const val VOICE_WHITE_NOISE_IS_PLAY = "voice_white_noise_is_play"


    //小组件相关缓存数据的
    private const val SMALL_WIDGET_BEAN = "small_widget_bean"
    private const val SMALL_WIDGET_TWO_BEAN = "small_widget_two_bean"
    private const val MID_WIDGET_BEAN = "mid_widget_bean"
    private const val MID_WEEK_WIDGET_BEAN = "mid_week_widget_bean"
    private const val BIG_WIDGET_BEAN = "big_widget_bean"

    private const val BIG_TWO_WIDGET_BEAN = "big_two_widget_bean"


    /**
     * The first three voice flags default to true, so they start on when nothing is stored, while
     * the two white-noise flags below default to false.
     */
    var isVoiceMusic: Boolean
        get() = pref.getBoolean(VOICE_MUSIC, true)
        set(value) {
            pref.edit().putBoolean(VOICE_MUSIC, value).apply()
        }

    var isVoiceKey: Boolean
        get() = pref.getBoolean(VOICE_KEY, true)
        set(value) {
            pref.edit().putBoolean(VOICE_KEY, value).apply()
        }

    var isVoiceToast: Boolean
        get() = pref.getBoolean(VOICE_TOAST, true)
        set(value) {
            pref.edit().putBoolean(VOICE_TOAST, value).apply()
        }

    var isVoiceWhiteNoise: Boolean
        get() = pref.getBoolean(VOICE_WHITE_NOISE, false)
        set(value) {
            pref.edit().putBoolean(VOICE_WHITE_NOISE, value).apply()
        }

    /**
     * Has its own key apart from isVoiceWhiteNoise, so writing one never changes the other.
     */
    var isVoiceWhiteNoisePlay: Boolean
        get() = pref.getBoolean(VOICE_WHITE_NOISE_IS_PLAY, false)
        set(value) {
            pref.edit().putBoolean(VOICE_WHITE_NOISE_IS_PLAY, value).apply()
        }

    fun initPreferences(context: Context) {
        pref = context.getSharedPreferences("todolist", Context.MODE_PRIVATE)
    }

    /**
     * A function pair rather than a property, but it reads and writes its key the same way; false
     * when never set.
     */
    fun isAuthorized(): Boolean = pref.getBoolean(AUTHORIZED, false)

    fun setAuthorized(value: Boolean) {
        pref.edit().putBoolean(AUTHORIZED, value).apply()
    }


    /**
     * Null when never set. Assigning null removes the key, because putString with null acts as
     * remove, so the getter returns null again.
     */
    var categoryIdPlan: String?
        get() = pref.getString(CATEGORY_ID_PLAN, null)
        set(categoryId) {
            pref.edit().putString(CATEGORY_ID_PLAN, categoryId).apply()
        }

    var categoryIdDate: String?
        get() = pref.getString(CATEGORY_ID_DATE, null)
        set(categoryId) {
            pref.edit().putString(CATEGORY_ID_DATE, categoryId).apply()
        }

    /**
     * Plan and date lists keep separate hide-finished flags, and both read false when unset.
     */
    var isHideFinishedPlan: Boolean
        get() = pref.getBoolean(HIDE_FINISHED_PLAN, false)
        set(value) {
            pref.edit().putBoolean(HIDE_FINISHED_PLAN, value).apply()
        }

    var isHideFinishedDate: Boolean
        get() = pref.getBoolean(HIDE_FINISHED_DATE, false)
        set(value) {
            pref.edit().putBoolean(HIDE_FINISHED_DATE, value).apply()
        }

    /**
     * Zero when nothing has been stored yet.
     */
    fun getIndexOfHomePage(): Int = pref.getInt(INDEX_OF_HOME_PAGE, 0)

    fun setIndexOfHomePage(index: Int) {
        pref.edit().putInt(INDEX_OF_HOME_PAGE, index).apply()
    }

    /**
     * Both list styles default to 4 when unset, and any Int is stored as given with no range
     * check.
     */
    var datelessStyle: Int
        get() = pref.getInt(DATELESS_STYLE, 4)
        set(index) {
            pref.edit().putInt(DATELESS_STYLE, index).apply()
        }

    var planedStyle: Int
        get() = pref.getInt(PLANED_STYLE, 4)
        set(index) {
            pref.edit().putInt(PLANED_STYLE, index).apply()
        }

    /**
     * Defaults to 2 when unset.
     */
    var rootType: Int
        get() = pref.getInt(ROOT_TYPE, 2)
        set(value) {
            pref.edit().putInt(ROOT_TYPE, value).apply()
        }

    /**
     * Zero means nothing has been stored; the setter keeps whatever Long it receives.
     */
    var synTime: Long
        get() = pref.getLong(KEY_SYN_TIME, 0L)
        set(time) {
            pref.edit().putLong(KEY_SYN_TIME, time).apply()
        }

    /**
     * Each read parses the stored JSON into a new UserInfo, so changes to the returned object are
     * not stored until it is assigned back. Assigning null removes the entry, and malformed JSON
     * makes gson.fromJson throw JsonSyntaxException.
     */
    var userInfo: UserInfo?
        get() = pref.getString(USER_INFO, null)?.let { gson.fromJson(it, UserInfo::class.java) }
        set(value) {
            pref.edit().putString(USER_INFO, value?.let { gson.toJson(it) }).apply()
        }

    /**
     * Same JSON round trip as userInfo. The three activity-id properties below read through this
     * getter, so each of them parses the whole stored config on every access.
     */
    var deviceConfig: IndexResponse?
        get() = pref.getString(DEVICE_CONFIG, null)
            ?.let { gson.fromJson(it, IndexResponse::class.java) }
        set(value) {
            pref.edit().putString(DEVICE_CONFIG, value?.let {
                gson.toJson(it)
            }).apply()
        }

    /**
     * Falls back to 3 unless deviceConfig, its config and popupActivityId are all non-null. For
     * example, with no stored config the result is 3, while a stored popupActivityId is converted
     * with toInt() and returned instead.
     */
    val popupActivityId: Int
        get() {
            val config = deviceConfig
            var result = 3
            if (config != null) {
                val config1 = config.config
                if (config1 != null) {
                    if (config1.popupActivityId != null) {
                        result = config1.popupActivityId.toInt()
                    }
                }
            }
            return result
        }

    /**
     * Same null chain as popupActivityId, but the fallback is 2.
     */
    val signinActivityId: Int
        get() {
            val config = deviceConfig
            var result = 2
            if (config != null) {
                val config1 = config.config
                if (config1 != null) {
                    if (config1.signinActivityId != null) {
                        result = config1.signinActivityId.toInt()
                    }
                }
            }
            return result
        }

    /**
     * Same null chain again with a fallback of 1, so with no stored config the three ids come out
     * as 3, 2 and 1.
     */
    val dailyActivityId: Int
        get() {
            val config = deviceConfig
            var result = 1
            if (config != null) {
                val config1 = config.config
                if (config1 != null) {
                    if (config1.dailyActivityId != null) {
                        result = config1.dailyActivityId.toInt()
                    }
                }
            }
            return result
        }

    /**
     * False when unset; the planed-list flag below has its own key and does not follow this one.
     */
    var isSingleListDateless: Boolean
        get() = pref.getBoolean(SINGLE_LIST_DATELESS, false)
        set(single) {
            pref.edit().putBoolean(SINGLE_LIST_DATELESS, single).apply()
        }

    var isSingleListPlaned: Boolean
        get() = pref.getBoolean(SINGLE_LIST_PLANED, false)
        set(single) {
            pref.edit().putBoolean(SINGLE_LIST_PLANED, single).apply()
        }

    /**
     * Each user id has its own entry, so user 7 reads the key prefix_user_dress_up_7. With no
     * entry it returns a new default SyviNex and stores nothing.
     */
    fun getSyviNex(userId: Int): SyviNex {
        val key = PREFIX_USER_DRESS_UP + userId
        var syviNexString = pref.getString(key, null)
        if (syviNexString == null) return SyviNex()
        // A stored value that is not valid JSON falls back to a default SyviNex instead of
        // throwing. The other JSON getters here have no such guard.
        return try {
            gson.fromJson(syviNexString, SyviNex::class.java)
        } catch (ignored: JsonSyntaxException) {
            SyviNex()
        }
    }

    /**
     * Overwrites the entry for this user id only and leaves other users' entries under the same
     * prefix unchanged.
     */
    fun setSyviNex(userId: Int, syviNex: SyviNex) {
        pref.edit().putString(PREFIX_USER_DRESS_UP + userId, gson.toJson(syviNex)).apply()
    }

    /**
     * One boolean per day value, keyed by appending the number, so 86400 maps to
     * prefix_checked_statistics_86400. A value that was never set reads as false.
     */
    fun isStatisticsChecked(timeInSecondsByDay: Long): Boolean {
        return pref.getBoolean(PREFIX_CHECKED_STATISTICS + timeInSecondsByDay, false)
    }

    /**
     * Writing false keeps the key with a false value instead of removing it, so each distinct day
     * value passed in adds its own entry.
     */
    fun setStatisticsChecked(timeInSecondsByDay: Long, checked: Boolean) {
        pref.edit()
            .putBoolean(PREFIX_CHECKED_STATISTICS + timeInSecondsByDay, checked).apply()
    }

    /*********************************************************** Tomato */

    private const val TOMATO_SECONDS = "tomato_seconds"

    private const val TOMATO_OR_POSITIVE = "tomato_or_positive"

    private const val TOMATO_CONFIG = "tomato_config"

    private const val TOMATO_DIALOG_IS_RUNNING = "tomato_dialog_is_running"

    private const val COMPLETE_TOMATO = "complete_tomato"

    private const val REST_TOMATO_DIALOG_IS_RUNNING = "rest_tomato_dialog_is_running"

    /**
     * Zero when no tomato duration has been stored.
     */
    var tomatoSeconds: Long
        get() = pref.getLong(TOMATO_SECONDS, 0L)
        set(seconds) {
            pref.edit().putLong(TOMATO_SECONDS, seconds).apply()
        }

    private const val KEY_SINGLE_TOMATO_MINUTE = "key_singleTomatoMinute"

    private const val KEY_SHORT_REST_MINUTE = "key_shortRestMinute"

    private const val KEY_LONG_REST_MINUTE = "key_longRestMinute"

    private const val KEY_MULTIPLE_TOMATO_REST_MINUTE = "key_multipleTomatoRestMinute"

    private const val KEY_TOMATO_AUTO_NEXT = "key_tomato_auto_next"
    private const val KEY_TOMATO_AUTO_REST = "key_tomato_auto_rest"

    private const val KEY_AUTO_VIBRATE = "key_auto_vibrate"
    private const val KEY_PROMPT_SOUND = "key_prompt_sound"

    private const val KEY_SELECTED_WHITE_NOISE = "key_selected_white_noise"

    //正向计时开始的时间
    private const val KEY_POSITIVE_START_TIME = "key_positive_start_time"

    /**
     * Zero when no count-up start has been stored; the value is kept as given.
     */
    var positiveStartTime: Long
        get() = pref.getLong(KEY_POSITIVE_START_TIME, 0L)
        set(value) {
            pref.edit().putLong(KEY_POSITIVE_START_TIME, value).apply()
        }

    // 白噪音
    var selectedWhiteNoise: String?
        // Returns "" rather than null when nothing is stored, but null once assigning null has
        // removed the key.
        get() = pref.getString(KEY_SELECTED_WHITE_NOISE, "")
        set(value) {
            pref.edit().putString(KEY_SELECTED_WHITE_NOISE, value).apply()
        }

    /**
     * Defaults when nothing is stored are 25 here, 5 for shortRestMinute and 25 for
     * longRestMinute. Values are stored as given with no range check.
     */
    var singleTomatoMinute: Int
        get() = pref.getInt(KEY_SINGLE_TOMATO_MINUTE, 25)
        set(minute) {
            pref.edit().putInt(KEY_SINGLE_TOMATO_MINUTE, minute).apply()
        }

    var shortRestMinute: Int
        get() = pref.getInt(KEY_SHORT_REST_MINUTE, 5)
        set(minute) {
            pref.edit().putInt(KEY_SHORT_REST_MINUTE, minute).apply()
        }

    var longRestMinute: Int
        get() = pref.getInt(KEY_LONG_REST_MINUTE, 25)
        set(minute) {
            pref.edit().putInt(KEY_LONG_REST_MINUTE, minute).apply()
        }

    /**
     * Defaults to 4 when unset, unlike the three settings above.
     */
    var multipleTomatoRestMinute: Int
        get() = pref.getInt(KEY_MULTIPLE_TOMATO_REST_MINUTE, 4)
        set(count) {
            pref.edit().putInt(KEY_MULTIPLE_TOMATO_REST_MINUTE, count).apply()
        }

    /**
     * Defaults to true, as tomatoAutoRest does; autoVibrate and promptSound below default to
     * false.
     */
    var tomatoAutoNext: Boolean
        get() = pref.getBoolean(KEY_TOMATO_AUTO_NEXT, true)
        set(value) {
            pref.edit().putBoolean(KEY_TOMATO_AUTO_NEXT, value).apply()
        }

    /**
     * isAutoRestOn and tomatoAutoRest read the same key with the same default, so they always
     * agree. The same holds for setAutoRestOn and the tomatoAutoRest setter.
     */
    fun isAutoRestOn() = pref.getBoolean(KEY_TOMATO_AUTO_REST, true)

    var tomatoAutoRest: Boolean
        get() = pref.getBoolean(KEY_TOMATO_AUTO_REST, true)
        set(value) {
            pref.edit().putBoolean(KEY_TOMATO_AUTO_REST, value).apply()
        }


    var autoVibrate: Boolean
        get() = pref.getBoolean(KEY_AUTO_VIBRATE, false)
        set(value) {
            pref.edit().putBoolean(KEY_AUTO_VIBRATE, value).apply()
        }

    var promptSound: Boolean
        get() = pref.getBoolean(KEY_PROMPT_SOUND, false)
        set(value) {
            pref.edit().putBoolean(KEY_PROMPT_SOUND, value).apply()
        }


    fun setAutoRestOn(value: Boolean) {
        pref.edit().putBoolean(KEY_TOMATO_AUTO_REST, value).apply()
    }

    //休息 倒计时
    private const val REST_REST_OUT_TIMING = "rest_rest_out_timing"

    /**
     * Both rest timing values read 0 until something stores them.
     */
    var restRestOutTiming: Long
        get() = pref.getLong(REST_REST_OUT_TIMING, 0L)
        set(value) {
            pref.edit().putLong(REST_REST_OUT_TIMING, value).apply()
        }

    //休息计时
    private const val REST_RUNNING_TIMING = "rest_running_timing"

    var restRunningTiming: Long
        get() = pref.getLong(REST_RUNNING_TIMING, 0L)
        set(value) {
            pref.edit().putLong(REST_RUNNING_TIMING, value).apply()
        }

    /**
     * Defaults to positive_time when unset. Assigning null removes the key, so the next read
     * returns positive_time again rather than null.
     */
    var tomatoOrPositive: String?
        get() = pref.getString(TOMATO_OR_POSITIVE, "positive_time")
        set(s) {
            pref.edit().putString(TOMATO_OR_POSITIVE, s).apply()
        }

    /**
     * Both dialog flags live in the same persisted file as every other setting, so a true value
     * stays stored across app restarts until a caller writes false.
     */
    var isTomatoDialogRunning: Boolean
        get() = pref.getBoolean(TOMATO_DIALOG_IS_RUNNING, false)
        set(isRunning) {
            pref.edit().putBoolean(TOMATO_DIALOG_IS_RUNNING, isRunning).apply()
        }

    var isRestTomatoDialogRunning: Boolean
        get() = pref.getBoolean(REST_TOMATO_DIALOG_IS_RUNNING, false)
        set(isRunning) {
            pref.edit().putBoolean(REST_TOMATO_DIALOG_IS_RUNNING, isRunning).apply()
        }

    /**
     * Defaults to 1 rather than 0 when nothing has been stored.
     */
    var completeTomato: Int
        get() = pref.getInt(COMPLETE_TOMATO, 1)
        set(count) {
            pref.edit().putInt(COMPLETE_TOMATO, count).apply()
        }

    /*********************************************************** time  */
    private const val TIME_TODO_BEAN = "time_todo_bean"

    /**
     * The key is built from the current user's id, read fresh through userInfo, so id 42 gives
     * time_todo_bean42. With no stored user, string concatenation turns the null id into the text
     * null and gives time_todo_beannull. That is exactly the key timeTodoBeanNull uses, so the two
     * properties then share one entry.
     */
    var timeTodoBean: TodoBean?
        get() {
            val userInfo = userInfo
            return pref.getString(TIME_TODO_BEAN + userInfo?.id, null)
                ?.let { gson.fromJson(it, TodoBean::class.java) }
        }
        set(todoBean) {
            val userInfo = userInfo
            // Must use the same key rule as the getter. Writing null removes the entry for the
            // current user, because putString with null acts as remove.
            pref.edit()
                .putString(TIME_TODO_BEAN + userInfo?.id, todoBean?.let { gson.toJson(it) })
                .apply()
        }

    private const val TIME_TODO_BEANNULL = "time_todo_beannull"

    /**
     * Stored under one fixed key that does not depend on the user id, unlike timeTodoBean.
     */
    var timeTodoBeanNull: TodoBean?
        get() = pref.getString(TIME_TODO_BEANNULL, null)
            ?.let { gson.fromJson(it, TodoBean::class.java) }
        set(todoBean) {
            pref.edit().putString(TIME_TODO_BEANNULL, todoBean?.let { gson.toJson(it) }).apply()
        }

    private const val TIME_STYLE_TODO_BEAN = "time_style_todo_bean"

    /**
     * Stored under one fixed key. The getter returns null when nothing is stored, and assigning
     * null removes the entry.
     */
    var timeStyleTodoBean: WidgetEditTimeBean?
        get() = pref.getString(TIME_STYLE_TODO_BEAN, null)
            ?.let { gson.fromJson(it, WidgetEditTimeBean::class.java) }
        set(bean) {
            pref.edit().putString(TIME_STYLE_TODO_BEAN, bean?.let { gson.toJson(it) }).apply()
        }

    private const val ABSORBED_BEAN = "absorbed_bean"

    /**
     * When the key is absent, the default is a freshly serialized AbsorbedBean, so the getter
     * returns an empty bean rather than null. That default JSON is built on every call, even when
     * a value exists. Setting null removes the key, so the next read again yields an empty bean,
     * not null.
     */
    var absorbedBean: AbsorbedBean?
        get() = pref.getString(ABSORBED_BEAN, gson.toJson(AbsorbedBean()))
            ?.let { gson.fromJson(it, AbsorbedBean::class.java) }
        set(widgetEditBean) {
            pref.edit().putString(ABSORBED_BEAN, widgetEditBean?.let { gson.toJson(it) }).apply()
        }

    private const val TOMATO_BEAN = "tomato_bean"

    var tomatoBean: TomatoBean?
        // Same default-object pattern as absorbedBean: an empty TomatoBean when the key is
        // absent, with no catch for bad JSON.
        get() = pref.getString(TOMATO_BEAN, gson.toJson(TomatoBean()))
            ?.let { gson.fromJson(it, TomatoBean::class.java) }
        set(widgetEditBean) {
            pref.edit().putString(TOMATO_BEAN, widgetEditBean?.let { gson.toJson(it) }).apply()
        }

    /** The running state the focus page stores for the count-up and the tomato timer. */
    fun isRunning() = absorbedBean?.isRunning == true

    /**
     * Like isRunning, but checks tomatoBean, and gives true only when that bean's flag is true.
     */
    fun isTomatoRunning() = tomatoBean?.isRunning == true

    /**
     * 番茄计时的开始时间
     */
    private const val TOMATO_START_TIME = "tomato_start_time"

    /**
     * Never returns null, because getLong yields a primitive. With nothing stored it returns the
     * current time, so two reads before any set can differ.
     */
    fun getTomatoStartTime(): Long? {
        return pref.getLong(TOMATO_START_TIME, System.currentTimeMillis())
    }

    // 参数未使用，始终写入当前时间
    fun setTomatoStartTime(tomatoStartTime: Long?) {
        pref.edit().putLong(TOMATO_START_TIME, System.currentTimeMillis()).apply()
    }

    private const val OUT_TIME = "out_time"
    private const val ABSORBED_PAUSE = "absorbed_pause"

    /************************************************************widget  */

    fun getSmallWidgetBean(): WidgetEditBean? {
        // All six widget getters share this pattern. Each slot has its own key, and an absent key
        // yields a new default WidgetEditBean through a JSON round trip instead of null.
        return pref.getString(SMALL_WIDGET_BEAN, gson.toJson(WidgetEditBean()))?.let {
            gson.fromJson(it, WidgetEditBean::class.java)
        }
    }

    /**
     * Passing null removes this slot's key, so the matching getter falls back to the default bean;
     * the other five widget setters follow the same rule.
     */
    fun setSmallWidgetBean(widgetEditBean: WidgetEditBean?) {
        pref.edit().putString(SMALL_WIDGET_BEAN, widgetEditBean?.let { gson.toJson(it) }).apply()
    }

    fun getSmallWidgetTwoBean(): WidgetEditBean? {
        return pref.getString(SMALL_WIDGET_TWO_BEAN, gson.toJson(WidgetEditBean()))?.let {
            gson.fromJson(it, WidgetEditBean::class.java)
        }
    }

    fun setSmallWidgetTwoBean(widgetEditBean: WidgetEditBean?) {
        pref.edit()
            .putString(SMALL_WIDGET_TWO_BEAN, widgetEditBean?.let { gson.toJson(it) }).apply()
    }

    fun getMidWidgetBean(): WidgetEditBean? {
        return pref.getString(MID_WIDGET_BEAN, gson.toJson(WidgetEditBean()))?.let {
            gson.fromJson(it, WidgetEditBean::class.java)
        }
    }

    fun setMidWidgetBean(widgetEditBean: WidgetEditBean?) {
        pref.edit().putString(MID_WIDGET_BEAN, widgetEditBean?.let { gson.toJson(it) }).apply()
    }

    fun getMidWeekWidgetBean(): WidgetEditBean? {
        return pref.getString(MID_WEEK_WIDGET_BEAN, gson.toJson(WidgetEditBean()))?.let {
            gson.fromJson(it, WidgetEditBean::class.java)
        }
    }

    fun setMidWeekWidgetBean(widgetEditBean: WidgetEditBean?) {
        pref.edit().putString(MID_WEEK_WIDGET_BEAN, widgetEditBean?.let { gson.toJson(it) })
            .apply()
    }

    fun getBigWidgetBean(): WidgetEditBean? {
        return pref.getString(BIG_WIDGET_BEAN, gson.toJson(WidgetEditBean()))?.let {
            gson.fromJson(it, WidgetEditBean::class.java)
        }
    }

    fun setBigWidgetBean(widgetEditBean: WidgetEditBean?) {
        pref.edit().putString(BIG_WIDGET_BEAN, widgetEditBean?.let { gson.toJson(it) }).apply()
    }

    fun getBigTwoWidgetBean(): WidgetEditBean? {
        return pref.getString(BIG_TWO_WIDGET_BEAN, gson.toJson(WidgetEditBean()))?.let {
            gson.fromJson(it, WidgetEditBean::class.java)
        }
    }

    fun setBigTwoWidgetBean(widgetEditBean: WidgetEditBean?) {
        pref.edit().putString(BIG_TWO_WIDGET_BEAN, widgetEditBean?.let { gson.toJson(it) }).apply()
    }

}
