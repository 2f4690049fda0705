/*
 * Shows the guide fragment only while GuidePrefs.isCategoryIconOver is false; the flag is set
 * before showing, so later calls return early.
 */
package app.guide

import androidx.fragment.app.FragmentManager
import ui.dialog.GuideFragment

internal object FragmentGuide {

    fun show(fm: FragmentManager) {
        if (GuidePrefs.isCategoryIconOver) return
        GuidePrefs.isCategoryIconOver = true
        GuideFragment().show(fm, null)
    }
}
