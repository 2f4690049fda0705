/*
 * Base for per-type resource bundles; subclasses supply the drawable ids, and the title colours
 * are fixed here.
 */
package todo.adapter

import android.graphics.Color

/**
 * Per-type UI resources shared by the list and quadrant layouts: the check icons, the drag add
 * button, and the title colours of finished and unfinished items.
 */
abstract class UiEntity(
    open val type: Int,
    open val dragShadowAddDrawable: Int,
    open val iconDrawableUncheck: Int,
    open val iconDrawableChecked: Int
) {
    /**
     * These getters read the open icon properties, so subclass overrides apply to them.
     */
    val finishedIcon: Int get() = iconDrawableChecked
    val unfinishedIcon: Int get() = iconDrawableUncheck

    /** The same greys as the drag shadow's title: dimmed when finished, near black when not. */
    val finishedTextColor: Int = Color.parseColor("#6D6E72")
    val unfinishedTextColor: Int = Color.parseColor("#010101")
}
