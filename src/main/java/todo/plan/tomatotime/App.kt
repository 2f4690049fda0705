/*
 * Exposes the running application's info, null while SdkInitializer.application is null.
 */
package todo.plan.tomatotime

import android.content.pm.ApplicationInfo
import app.setup.SdkInitializer

/** The running application's info. */
object App {
    val appInfo: ApplicationInfo? get() = SdkInitializer.application?.applicationInfo
}
