package lifecycle

/**
 * Listeners told when the app's screen comes back to the front.
 */
interface AbstractFlightListener {
    fun onResume()
}

/**
 * Listeners told when the app's screen leaves the front.
 */
interface PauseListener {
    fun onPause()
}

/**
 * The app-wide lists of resume and pause listeners; a listener stays held until it is removed.
 */
object LifecycleListeners {
    private val resumeListeners = mutableListOf<AbstractFlightListener>()
    private val pauseListeners = mutableListOf<PauseListener>()

    fun addResumeListener(listener: AbstractFlightListener) {
        resumeListeners.add(listener)
    }

    fun removeResumeListener(listener: AbstractFlightListener) {
        resumeListeners.remove(listener)
    }

    fun addPauseListener(listener: PauseListener) {
        pauseListeners.add(listener)
    }

    fun removePauseListener(listener: PauseListener) {
        pauseListeners.remove(listener)
    }
}
