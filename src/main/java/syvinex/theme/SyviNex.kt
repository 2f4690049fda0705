/*
 * Describes a theme as read by Gson, with SerializedName tying each property to its JSON key and
 * nested classes mirroring nested objects. Every constructor parameter has a default, so Kotlin
 * emits a no-arg constructor, and keys missing from the JSON keep these defaults: empty nested
 * objects and null strings or maps.
 */
package syvinex.theme

import com.google.gson.annotations.SerializedName

data class SyviNex(
    @SerializedName("colors") var colors: Colors = Colors(),
    @SerializedName("icons") var icons: Icons = Icons(),
    @SerializedName("planed_calendar_drop_down_line") var planedCalendarDropDownLine: String? = null,
    @SerializedName("planed_top_background") var planedTopBackground: String? = null,
    @SerializedName("planed_top_gif") var planedTopGif: String? = null,
    @SerializedName("dateless_top_background") var datelessTopBackground: String? = null,
    @SerializedName("mine_bottom_background") var mineBottomBackground: String? = null,
    @SerializedName("categories_background") var categoriesBackground: String? = null,
    @SerializedName("list_item_background") var listItemBackground: Map<Int, String>? = null,
    @SerializedName("quadrant_background") var quadrantBackground: Map<Int, String>? = null,
    @SerializedName("popup_list_background") var popupListBackground: Map<Int, String>? = null
) {
    data class Colors(
        @SerializedName("backgrounds") var backgrounds: Backgrounds = Backgrounds()
    ) {
        data class Backgrounds(
            @SerializedName("brand_bg_color") var planed: String? = null,
            @SerializedName("todo_bg_color") var dateless: String? = null,
            @SerializedName("widget_bg_color") var widget: String? = null,
            @SerializedName("mine_bg_color") var mine: String? = null
        )
    }

    data class Icons(
        var mainTabMenu: MainTabMenu = MainTabMenu()
    ) {
        data class MainTabMenu(
            @SerializedName("planed") var planed: String? = null,
            @SerializedName("dateless") var dateless: String? = null,
            @SerializedName("add") var add: String? = null,
            @SerializedName("widget") var widget: String? = null,
            @SerializedName("mine") var mine: String? = null
        )
    }
}
