/*
 * Keeps the title in memory and copies each change into the current settings. It saves those
 * settings and then notifies every registered listener in the order they were added.
 */
package app.state.listener

import syvinex.theme.AppServiceLocator

class TitleStoreImpl : TitleStore {
    private var title: String? = null
    private val listeners: MutableList<TitleListener> = mutableListOf()
    override fun addListener(listener: TitleListener) {
        // Adding the same listener twice makes it fire twice per change.
        listeners.add(listener)
    }

    override fun setTitle(title: String?) {
        this.title = title

        AppServiceLocator.store().settings().current().setTitle(title)
        AppServiceLocator.save()

        // The list is iterated directly, so onTitleChanged must not add or remove listeners.
        for (listener in listeners) {
            listener.onTitleChanged(title)
        }
    }

    override fun removeListener(listener: TitleListener) {
        listeners.remove(listener)
    }

    override fun getTitle(): String? {
        return title
    }
}
