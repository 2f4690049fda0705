/*
 * Holds widget edit settings for Gson, and each JSON key matches its property name. The defaults
 * are the white edit background, the colour R.color.widget_bg1, style 1, transparency 0, plan date
 * shown and finished plans shown.
 */
package app.widget.bean

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import todo.plan.tomatotime.R

data class WidgetEditBean(
    @SerializedName("editActivityBg")
    @DrawableRes
    var editActivityBg: Int = R.drawable.widget_white_bg,
    @SerializedName("bgColor")
    @ColorRes
    var bgColor: Int = R.color.widget_bg1,
    @SerializedName("bgStyle")
    var bgStyle: Int = 1,
    @SerializedName("transparent")
    var transparent: Int = 0,
    @SerializedName("showPlanDate")
    var showPlanDate: Int = 1,
    @SerializedName("isShowFinished")
    var isShowFinished: Boolean = true
)
