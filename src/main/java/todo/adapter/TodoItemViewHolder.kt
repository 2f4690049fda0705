package todo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import todo.plan.tomatotime.R

/**
 * 待办项目ViewHolder, 包含分类图标, 完成度切换图标以及项目内容
 */
abstract class TodoItemViewHolder(
    view: View,

    val container: LinearLayout = view.findViewById(R.id.container),

    val category: ImageView = view.findViewById(R.id.category),

    val toggle: ImageView = view.findViewById(R.id.toggle),

    val title: TextView = view.findViewById(R.id.title),

    val fireworks: LottieAnimationView = view.findViewById(R.id.fireworks)

) : BaseViewHolder(view)
