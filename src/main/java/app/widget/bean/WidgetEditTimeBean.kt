package app.widget.bean

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.helpers.DateUtils
import com.google.gson.annotations.SerializedName
import todo.plan.tomatotime.R

//桌面编辑页面配置
data class WidgetEditTimeBean(
        @SerializedName("editActivityBg")
        @DrawableRes
        var editActivityBg: Int = R.drawable.widget_white_bg,
        @SerializedName("bgColor")
        @ColorRes
        var bgColor: Int = R.color.widget_bg1,
        @SerializedName("transparent")
        var transparent: Int = 0,
        @SerializedName("appointTime")
        var appointTime: Long = DateUtils.currentSeconds(),
        @SerializedName("isLoop")
        var isLoop: Boolean = false
)
