/*
 * Holds a nullable title and lets listeners subscribe to changes to it.
 */
package app.state.listener

interface TitleStore {
    fun addListener(listener: TitleListener)
    fun setTitle(title: String?)
    fun removeListener(listener: TitleListener)
    fun getTitle(): String?
}
