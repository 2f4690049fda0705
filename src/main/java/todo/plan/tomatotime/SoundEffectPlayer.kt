/*
 * Plays the app's short sound clips through one SoundPool that is built on first use, and only
 * while the silenced flag is off and the voice-key preference is on. The first request for a clip
 * only starts its load and marks the sample id as pending. The pool's load-complete listener then
 * plays it once, if the load succeeded. Later requests play the cached sample at once, while
 * requests that arrive during the load are dropped. A clip therefore plays only once per load.
 */
package todo.plan.tomatotime

import android.media.AudioAttributes
import android.media.SoundPool
import androidx.annotation.RawRes
import app.setup.SdkInitializer

/**
 * The short key sounds of the app, played through one SoundPool when the voice-key preference is on.
 * Each clip is loaded on its first use and played once the load completes.
 */
object SoundEffectPlayer {

    /**
     * Set with setEnabled(true) around clicks and tab changes that the code makes itself, so those
     * play no sound; setEnabled(false) gives the user's own taps their sounds back.
     */
    private var silenced = false

    private var soundPool: SoundPool? = null

    /** Sample id of each raw clip already given to the pool. */
    private val sampleIds = HashMap<Int, Int>()

    /** Samples asked for while still loading; each plays when its load completes. */
    private val pendingSamples = HashSet<Int>()

    fun setEnabled(silenced: Boolean) {
        this.silenced = silenced
    }

    fun playClick() = play(R.raw.click)

    fun playSaveKey() = play(R.raw.save_key)

    fun playCancelKey() = play(R.raw.cancel_key)

    fun playFinish() = play(R.raw.finish)

    fun playDrag() = play(R.raw.drag)

    fun playDrop() = play(R.raw.drop)

    fun playTrash() = play(R.raw.trash)

    fun playPage() = play(R.raw.page)

    fun playAdd() = play(R.raw.add)

    /** Half of the day's plans done. */
    fun playGood50() = play(R.raw.good_50)

    /** All of the day's plans done. */
    fun playGreat100() = play(R.raw.great_100)

    private fun play(@RawRes sound: Int) {
        if (silenced || !TomatoPreferences.isVoiceKey) return
        val context = SdkInitializer.application ?: return
        // The pool is built on the first sound that passes both checks, so while the preference is
        // off no pool is ever made.
        val pool = soundPool ?: createPool().also { soundPool = it }
        val sampleId = sampleIds[sound]
        // Worked case: three quick taps on a new clip load it once. The second and third taps find
        // its id still pending and play nothing.
        if (sampleId == null) {
            val loading = pool.load(context, sound, 1)
            sampleIds[sound] = loading
            pendingSamples.add(loading)
        } else if (sampleId !in pendingSamples) {
            // Full volume on both channels, priority 1, no loop (0) and normal rate (1f).
            pool.play(sampleId, 1f, 1f, 1, 0, 1f)
        }
    }

    private fun createPool(): SoundPool {
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // At most four streams play at once. The listener is attached before any load can start,
        // so no completion is missed.
        return SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build().apply {
            setOnLoadCompleteListener { pool, sampleId, status ->
                if (pendingSamples.remove(sampleId) && status == 0) {
                    pool.play(sampleId, 1f, 1f, 1, 0, 1f)
                }
            }
        }
    }
}
