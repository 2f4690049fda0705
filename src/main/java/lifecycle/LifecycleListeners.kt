/*
 * Holds app-wide resume and pause callbacks and fans each event out to every registered listener
 * in the order they were added.
 */
package lifecycle

/**
 * Listeners told when the app's screen comes back to the front.
 */
interface ResumeListener {
    fun onResume()
}

/**
 * Listeners told when the app's screen leaves the front.
 */
interface PauseListener {
    fun onPause()
}

/**
 * The app-wide lists of resume and pause listeners; a listener stays held until it is removed. The main screen tells
 * them from its onResume and onPause.
 */
object LifecycleListeners {
    /**
     * Duplicates are kept: adding a listener twice calls it twice, and each remove drops one copy.
     */
    private val resumeListeners = mutableListOf<ResumeListener>()
    private val pauseListeners = mutableListOf<PauseListener>()

    fun addResumeListener(listener: ResumeListener) {
        resumeListeners.add(listener)
    }

    fun removeResumeListener(listener: ResumeListener) {
        resumeListeners.remove(listener)
    }

    fun addPauseListener(listener: PauseListener) {
        pauseListeners.add(listener)
    }

    fun removePauseListener(listener: PauseListener) {
        pauseListeners.remove(listener)
    }

    /**
     * Iterates over a copy, so a listener may remove itself or add others during the call without
     * a ConcurrentModificationException.
     */
    fun notifyResume() = resumeListeners.toList().forEach { it.onResume() }

    fun notifyPause() = pauseListeners.toList().forEach { it.onPause() }
}
