/*
 * Callback that receives each new value of a setting, which may be null.
 */
package setting

interface SettingListener {
    fun onValueChanged(newValue:String?)
}
