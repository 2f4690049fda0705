/*
 * Groups three drawable resource ids for one widget style, serialised by Gson under keys matching
 * the property names, with no defaults.
 */
package app.widget.bean

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName

data class WidgetStyle(
        @SerializedName("activityTag")
        @DrawableRes
        var activityTag: Int,
        @SerializedName("activityImg")
        @DrawableRes
        var activityImg: Int,
        @SerializedName("widgetImg")
        @DrawableRes
        var widgetImg: Int
)
