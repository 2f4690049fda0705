/*
 * Holds string keys naming widget click, menu visibility and tomato-minute messages; the fields
 * are static but not final.
 */
package todo.plan.tomatotime.activity.widget.rxbus;

public class RxBusConstant {
    public static String MSG_ROOT_WIDGET = "root_widget_onclick";
    public static String MSG_SET_VISIBLE = "key_menu_visible";
    public static String MSG_SET_GONE = "key_menu_gone";
    public static String MSG_SINGLE_TOMATO_MINUTE = "key_single_tomato_minute";
}
