package todo.plan.tomatotime.activity.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PlanAdapter
import app.ui.view.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import date.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.widget.transformations.RoundedBorderCorners
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import ui.binding.ShareDayFragmentBinding

class ShareDayFragment(val todoBean : TodoBean? = null) : BindingFragment<ShareDayFragmentBinding>(ShareDayFragmentBinding::inflate) {

    //头像的圆角边框属性
    val cornerRadii =
        intArrayOf(120.dp, 120.dp, 120.dp, 120.dp) //四个角的圆角尺寸
    val borderWidth = 1.dp.toFloat() //边框尺寸
    /**
     * A getter, so it reads resources on each access and works only while the fragment is
     * attached.
     */
    val borderColor get() = resources.getColor(R.color.black_round)
    var allPlanTodos = mutableListOf<TodoBean>()
    /**
     * Built from the still-empty list when the fragment is created, so these four start empty and
     * get real contents only when onViewCreated reassigns them.
     */
    var listType1: List<TodoBean> = allPlanTodos.filter { it.type == 1}
    var listType0: List<TodoBean> = allPlanTodos.filter { it.type == 0}
    var listType3: List<TodoBean> = allPlanTodos.filter { it.type == 3}
    var listType2: List<TodoBean> = allPlanTodos.filter { it.type == 2}
    /**
     * Held in seconds: setUserInfo multiplies it by 1000 to get milliseconds.
     */
    var dataTime : Long? = todoBean?.begin

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the bundled default avatar first; setUserInfo replaces it with the user's photo
        // when a logged-in user exists.
        Glide.with(requireContext())
            .asBitmap()
            .load(R.drawable.ic_hsq_ka)//此处放头像图片
            .centerCrop()
            .circleCrop()
            .placeholder(R.drawable.ic_hsq_ka)//占位符图片
            .override(64.dp)
            .apply(
                RequestOptions().transform(
                    RoundedBorderCorners(
                        cornerRadii,
                        borderWidth,
                        borderColor
                    ))
            )
            .into(binding.userHead)

        //获取计划todo列表
        allPlanTodos.addAll(loadPlanedTodos())

        //按type分组
        listType1 = allPlanTodos.filter { it.type == 1}.toMutableList()
        listType0 = allPlanTodos.filter { it.type == 0}.toMutableList()
        listType3 = allPlanTodos.filter { it.type == 3}.toMutableList()
        listType2 = allPlanTodos.filter { it.type == 2}.toMutableList()


        setUserInfo()
        setupRecyclerViews()
        // Posted so the height is read after layout; the side images appear only when the content
        // is taller than 800 px.
        binding.allPlanLayout.post {
            if(binding.allPlanLayout.height > 800){
                binding.imgSideBottom.visibility = View.VISIBLE
                binding.imgSideTop.visibility = View.VISIBLE
            }
        }

        //二维码
        TomatoPreferences.deviceConfig?.config?.shareQrcodeImg?.let { shareQrcodeImg ->
            Glide.with(this).load(shareQrcodeImg)
                .placeholder(R.drawable.logo).into(binding.qrCode)
        }

    }
    /**
     * 开始计划时间
     */
    private fun setUserInfo() {
        // Only null falls back to the current time here, while loadPlanedTodos also treats 0 as
        // missing.
        val timestamp = if(dataTime!=null){
            dataTime!! * 1000 // 转换为毫秒
        } else {
            System.currentTimeMillis()
        }
        binding.date.text = DateUtils.formatIsoDate(timestamp)
        binding.planNum.text = allPlanTodos.size.toString()+"条清单"
        val userInfo = TomatoPreferences.userInfo
        if (userInfo != null) {
            Glide.with(requireContext())
                .asBitmap()
                .load(userInfo.photo)
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.ic_hsq_ka)
                .override(64.dp)
                .apply(
                    RequestOptions().transform(
                        RoundedBorderCorners(
                            cornerRadii,
                            borderWidth,
                            borderColor
                        )
                    )
                )
                .into(binding.userHead)
            binding.userName.text = userInfo.nickname
        }
        // The finished-days query runs on the IO dispatcher, and the streak text is set once it
        // returns.
        launch {
            val count = withContext(Dispatchers.IO) {
                TodolistDatabase.getFinishedDays()
            }
            binding.userPlanDay.text = "已坚持做计划${count}天"
        }
        if(userInfo == null) binding.userName.visibility = View.GONE
    }

    private fun setupRecyclerViews() {
        // Section mapping: plan1 shows type 1, plan2 type 0, plan3 type 3 and plan4 type 2. An
        // empty type hides its whole section.
        if(listType1.size == 0){
            binding.plan1.visibility = View.GONE
        }
        if(listType0.size == 0){
            binding.plan2.visibility = View.GONE
        }
        if(listType3.size == 0){
            binding.plan3.visibility = View.GONE
        }
        if(listType2.size == 0){
            binding.plan4.visibility = View.GONE
        }
        binding.planRv1.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.planRv2.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.planRv3.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.planRv4.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // Each adapter receives its list once; later changes to the list fields do not reach an
        // adapter already set.
        val planAdapter1 = PlanAdapter(requireContext()).apply {
            todos = listType1
        }
        binding.planRv1.adapter = planAdapter1


        val planAdapter2 = PlanAdapter(requireContext()).apply {
            todos = listType0
        }
        binding.planRv2.adapter = planAdapter2


        val planAdapter3 = PlanAdapter(requireContext()).apply {
            todos = listType3
        }
        binding.planRv3.adapter = planAdapter3

        val planAdapter4 = PlanAdapter(requireContext()).apply {
            todos = listType2
        }
        binding.planRv4.adapter = planAdapter4
    }

    fun loadPlanedTodos(): MutableList<TodoBean> {
        val result = ArrayList<TodoBean>()
        // Uses dataTime unless it is null or 0, otherwise the start of today in seconds; the query
        // runs on the calling thread.
        val searchDate = dataTime.takeIf { time ->
            time != null && time != 0L
        } ?: app.helpers.DateUtils.todayStartSeconds()
        val todosByDay = TodolistDatabase.getWidgetPlanedTodosByDate(searchDate)
        if (todosByDay != null) {
            result.addAll(todosByDay)
        }
        return result
    }

    fun captureScrollView(scrollView: NestedScrollView): Bitmap {
        // Sums the children's heights instead of using the view's own height, so content scrolled
        // out of sight is captured too.
        var totalHeight = 0
        for (i in 0 until scrollView.childCount) {
            totalHeight += scrollView.getChildAt(i).height
        }
        val bitmap = Bitmap.createBitmap(scrollView.width, totalHeight, Bitmap.Config.ARGB_8888)
        scrollView.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }

    fun createShareBitmap(): Bitmap? {
        val bitmap = captureScrollView(binding.scrollView)
        val paddingVertical = 10.dp + 0   // 垂直填充值
        // Negative, so the padded bitmap is 60dp narrower than the capture, while it is 10dp
        // taller.
        val paddingHorizontal = (-60).dp + 0 // 水平填充值
        // 计算带填充的 Bitmap 尺寸
        val paddedWidth = bitmap.width + paddingHorizontal
        val paddedHeight = bitmap.height + paddingVertical

        // 创建带填充的 Bitmap
        val paddedBitmap = Bitmap.createBitmap(paddedWidth, paddedHeight, bitmap.config)

        // 在带填充的 Bitmap 上准备绘制
        val canvas = android.graphics.Canvas(paddedBitmap)

        // 绘制背景底色
        val paint = android.graphics.Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#F0F0F0")
            alpha = 255
        }
        val rect = android.graphics.RectF(
            0f,
            0f,
            bitmap.width.toFloat() + paddingHorizontal,
            bitmap.height.toFloat() + paddingVertical
        )
        // A corner radius of 0 makes this a plain rectangle, filling the whole padded bitmap with
        // #F0F0F0.
        canvas.drawRoundRect(rect, 0f, 0f, paint)

        // 绘制网格背景，再将 bitmap 绘制到带填充的 Bitmap 上
        val bitmap2 = BitmapFactory.decodeResource(this.resources, R.drawable.grid_background)
        // The grid image is scaled to fill the whole padded bitmap.
        canvas.drawBitmap(
            bitmap2,
            null,
            android.graphics.Rect(
                0,
                0,
                bitmap.width + paddingHorizontal,
                bitmap.height + paddingVertical
            ),
            null
        )
        // The capture is scaled into a box 40dp narrower and 10dp shorter than itself, moved 10dp
        // down and starting 10dp left of the edge. For a 1000 x 2000 px capture where 10dp is 30
        // px, the box runs from (-30, 30) to (850, 2000). The padded bitmap is 820 x 2030, so the
        // leftmost 30 px are cut off and a 30 px strip of background stays visible below the
        // capture.
        canvas.drawBitmap(
            bitmap, null, android.graphics.Rect(
                (-10).dp, 10.dp,
                bitmap.width + paddingHorizontal + 10.dp, bitmap.height
            ), null
        )

        return paddedBitmap
    }

}
