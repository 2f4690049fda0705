/*
 * Runs as a foreground service that plays a looping raw audio track, chosen by a string key, under
 * a silent low-priority ongoing notification and a partial wake lock. Control arrives either as
 * broadcasts with the PLAY, PAUSE, PLAY_TYPE or WHITE_NOISE_CLOSE actions, or as start commands
 * carrying one of those actions, which onStartCommand forwards to the same receiver. Each of these
 * actions sets TomatoPreferences.isVoiceWhiteNoisePlay, and onTaskRemoved reads that flag to
 * decide whether removing the task stops the service. onDestroy frees the player, lock and
 * receiver only when isNoOtherAppProcess reports no other process with the package name.
 */
package todo.plan.tomatotime.activity.fragment.absorbed.whitenoise

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.Process
import androidx.core.app.NotificationCompat
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.todolist.MainActivity

/**
 * 白噪音播放前台服务（常驻通知）
 * 播放中用户划掉 APP 后继续播放
 */
class MediaPlayerService : Service() {

    /**
     * Null means no player exists. PLAY uses this to choose between resuming a paused player and
     * loading a new track.
     */
    private var mediaPlayer: MediaPlayer? = null

    /** 保持前台服务的唤醒锁 */
    private var wakeLock: PowerManager.WakeLock? = null

    /** 前台通知 ID 与频道 ID */
    private val notificationId = 1001
    /**
     * Must match the channel created in createNotificationChannel, because on API 26 and later
     * buildNotification posts to that channel ID.
     */
    private val channelId = "white_noise_channel"

    /**
     * 通过广播控制播放/暂停/切换白噪音
     */
    private val noiseReceiver = object : BroadcastReceiver() {
        /**
         * 接收白噪音控制广播并调整播放器状态
         *
         * @param context 上下文
         * @param intent 控制意图
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.action) {
                "PLAY" -> {
                    //暂停后变为播放
                    if (mediaPlayer != null) {
                        // A paused player resumes from where it stopped. If there is no player,
                        // the track saved in TomatoPreferences.selectedWhiteNoise is loaded
                        // instead.
                        mediaPlayer?.start()
                    } else {
                        playWhiteNoise(TomatoPreferences.selectedWhiteNoise)
                    }
                    // onTaskRemoved reads this flag to decide whether swiping the app away stops
                    // playback.
                    TomatoPreferences.isVoiceWhiteNoisePlay = true
                }
                "PAUSE" -> {//播放后暂停
                    mediaPlayer?.pause()
                    TomatoPreferences.isVoiceWhiteNoisePlay = false
                }
                //切换播放不同的白噪音
                "PLAY_TYPE" -> {
                    // A missing extra gives a null type, which playWhiteNoise sends to its default
                    // branch.
                    val type = intent?.getStringExtra("CREATE_PLAY_TYPE")
                    playWhiteNoise(type)
                    TomatoPreferences.isVoiceWhiteNoisePlay = true
                }
                "WHITE_NOISE_CLOSE" -> {
                    //关闭播放
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                    // Setting the player to null after release means a later PLAY builds a new
                    // player instead of calling start on a released one.
                    mediaPlayer = null
                    TomatoPreferences.isVoiceWhiteNoisePlay = false
                }
            }
        }
    }

    /**
     * 服务创建：初始化前台服务、唤醒锁与广播接收器
     */
    override fun onCreate() {
        super.onCreate()
        //创建通知（常驻前台）
        createNotificationChannel()
        // The channel must already exist on API 26 and later, so createNotificationChannel runs
        // first.
        startForeground(notificationId, buildNotification())

        //申请 CPU 唤醒锁，保持音频播放时设备不休眠
        acquireWakeLock()

        //初始化控制白噪音播放的广播
        val filter = IntentFilter().apply {
            addAction("PLAY_TYPE")
            addAction("PLAY")
            addAction("PAUSE")
            addAction("WHITE_NOISE_CLOSE")
        }
        // API 33+ asks whether a runtime receiver is exported; these actions come only from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(noiseReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(noiseReceiver, filter)
        }
    }

    /**
     * 服务绑定时返回 null（纯前台播放）
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * 处理启动指令：返回 START_STICKY 保证异常退出后自动重启
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY lets the system recreate the service after it is killed; onCreate then runs
        // again and rebuilds the notification, wake lock and receiver. A command with an action
        // is handled as the broadcast of that action.
        if (intent?.action != null) noiseReceiver.onReceive(this, intent)
        return START_STICKY
    }

    /**
     * 申请 PARTIAL_WAKE_LOCK，保持 CPU 运行以继续播放音频
     */
    private fun acquireWakeLock() {
        // This guard keeps a second call from creating a second lock. With reference counting off,
        // one release frees the lock however many acquires happened.
        if (wakeLock == null) {
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "WhiteNoise:WakeLock"
            ).apply {
                setReferenceCounted(false) // 不使用引用计数
                acquire() // 申请锁
            }
        }
    }

    /**
     * 构建常驻通知（安静模式，点击可回到主界面）
     */
    private fun buildNotification(): Notification {
        val intent = Intent(this, MainActivity::class.java)
        // Tapping the notification opens MainActivity. The immutable flag is added only on API 23
        // and later.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )

        return NotificationCompat.Builder(this, channelId)
            .setContentTitle("白噪音播放中")
            .setContentText("点击返回应用")
            .setSmallIcon(R.drawable.logo)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_LOW) // 不打扰
            .setSound(null) // 静音
            .build()
    }

    /**
     * 创建前台服务通知渠道（静音低优先级）
     */
    private fun createNotificationChannel() {
        // Notification channels exist only from API 26. Below that, the builder's low priority and
        // null sound apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "白噪音服务",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "保持白噪音播放"
                setSound(null, null) // 无声
            }
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * 判断除本进程外运行中的进程里是否已没有与本应用包名相同的进程
     *
     * @return true 表示没有这样的进程
     */
    private fun isNoOtherAppProcess(): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as having no other process, so onDestroy goes on to release
        // everything.
        val appProcesses = manager.runningAppProcesses ?: return true
        for (process in appProcesses) {
            // Only processes whose name equals the package name count, and this process is
            // excluded by its pid.
            if (process.processName == packageName && process.pid != Process.myPid()) {
                return false
            }
        }
        return true
    }

    /**
     * 根据外部传入的类型切换白噪音
     *
     * @param type 目标音效标识
     */
    fun playWhiteNoise(type: String?) {
        //停止旧的播放器
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null

        // The previous player has already been stopped and released, so switching never leaves two
        // tracks playing. Any unknown or null key falls to the else branch, which plays the same
        // track as KEY_NOISE_SX.
        when(type) {//选择对应音频
            "KEY_NOISE_SX" -> R.raw.sx
            "KEY_NOISE_SY" -> R.raw.sl
            "KEY_NOISE_HUO_CHE" -> R.raw.huo_che
            "KEY_NOISE_XLS" -> R.raw.xi_liu
            "KEY_NOISE_GC_HUO" -> R.raw.gh
            "KEY_NOISE_XYS" -> R.raw.xys
            "KEY_NOISE_YU_LIN" -> R.raw.yu_lin
            "KEY_NOISE_SHI_Z" -> R.raw.sz
            else -> R.raw.sx
        }.let { rawId ->
            //播放白噪音
            mediaPlayer = MediaPlayer.create(this, rawId)?.apply { isLooping = true }
            // MediaPlayer.create returns null when the resource cannot be prepared. In that case
            // nothing plays, and a later PLAY calls playWhiteNoise again. isLooping keeps the
            // track repeating until it is paused or closed.
            mediaPlayer?.start()
        }
    }

    /**
     * 用户划掉应用后是否需要常驻播放
     *
     * @param rootIntent 原始根任务意图
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // 未在播放时划掉 APP 则停止服务；播放中则继续前台播放
        if(!TomatoPreferences.isVoiceWhiteNoisePlay){
            // This branch runs only when the flag says nothing is playing. Passing true to
            // stopForeground also removes the notification, and stopSelf leads to onDestroy.
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            stopForeground(true)
            stopSelf()
        }
        super.onTaskRemoved(rootIntent)
    }

    /**
     * 服务销毁：根据进程状态释放播放器、唤醒锁并注销广播
     */
    override fun onDestroy() {
        // Release happens only when no other running process has the package name; otherwise the player,
        // wake lock and receiver stay in place.
        if(isNoOtherAppProcess()){//只有本 App 完全退出后才真正释放
            mediaPlayer?.release()
            mediaPlayer = null

            //释放唤醒锁
            wakeLock?.release()
            wakeLock = null

            // This call matches the registerReceiver in onCreate. A service recreated after
            // START_STICKY runs onCreate again and registers the receiver anew.
            unregisterReceiver(noiseReceiver)
        }
        super.onDestroy()
    }
}
