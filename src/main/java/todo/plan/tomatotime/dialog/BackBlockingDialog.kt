/*
 * Dialog in the RepeatSettingsDialog style whose back-button override does nothing, so back
 * presses leave it open.
 */
package todo.plan.tomatotime.dialog

import android.app.Dialog
import android.content.Context
import todo.plan.tomatotime.R

class BackBlockingDialog(context: Context) : Dialog(context, R.style.RepeatSettingsDialog) {
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Ignore back pressed.
    }
}
