/*
 * Loads every absorbed record from the database off the main thread, groups the records under a
 * year-month label, and passes the grouped map to AbsorbedRecordAdapter for the list. onCreate
 * creates the CompositeDisposable before it subscribes to AbsorbedRecordDeleteEvent on RxBus,
 * because onSubscribe adds to that container. Each matching event reruns the whole load and
 * installs a new adapter. onDestroy disposes the subscription.
 */
package todo.plan.tomatotime.activity.fragment.absorbed.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AbsorbedRecordAdapter
import app.ui.view.isNotNull
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.activity.BaseActivity
import todo.plan.tomatotime.activity.widget.rxbus.AbsorbedRecordDeleteEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean
import ui.binding.ActivityAbsorbedRecordingBinding
import date.DateUtils

class AbsorbedRecordingActivity:
    BaseActivity<ActivityAbsorbedRecordingBinding>(ActivityAbsorbedRecordingBinding::inflate) {
    /**
     * Set in onCreate before observeDeleteEvents runs, because onSubscribe dereferences it with !!
     * and would throw if it were still null.
     */
    private var disposables: CompositeDisposable? = null

    @RequiresApi(Build.VERSION_CODES.N)
    private fun groupByDate(dayAbsorbedRecordingList: List<DayAbsorbedRecordingBean>): Map<String, MutableList<DayAbsorbedRecordingBean>> {
        // mutableMapOf keeps keys in insertion order, so groups follow the database order. For
        // example, records from March, March and then February give the March key first, holding
        // two items.
        val groupedMap = mutableMapOf<String, MutableList<DayAbsorbedRecordingBean>>()

        for (dayAbsorbedRecording in dayAbsorbedRecordingList) {
            // If formatYearMonthCn returns null, the !! throws here.
            val formatDate = DateUtils.formatYearMonthCn(dayAbsorbedRecording.createTime)!!
            // computeIfAbsent needs API 24, which is why this method and its callers carry
            // RequiresApi. It creates an empty list the first time a label is seen.
            val list = groupedMap.computeIfAbsent(formatDate) { mutableListOf() }
            list.add(dayAbsorbedRecording)
        }
        return groupedMap
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun initData() {
        val activity = this@AbsorbedRecordingActivity
        //关闭页面
        binding.back.setOnClickListener {
            finish()
        }
        // The query runs on the IO dispatcher, and the adapter work resumes on Main, where
        // touching views is allowed.
        launch(Dispatchers.Main) {
            //查询所有专注记录
            val allAbsorbedRecord = withContext(Dispatchers.IO) {
                TodolistDatabase.getAllAbsorbedRecord()
            }

            // A null result from getAllAbsorbedRecord throws here, inside the coroutine.
            val map = groupByDate(allAbsorbedRecord!!.toList())

            // Every call builds a fresh adapter, so a refresh after a delete or an edit replaces
            // the whole list rather than patching it.
            val absorbedRecordAdapter = AbsorbedRecordAdapter(activity, map)
            binding.recyclerView.adapter = absorbedRecordAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            absorbedRecordAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeDeleteEvents() {
        RxBus.getInstance().toObservable(AbsorbedRecordDeleteEvent::class.java).subscribe(object : Observer<AbsorbedRecordDeleteEvent> {
            override fun onSubscribe(d: Disposable) {
                disposables!!.add(d)
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun onNext(event: AbsorbedRecordDeleteEvent) {
                // Events for which isNotNull returns false are ignored.
                if (!event.isNotNull()) {
                    return
                }
                // Both message strings cause the same full reload through initData. Any other
                // message does nothing.
                if (event.msg == "删除专注记录") {
                    initData()
                }
                if (event.msg == "修改专注记录") {
                    initData()
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before observeDeleteEvents, whose onSubscribe adds to this container.
        disposables = CompositeDisposable()
        initData()
        observeDeleteEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.let {
            if (!it.isDisposed) it.dispose()
        }
    }
}
