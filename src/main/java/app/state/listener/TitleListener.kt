/*
 * Callback that receives the new title, which may be null, whenever it changes.
 */
package app.state.listener

interface TitleListener {
    fun onTitleChanged(title: String?)
}
