package todo.plan.tomatotime.database

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteDatabase
import app.helpers.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.bean.TodoCatBean
import todo.plan.tomatotime.database.dao.AbsorbedRecordGenerator
import todo.plan.tomatotime.database.dao.IAbsorbedRecordGenerate
import todo.plan.tomatotime.database.generators.graph.ITodoGraphGenerate
import todo.plan.tomatotime.database.generators.graph.TodoGraphGenerator
import todo.plan.tomatotime.database.generators.graph.bean.StatAtDate
import todo.plan.tomatotime.database.generators.graph.bean.StatByDate
import todo.plan.tomatotime.database.generators.todo.dateless.ITodoDatelessGenerate
import todo.plan.tomatotime.database.generators.todo.dateless.TodoDatelessGenerator
import todo.plan.tomatotime.database.generators.todo.dateview.ITodoDateViewGenerate
import todo.plan.tomatotime.database.generators.todo.dateview.TodoDateViewGenerator
import todo.plan.tomatotime.database.generators.todo.dateview.bean.DateViewBean
import todo.plan.tomatotime.database.generators.todo.other.ITodoOtherGenerate
import todo.plan.tomatotime.database.generators.todo.other.TodoOtherGenerator
import todo.plan.tomatotime.database.generators.todo.planed.ITodoPlanedGenerate
import todo.plan.tomatotime.database.generators.todo.planed.TodoPlanedGenerator
import todo.plan.tomatotime.database.generators.todo.task.ITodoTaskGenerate
import todo.plan.tomatotime.database.generators.todo.task.TodoTaskGenerator
import todo.plan.tomatotime.database.generators.todo.widget.ITodoWidgetGenerate
import todo.plan.tomatotime.database.generators.todo.widget.TodoWidgetGenerator

/**
 * As a Kotlin object there is one instance per process; every interface override either forwards
 * to the matching generator field or, for insertAbsorbedRecord, calls a DAO itself.
 */
object TodolistDatabase : ITodoPlanedGenerate, ITodoGraphGenerate, ITodoDatelessGenerate, ITodoDateViewGenerate, ITodoWidgetGenerate, ITodoOtherGenerate, ITodoTaskGenerate, IAbsorbedRecordGenerate {

    /**
     * Being lateinit, any call made before init completes throws
     * UninitializedPropertyAccessException; it is internal so other classes in the module can
     * reach the DAOs.
     */
    internal lateinit var mDatabase: AbstractTodolistDatabase
    private var mApp: Application? = null

    /**
     * All generators are built in init from the same mDatabase, so they share one connection and
     * one set of DAOs.
     */
    private lateinit var mPlanedGenerator: ITodoPlanedGenerate
    private lateinit var mDatelessGenerator: ITodoDatelessGenerate
    private lateinit var mGraphGenerator: ITodoGraphGenerate
    private lateinit var mDateViewGenerator: ITodoDateViewGenerate
    private lateinit var mWidgetGenerator: ITodoWidgetGenerate
    private lateinit var mOtherGenerator: ITodoOtherGenerate
    private lateinit var mTaskGenerate: ITodoTaskGenerate
    private lateinit var mAbsorbedRecordGenerator: IAbsorbedRecordGenerate

    const val TAG = "_TL_DB_"

    /**
     * doOnCreate runs with the SupportSQLiteDatabase as receiver, and only when Room first creates
     * the file, not on later opens; main-thread queries are allowed so the non-suspend methods
     * here can run on the UI thread.
     */
    fun init(application: Application, doOnCreate: (SupportSQLiteDatabase.() -> Unit)? = null) {
        mApp =application
        try {
            mDatabase = Room.databaseBuilder(application,
                AbstractTodolistDatabase::class.java, "todolist")
                .allowMainThreadQueries()
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        try {
                            // Exceptions from the hook are logged and swallowed, so a failing hook
                            // does not stop database creation.
                            doOnCreate?.invoke(db)
                        } catch (e: Exception) {
                            Log.e("Database", "Error in onCreate callback", e)
                        }
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        try {
                            // 添加数据库操作的错误检查
                            if (!db.isOpen) {
                                // The thrown exception is caught right below and only logged, so a
                                // closed database here does not stop the open.
                                throw IllegalStateException("Database is not open")
                            }
                        } catch (e: Exception) {
                            Log.e("Database", "Error in onOpen callback", e)
                        }
                    }
                })
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .fallbackToDestructiveMigration()
                .build()

            mPlanedGenerator = TodoPlanedGenerator(mDatabase)
            mDatelessGenerator = TodoDatelessGenerator(mDatabase)
            mGraphGenerator = TodoGraphGenerator(mDatabase)
            mDateViewGenerator = TodoDateViewGenerator(mDatabase)
            mWidgetGenerator = TodoWidgetGenerator(mDatabase)
            mOtherGenerator = TodoOtherGenerator(mDatabase)
            mTaskGenerate = TodoTaskGenerator(mDatabase)
            mAbsorbedRecordGenerator = AbsorbedRecordGenerator(mDatabase)
        } catch (e: Exception) {
            Log.e("Database", "Error initializing database", e)
            // On a build failure the database file is deleted and init is called again with the
            // same arguments, so the second attempt starts from an empty database.
            try {
                // 尝试重新创建数据库
                application.deleteDatabase("todolist")
                init(application, doOnCreate)
            } catch (e: Exception) {
                Log.e("Database", "Error recreating database", e)
            }
        }
    }

    fun clearCache() {
        // Only the date-view cache exists at this level, so clearing it is all clearCache does.
        cleanDateViewBeanCache()
    }

    suspend fun getTodoBeanSortByDateAndType(date : Long, type : Int) : Int {
        return (mDatabase.daoTodo().findMaxSort(date, type)?:-1) + 1
    }

    suspend fun deleteTodoBeansByPid(pid: String):Int {
        return mDatabase.daoTodo().deleteByPid(pid)
    }

    suspend fun getTodoBeansByCid(cid: String) : Array<TodoBean> {
        return mDatabase.daoTodo().findByCid(cid)
    }

    suspend fun getTodoBeansByPidInDateRange(pid: String, from: Long, to: Long) : Array<TodoBean> {
        return mDatabase.daoTodo().findByPidInDateRange(pid, from, to)
    }

    suspend fun getDatelessTodoBeans():Array<TodoBean> {
        return mDatabase.daoTodo().findDateless()
    }

    @SuppressLint("MissingPermission")
    suspend fun deleteTodoBean(vararg beans:TodoBean):Int {
        for (bean in beans) {
            if (bean.pid == null && bean.calendar > 0) {
                SystemCalendarHelper.delete(mApp!!, bean.calendar)
                bean.calendar = 0
            }
        }
        val result = mDatabase.daoTodo().delete(*beans)
        clearCache()
        return result
    }

    @SuppressLint("MissingPermission")
    suspend fun insertTodoBeans(bean:TodoBean) :LongArray {
        if (null == bean.rule) {
            //非周期事件
            bean.sort = getTodoBeanSortByDateAndType(bean.begin, bean.type)
            bean.lsort = (mDatabase.daoTodo().findMaxSort(bean.begin)?:-1) + 1
        }

        // 如果 mApp 不为空，则将 clock 不为0且 pid 为空的日历事件插入日历中
        if (mApp != null && 0L != bean.clock && null == bean.pid) {
            // With end 0 the rule goes to the calendar unchanged; otherwise end is formatted as a
            // UTC basic timestamp such as 20240101T000000Z and appended as an UNTIL part of the
            // rule.
            if (0L == bean.end) {
                bean.calendar = SystemCalendarHelper.insert(mApp!!, bean.title, bean.clock * 1000, bean.description, bean.rule)
            } else {
                // Locale.US keeps the digits ASCII whatever the device locale, and the UTC zone
                // matches the trailing literal Z.
                val dateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val timeStr = dateFormat.format(Date(bean.end * 1000))
                bean.calendar = SystemCalendarHelper.insert(mApp!!, bean.title, bean.clock * 1000, bean.description, "${bean.rule};UNTIL=${timeStr}")
            }
        }

        val result = mDatabase.daoTodo().insert(bean)
        clearCache()
        return result
    }

    suspend fun updateTodoBean(vararg beans:TodoBean):Int {
        val result = mDatabase.daoTodo().update(*beans)
        clearCache()
        return result
    }

    /**
     * Non-suspend variant for callers outside coroutines; otherwise it matches updateTodoBean,
     * including the cache clear.
     */
    fun updateTodoBeanSync(vararg beans:TodoBean):Int {
        //不包含删除日历
        val result = mDatabase.daoTodo().updateSync(*beans)
        clearCache()
        return result
    }

    suspend fun truncate() {
        mDatabase.daoCatTodo().truncate()
        mDatabase.withTransaction {
            val beans = mDatabase.daoTodo().getAll()?: return@withTransaction
            for(bean in beans){
                deleteTodoBean(bean)
            }
        }
        clearCache()
    }

    suspend fun getUnfinishedDatelessCount():Int {
        // A null count from the DAO is reported as 0.
        return mDatabase.daoTodo().countDatelessUnfinished() ?: 0
    }

    fun getDatelessTodoBeansByTypeSync(type:Int): Array<TodoBean>? {
        return mDatabase.daoTodo().findDatelessSync(type)
    }

    fun getDatelessTodoBeansSync():Array<TodoBean>? {
        return mDatabase.daoTodo().findDatelessSync()
    }

    fun getAllTodoBeans(): Array<TodoBean>? {
        return mDatabase.daoTodo().getAll()
    }

    fun getAllTodoBeansSize(): Int {
        return mDatabase.daoTodo().getAll()!!.size
    }

    suspend fun updateTodoFinishStatus(bean: TodoBean, isFinished:Boolean) {
        bean.finished = isFinished
        // Times are stored in seconds; finishing stamps timeFinish with now, unfinishing resets it
        // to 0, and timeUpdate changes either way.
        val currentTimestamp = System.currentTimeMillis() / 1000
        bean.timeFinish = if (isFinished) currentTimestamp else 0L
        bean.timeUpdate = currentTimestamp
        mDatabase.daoTodo().update(bean)
        invalidateStorageByDate(bean.begin)
    }

    suspend fun getChildrenTodoBeansByParentId(pid:String) : Array<TodoBean> {
        return mDatabase.daoTodo().findChildrenByPid(pid)
    }

    fun getAllCategories(): Array<TodoCatBean>? {
        return mDatabase.daoCatTodo().getAll()
    }

    fun getAllCategoriesSize(): Int {
        return mDatabase.daoCatTodo().getAll()!!.size
    }

    fun deleteCategory(bean : TodoCatBean){
        mDatabase.daoCatTodo().delete(bean)
    }

    fun updateCategory(bean : TodoCatBean){
        mDatabase.daoCatTodo().update(bean)
    }

    fun insertCategory(bean: TodoCatBean, sort: Boolean =true): Long {
        if (sort) {
            // With sort true the category goes after the highest existing sort (0 when there are
            // none); the id of the single inserted row is returned.
            bean.sort = getCategorySort()
        }
        return mDatabase.daoCatTodo().insert(bean)[0]
    }

    private fun getCategorySort() = (mDatabase.daoCatTodo().findMaxSort()?:-1) + 1

    fun getCategoryById(id: String): TodoCatBean? {
        return mDatabase.daoCatTodo().getById(id)
    }

    //todolist widget
    override fun getWidgetPlanedTodosByDate(date: Long): Array<TodoBean>? = mWidgetGenerator.getWidgetPlanedTodosByDate(date)

    //todolist widget
    override fun getWidgetPlanedTodosByDateAndType(date: Long, type:Int): Array<TodoBean>? = mWidgetGenerator.getWidgetPlanedTodosByDateAndType(date, type)

    //date view
    override fun getDateViewBeanByMonth(year: Int, monthIndex:Int): Array<Array<DateViewBean>> = mDateViewGenerator.getDateViewBeanByMonth(year, monthIndex)
    /**
     * Both cache operations go to the date-view generator, the only holder of the cache that
     * clearCache empties.
     */
    override fun invalidateStorageByDate(date: Long) = mDateViewGenerator.invalidateStorageByDate(date)
    override fun cleanDateViewBeanCache() = mDateViewGenerator.cleanDateViewBeanCache()

    override suspend fun getPlanedOneTodos(date: Long) : Array<TodoBean>? = mPlanedGenerator.getPlanedOneTodos(date)
    override suspend fun getPlanedFourTodos(date: Long, type: Int) : Array<TodoBean>? = mPlanedGenerator.getPlanedFourTodos(date, type)

    override suspend fun getDatelessOneTodos() : Array<TodoBean>? = mDatelessGenerator.getDatelessOneTodos()
    override suspend fun getDatelessFourTodos(type: Int) : Array<TodoBean>? = mDatelessGenerator.getDatelessFourTodos(type)

    override suspend fun getStatisticsByDateRange(from: Long, to: Long) : StatByDate = mGraphGenerator.getStatisticsByDateRange(from, to)
    override suspend fun getStatisticsAtDateRangeForGraph(from: Long, to: Long) : StatAtDate = mGraphGenerator.getStatisticsAtDateRangeForGraph(from,to)

    override suspend fun doesAllPlanedTodosDone(date:Long) : Boolean = mOtherGenerator.doesAllPlanedTodosDone(date)
    override suspend fun doesHalfPlanedTodosDone(date:Long) : Boolean = mOtherGenerator.doesHalfPlanedTodosDone(date)

    suspend fun getFinishedDays():Int {
        // Each finish time in seconds is turned into milliseconds and mapped to its day start, and
        // the distinct days are counted; two finishes on one day plus one the next day give 2, and
        // no rows give 0.
        return mDatabase.daoTodo().getAllFinishedTimes()?.map { DateUtils.dayStartSeconds(it * 1000) }?.toSet()?.size ?: 0
    }
    override suspend fun getFinishedTodoCountToday() : Int? = mTaskGenerate.getFinishedTodoCountToday()
    override suspend fun getAddTodoCountToday() : Int? = mTaskGenerate.getAddTodoCountToday()

    override suspend fun getTodoById(id: String): TodoBean? = mOtherGenerator.getTodoById(id)

    override suspend fun getUnfinishedPlanedOneDayTodosByDate(date: Long): Array<TodoBean>? = mOtherGenerator.getUnfinishedPlanedOneDayTodosByDate(date)

    override suspend fun insertAbsorbedRecord(bean: DayAbsorbedRecordingBean): LongArray {
        // The absorbed record is written through the DAO here rather than through
        // mAbsorbedRecordGenerator, and the date-view cache is cleared afterwards.
        val result = mDatabase.daoAbsorbedRecord().insert(bean)
        clearCache()
        return result
    }

    override suspend fun getAllAbsorbedRecord(): Array<DayAbsorbedRecordingBean>? = mAbsorbedRecordGenerator.getAllAbsorbedRecord()

    /**
     * These absorbed-record changes are synchronous and, unlike insertAbsorbedRecord, leave the
     * date-view cache untouched.
     */
    fun deleteAbsorbedRecord(bean :DayAbsorbedRecordingBean){
        mDatabase.daoAbsorbedRecord().delete(bean)
    }
    fun updateByIdAbsorbedRecord(bean : DayAbsorbedRecordingBean){
        mDatabase.daoAbsorbedRecord().update(bean)
    }
    fun getByIdAbsorbedRecord(id : String) : DayAbsorbedRecordingBean?{
        return mDatabase.daoAbsorbedRecord().getById(id)
    }
    @SuppressLint("MissingPermission")
    suspend fun insertTodoBeansDirectly(beans:Array<TodoBean>): LongArray {
        // Rows go in exactly as given: no sort or lsort is assigned, no calendar event is created
        // and the date-view cache is not cleared.
        return mDatabase.daoTodo().insert(*beans)
    }
}
