/*
 * Tag strings that all start with PREFIX plus a two-letter code.
 */
package app.data

object TrackingTags {
    const val PREFIX = "_TL_"

    const val EDIT_TAG = "_TL_ED_"

    const val VIEW_TAG = "_TL_VW_"

    const val TODO_TAG = "_TL_TD_"

    const val ANIM_TAG = "_TL_AN_"

    const val CATEGORY_TAG = "_TL_TC_"
}
