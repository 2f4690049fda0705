/*
 * Keeps three separate callback lists and broadcasts clear, update and refresh events, each only
 * to the listeners added for that kind, in registration order. The add methods return the list's
 * Boolean result. Duplicates are kept, and remove drops only the first match.
 */
package todo.plan.tomatotime

object ListenerHub {
    private val updateListeners = arrayListOf<UpdateListener>()
    private val clearListeners = arrayListOf<ClearListener>()
    private val refreshListeners = arrayListOf<RefreshListener>()

    fun addClearListener(listener: ClearListener) = clearListeners.add(listener)
    fun addUpdateListener(listener: UpdateListener) = updateListeners.add(listener)
    fun addRefreshListener(listener: RefreshListener) = refreshListeners.add(listener)
    fun removeClearListener(listener: ClearListener) = clearListeners.remove(listener)
    fun removeUpdateListener(listener: UpdateListener) = updateListeners.remove(listener)
    fun removeRefreshListener(listener: RefreshListener) = refreshListeners.remove(listener)

    /**
     * Each notify runs synchronously on the caller's thread before returning.
     */
    fun notifyClear() = clearListeners.forEach { it.onClear() }
    fun notifyUpdate() = updateListeners.forEach { it.onUpdate() }
    fun notifyRefresh() = refreshListeners.forEach { it.onRefresh() }

    fun interface UpdateListener {
        fun onUpdate()
    }

    fun interface ClearListener {
        fun onClear()
    }

    fun interface RefreshListener {
        fun onRefresh()
    }
}
