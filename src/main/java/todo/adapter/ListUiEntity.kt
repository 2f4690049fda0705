/*
 * Holds a fixed set of drawables for each of four list item types and hands out a shared instance
 * by type number. All four types use the same unchecked and checked icons. They differ only in
 * their drag add button and item background.
 */
package todo.adapter

import todo.plan.tomatotime.R

data class ListUiEntity(
    override val type: Int,
    override val dragShadowAddDrawable: Int,
    override val iconDrawableUncheck: Int,
    override val iconDrawableChecked: Int,
    val itemBackground: Int
) : UiEntity(type, dragShadowAddDrawable, iconDrawableUncheck, iconDrawableChecked) {

    /**
     * The four presets are built once, when the companion loads, and are private, so callers reach
     * them only through ofType and get the same object for the same type.
     */
    companion object factory {
        private val typeZero = ListUiEntity(
            type = 0,
            dragShadowAddDrawable = R.drawable.drag_add_button1,
            iconDrawableUncheck = R.drawable.abc_btn_check_to_on_mtrl_000,
            iconDrawableChecked = R.drawable.abc_btn_check_to_on_mtrl_015,
            itemBackground = R.drawable.bg_orange_white_radius10
        )
        private val typeOne = ListUiEntity(
            type = 1,
            dragShadowAddDrawable = R.drawable.drag_add_button2,
            iconDrawableUncheck = R.drawable.abc_btn_check_to_on_mtrl_000,
            iconDrawableChecked = R.drawable.abc_btn_check_to_on_mtrl_015,
            itemBackground = R.drawable.bg_red_white_radius10
        )
        private val typeTwo = ListUiEntity(
            type = 2,
            dragShadowAddDrawable = R.drawable.drag_add_button3,
            iconDrawableUncheck = R.drawable.abc_btn_check_to_on_mtrl_000,
            iconDrawableChecked = R.drawable.abc_btn_check_to_on_mtrl_015,
            itemBackground = R.drawable.bg_green_radius10
        )
        private val typeThree = ListUiEntity(
            type = 3,
            dragShadowAddDrawable = R.drawable.drag_add_button4,
            iconDrawableUncheck = R.drawable.abc_btn_check_to_on_mtrl_000,
            iconDrawableChecked = R.drawable.abc_btn_check_to_on_mtrl_015,
            itemBackground = R.drawable.bg_purple_radius10
        )

        /**
         * Maps 0, 1, 2 and 3 to the matching preset. Any other number, such as 4 or -1, throws
         * IllegalArgumentException with no message.
         */
        fun ofType(type: Int): ListUiEntity {
            return when (type) {
                0 -> typeZero
                1 -> typeOne
                2 -> typeTwo
                3 -> typeThree
                else -> throw IllegalArgumentException()
            }
        }
    }

}
