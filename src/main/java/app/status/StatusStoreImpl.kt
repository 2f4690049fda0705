/*
 * Keeps the status in memory, copies each new value into the app store's status holder and saves
 * it, then notifies listeners in the order they were added.
 */
package app.status

import syvinex.theme.AppServiceLocator

class StatusStoreImpl : StatusStore {
    private val listeners = mutableListOf<StatusListener>()
    /**
     * Starts as null, and getStatus returns only values set on this instance.
     */
    private var status: String? = null

    override fun addListener(listener: StatusListener) {
        // Duplicates are kept, so a listener added twice is notified twice.
        listeners.add(listener)
    }

    override fun removeListener(listener: StatusListener) {
        listeners.remove(listener)
    }

    override fun setStatus(status: String?) {
        this.status = status
        AppServiceLocator.init().appStore.statusHolder.setStatus(status)
        AppServiceLocator.save()
        for (listener in listeners) {
            listener.onStatusChanged(status)
        }
    }


    override fun getStatus(): String? {
        return status
    }
}
