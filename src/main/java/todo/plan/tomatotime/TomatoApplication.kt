package todo.plan.tomatotime

import android.app.Application
import app.guide.GuidePrefs
import app.setup.SdkInitializer
import com.blankj.utilcode.util.Utils
import todo.plan.tomatotime.activity.widget.statistics.extend.Global
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.views.DefaultRefreshStyle

class TomatoApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        SdkInitializer.application = this
        TomatoPreferences.initPreferences(this)
        GuidePrefs.init(this)
        TodolistDatabase.init(this)
        Global.init()
        Utils.init(this)
        DefaultRefreshStyle.applyDefaultRefreshCreators()
    }
}
