/*
 * Provides one fixed appearance set per quadrant type 0 to 3. Every type shares the same check
 * icons and background, but has its own drag add button, placeholder label and placeholder
 * drawable. Unlike ListUiEntity, the four presets are public, so callers can use them directly as
 * well as through ofType.
 */
package todo.adapter

import todo.plan.tomatotime.R

data class QuadrantUiEntity(
    override val type: Int,
    override val dragShadowAddDrawable: Int,
    override val iconDrawableUncheck: Int,
    override val iconDrawableChecked: Int,
    val background: Int,
    val placeholderText: String,
    val placeholderDrawable: Int
) : UiEntity(type, dragShadowAddDrawable, iconDrawableUncheck, iconDrawableChecked) {

    companion object factory {

        /**
         * Type numbers do not follow label order: type 0 is labelled urgent but not important,
         * while type 1 is important and urgent.
         */
        val typeZero = QuadrantUiEntity(
            type = 0,
            dragShadowAddDrawable = R.drawable.drag_add_button1,
            iconDrawableUncheck = R.drawable.abc_btn_check_to_on_mtrl_000,
            iconDrawableChecked = R.drawable.abc_btn_check_to_on_mtrl_015,
            background = R.drawable.bg_four_quadrants_white,
            placeholderText = "紧急不重要",
            placeholderDrawable = R.drawable.bb1
        )
        val typeOne = QuadrantUiEntity(
            type = 1,
            dragShadowAddDrawable = R.drawable.drag_add_button2,
            iconDrawableUncheck = R.drawable.abc_btn_check_to_on_mtrl_000,
            iconDrawableChecked = R.drawable.abc_btn_check_to_on_mtrl_015,
            background = R.drawable.bg_four_quadrants_white,
            placeholderText = "重要且紧急",
            placeholderDrawable = R.drawable.bb2
        )
        val typeTwo = QuadrantUiEntity(
            type = 2,
            dragShadowAddDrawable = R.drawable.drag_add_button3,
            iconDrawableUncheck = R.drawable.abc_btn_check_to_on_mtrl_000,
            iconDrawableChecked = R.drawable.abc_btn_check_to_on_mtrl_015,
            background = R.drawable.bg_four_quadrants_white,
            placeholderText = "不重要不紧急",
            placeholderDrawable = R.drawable.b3
        )
        val typeThree = QuadrantUiEntity(
            type = 3,
            dragShadowAddDrawable = R.drawable.drag_add_button4,
            iconDrawableUncheck = R.drawable.abc_btn_check_to_on_mtrl_000,
            iconDrawableChecked = R.drawable.abc_btn_check_to_on_mtrl_015,
            background = R.drawable.bg_four_quadrants_white,
            placeholderText = "重要不紧急",
            placeholderDrawable = R.drawable.bb4
        )

        /**
         * Returns the shared preset for 0 to 3 and throws IllegalArgumentException for any other
         * value. Callers must therefore keep quadrant types within that range.
         */
        fun ofType(type: Int): QuadrantUiEntity {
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
