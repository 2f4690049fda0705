/*
 * Drives a white-noise picker screen: a four-column grid of sounds where each click either starts
 * a sound or stops playback. Playback runs in MediaPlayerService, which onCreate starts; after
 * that the screen steers it only through broadcasts ("PLAY_TYPE", "WHITE_NOISE_CLOSE", "PAUSE")
 * and one start command. TomatoPreferences holds the shared state: selectedWhiteNoise keeps the
 * chosen key, isVoiceWhiteNoise tracks whether the play controls are shown, and
 * isVoiceWhiteNoisePlay marks that a sound was started. onCreate reads these to restore the label
 * and controls, and onDestroy reads them to decide whether to pause.
 */
package todo.plan.tomatotime.activity.fragment.absorbed.whitenoise

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.NoiseAdapter
import model.NoiseState
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.BaseActivity
import ui.binding.WhiteNoiseBinding

class WhiteNoiseActivity : BaseActivity<WhiteNoiseBinding>(WhiteNoiseBinding::inflate) {
    @SuppressLint("SetTextI18n")
    val noiseState = NoiseState()

    var noiseAdapter: NoiseAdapter? = null

    companion object {
        /**
         * These keys are matched by equality in playNoiseType and by contains in onCreate against
         * the value saved in selectedWhiteNoise. The rows in setupNoiseList use the same strings
         * as literals, so a key has to agree in all three places.
         */
        const val THUNDER_KEY = "KEY_NOISE_LEI_YU"
        const val RAIN_KEY = "KEY_NOISE_XYS"
        const val OCEAN_KEY = "KEY_NOISE_HAI_YANG"
        const val CLOCK_KEY = "KEY_NOISE_SHI_Z"
        const val FIELD_KEY = "KEY_NOISE_TY"
        const val THOUGHT_KEY = "KEY_NOISE_SX"
        const val CAMPFIRE_KEY = "KEY_NOISE_GC_HUO"
        const val FOREST_KEY = "KEY_NOISE_SY"
        const val STREAM_KEY = "KEY_NOISE_XLS"
        const val TRAIN_KEY = "KEY_NOISE_HUO_CHE"
        const val RAIN_FOREST_KEY = "KEY_NOISE_YU_LIN"
    }

    /**
     * Sets the "now playing" label for the key, then asks the service to play it with a
     * "PLAY_TYPE" broadcast that carries the key under "CREATE_PLAY_TYPE". A key with no branch
     * here, such as FOREST_KEY, is still broadcast, but the label keeps its previous text.
     */
    private fun playNoiseType(type: String) {
        if (type == OCEAN_KEY) {
            binding.playNameText.text = "正在播放海洋..."
        }
        if (type == CLOCK_KEY) {
            binding.playNameText.text = "正在播放时钟..."
        }
        if (type == FIELD_KEY) {
            binding.playNameText.text = "正在播放田野..."
        }
        if (type == THOUGHT_KEY) {
            binding.playNameText.text = "正在播放思想..."
        }
        if (type == CAMPFIRE_KEY) {
            binding.playNameText.text = "正在播放篝火..."
        }
        if (type == RAIN_KEY) {
            binding.playNameText.text = "正在播放下雨声..."
        }
        if (type == STREAM_KEY) {
            binding.playNameText.text = "正在播放溪流声..."
        }
        if (type == TRAIN_KEY) {
            binding.playNameText.text = "正在播放火车声..."
        }
        if (type == RAIN_FOREST_KEY) {
            binding.playNameText.text = "正在播放雨林声..."
        }
        if (type == THUNDER_KEY) {
            binding.playNameText.text = "正在播放雷雨声..."
        }

        val intent = Intent("PLAY_TYPE")
        intent.putExtra("CREATE_PLAY_TYPE",type)

        sendBroadcast(intent)

        // Showing the controls also stores isVoiceWhiteNoise = true, which onCreate reads to
        // restore the controls the next time the screen opens.
        setControlsVisible(true)
        binding.playPauseView.setImageDrawable(getDrawable(R.mipmap.icon_music_play ))
        TomatoPreferences.isVoiceWhiteNoisePlay = true
    }

    private fun setupNoiseList() {
        // Four columns, so the nine rows added below fill two full rows plus one cell of a third.
        val layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.layoutManager = layoutManager
        // An empty type means "no white noise": stop playback instead of starting one
        val onNoiseClick: (String) -> Unit = { type ->
            if (type == "") {
                TomatoPreferences.selectedWhiteNoise = ""
                val receiverIntent = Intent("WHITE_NOISE_CLOSE")
                sendBroadcast(receiverIntent)
                setControlsVisible(false)
            } else {
                TomatoPreferences.selectedWhiteNoise = type
                playNoiseType(type)
            }
        }
        // The first row's type is the empty string, which is the value onNoiseClick treats as
        // stop.
        val adapter = NoiseAdapter(this, onNoiseClick)
        adapter.dataList.add(WhiteNoiseItem(R.mipmap.ic_wn_wu, "无", "", true))
        adapter.dataList.add(WhiteNoiseItem(R.mipmap.ic_wn_music, "思想", "KEY_NOISE_SX", true))
        adapter.dataList.add(WhiteNoiseItem(R.mipmap.ic_wn_music, "时钟", "KEY_NOISE_SHI_Z", true))
        adapter.dataList.add(WhiteNoiseItem(R.mipmap.ic_wn_music, "雨声", "KEY_NOISE_XYS", false))
        // isFree is passed explicitly only for the first four rows; every row from here on takes
        // the default false.
        adapter.dataList.add(WhiteNoiseItem(R.mipmap.ic_wn_music, "篝火", "KEY_NOISE_GC_HUO"))
        adapter.dataList.add(WhiteNoiseItem(R.mipmap.ic_wn_music, "森林", "KEY_NOISE_SY"))
        adapter.dataList.add(WhiteNoiseItem(R.mipmap.ic_wn_music, "溪流", "KEY_NOISE_XLS"))
        adapter.dataList.add(WhiteNoiseItem(R.mipmap.ic_wn_music, "火车", "KEY_NOISE_HUO_CHE"))
        adapter.dataList.add(WhiteNoiseItem(R.mipmap.ic_wn_music, "雨林", "KEY_NOISE_YU_LIN"))
        noiseAdapter = adapter
        binding.recyclerView.adapter = noiseAdapter
    }

    /**
     * Sends a bare "PLAY" action with no type extra, unlike playNoiseType.
     */
    private fun sendPlayBroadcast() {
        val intent = Intent("PLAY")
        sendBroadcast(intent)
    }

    /**
     * Sends "PAUSE"; onDestroy calls it when its conditions hold.
     */
    fun sendPauseBroadcast() {
        val intent = Intent("PAUSE")
        sendBroadcast(intent)
    }
    /**
     * Besides showing or hiding the close text and the player bar, this writes isVoiceWhiteNoise,
     * so wherever it is used the preference and the visible state change together.
     */
    private fun setControlsVisible(isVisible: Boolean) {
        if (isVisible) {
            TomatoPreferences.isVoiceWhiteNoise = true
            binding.whiteNoiseCloseText.visibility = View.VISIBLE
            binding.playMusicLayout.visibility = View.VISIBLE
        } else {
            TomatoPreferences.isVoiceWhiteNoise = false
            binding.whiteNoiseCloseText.visibility = View.GONE
            binding.playMusicLayout.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backView.setOnClickListener {
            SoundEffectPlayer.playClick()
            finish()
        }

        // The service is started before the list is built and before the restore branch below
        // asks it to play.
        val intent = Intent(this, MediaPlayerService::class.java)
        startService(intent)
        setupNoiseList()

        // 设置初始控件可见性
        if(!TomatoPreferences.isVoiceWhiteNoise){
            binding.whiteNoiseCloseText.visibility = View.GONE
            binding.playMusicLayout.visibility = View.GONE

        }else{
            binding.whiteNoiseCloseText.visibility = View.VISIBLE
            binding.playMusicLayout.visibility = View.VISIBLE
            // selectedWhiteNoise may be null; it becomes "" so the contains checks below run on a
            // string, and none of them matches.
            val music = TomatoPreferences.selectedWhiteNoise ?: ""
            // The chain stops at the first key the saved value contains. FOREST_KEY has no branch,
            // so a saved forest selection leaves the label unchanged.
            if (music.contains("KEY_NOISE_HAI_YANG")) {
                binding.playNameText.text = "正在播放海洋..."
            }else if (music.contains("KEY_NOISE_SHI_Z")) {
                binding.playNameText.text = "正在播放时钟..."
            } else if (music.contains("KEY_NOISE_TY")) {
                binding.playNameText.text = "正在播放田野..."
            }else if (music.contains("KEY_NOISE_SX")) {
                binding.playNameText.text = "正在播放思想..."
            }else if (music.contains("KEY_NOISE_GC_HUO")) {
                binding.playNameText.text = "正在播放篝火..."
            }else if (music.contains("KEY_NOISE_XYS")) {
                binding.playNameText.text = "正在播放下雨声..."
            }else if (music.contains("KEY_NOISE_XLS")) {
                binding.playNameText.text = "正在播放溪流声..."
            }else if (music.contains("KEY_NOISE_HUO_CHE")) {
                binding.playNameText.text = "正在播放火车声..."
            }else if (music.contains("KEY_NOISE_YU_LIN")) {
                binding.playNameText.text = "正在播放雨林声..."
            }else if (music.contains("KEY_NOISE_LEI_YU")) {
                binding.playNameText.text = "正在播放雷雨声..."
            }
            // Restoring a saved selection resumes playback through the plain "PLAY" action, not
            // "PLAY_TYPE". It goes with a start command, which reaches the service once it exists;
            // a broadcast sent now would be lost while the service is still being created.
            startService(Intent(this, MediaPlayerService::class.java).setAction("PLAY"))
            Log.e("whiteNoiseIsPlaying22::" ,TomatoPreferences.isVoiceWhiteNoisePlay.toString())
        }
        // Does the same stop work as clicking the empty-type row, and also resets the play/pause
        // icon and redraws the list after the selection is cleared.
        binding.whiteNoiseCloseText.setOnClickListener {
            setControlsVisible(false)
            binding.playPauseView.setImageDrawable(getDrawable(R.mipmap.icon_music_play ))
            TomatoPreferences.selectedWhiteNoise = ""
            val receiverIntent = Intent("WHITE_NOISE_CLOSE")
            sendBroadcast(receiverIntent)
            if (noiseAdapter != null) {
                noiseAdapter!!.notifyDataSetChanged()
            }
        }

        // Runs after both branches above and writes isVoiceWhiteNoise back with its own value, so
        // it only repeats the visibility those branches already set.
        setControlsVisible(TomatoPreferences.isVoiceWhiteNoise)
    }

    override fun onDestroy() {
        super.onDestroy()
        // When absorbedBean is null, nothing is paused. If it is looping, playback is paused only
        // when mode is 1 and white noise is both on and playing. Otherwise, any white noise that
        // is on and playing is paused. For example, looping with mode 2 leaves the sound running
        // after this screen closes.
        val absorbedBean = TomatoPreferences.absorbedBean
        if (absorbedBean != null) {
            if (absorbedBean.isLooping) {
                if (absorbedBean.mode == 1 && TomatoPreferences.isVoiceWhiteNoise
                    && TomatoPreferences.isVoiceWhiteNoisePlay){
                    sendPauseBroadcast()
                }
            }else{
                if (TomatoPreferences.isVoiceWhiteNoise){
                    if (TomatoPreferences.isVoiceWhiteNoisePlay){
                        sendPauseBroadcast()
                    }
                }
            }

        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        if (noiseAdapter != null) {
            noiseAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * One grid row: a drawable, a title, the noise key (empty for the stop row), and isFree, which
     * is false unless given.
     */
    class WhiteNoiseItem(
        @DrawableRes var img: Int,
        var title: String,
        var type: String,
        var isFree: Boolean = false
    )
}
