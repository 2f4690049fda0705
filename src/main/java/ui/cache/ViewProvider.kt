/*
 * Declares one method that supplies a View on request, or null.
 */
package ui.cache

import android.view.View

interface ViewProvider {
    fun provideView(): View?
}
