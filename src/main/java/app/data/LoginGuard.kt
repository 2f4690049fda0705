/*
 * Gates actions behind sign-in by checking the user stored in TomatoPreferences.
 */
package app.data

import android.content.Context
import android.content.Intent
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.LoginActivity

class LoginGuard {
    companion object {
        // Opens the login screen when no user is signed in
        fun checkLogin(mContext: Context): Boolean {
            if (TomatoPreferences.userInfo == null) {
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
            }
            // Read again after launching login, but the activity starts later, so a signed-out
            // caller still gets false here.
            return TomatoPreferences.userInfo != null
        }
    }
}
