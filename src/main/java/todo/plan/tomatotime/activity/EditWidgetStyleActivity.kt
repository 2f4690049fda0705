/*
 * Lets the user edit how one home-screen widget type looks: background colour, transparency, style
 * image, date mode and whether finished items show. onCreate reads the widget type from the
 * intent's data URI path and calls refreshWidgetPreview, which loads that type's saved
 * WidgetEditBean from TomatoPreferences and sets up the preview and tabs. Only after that are the
 * colour and style adapters built, so their highlighted items reflect the loaded bean. The click
 * listeners, the alpha bar callback and both adapters mutate the one shared widgetBean in place.
 * saveAndFinish writes it back under the same type, asks WidgetRefresher to update, and closes.
 */
package todo.plan.tomatotime.activity

import app.widget.WidgetRefresher

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.Analytics
import app.widget.bean.WidgetEditBean
import app.widget.bean.WidgetStyle
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.widget.AlphaRenderLevelBar
import ui.binding.WidgetStyleEditBinding

class EditWidgetStyleActivity : BaseActivity<WidgetStyleEditBinding>(
    WidgetStyleEditBinding::inflate
), AlphaRenderLevelBar.LevelObserver {
    /**
     * Each constant is compared as an exact string against the data URI path. The match picks
     * which preference getter and setter are used and which style list is offered.
     */
    companion object {
        const val TYPE_SMALL = "type/small"
        const val TYPE_MIDDLE = "type/middle"
        const val TYPE_BIG = "type/big"
        const val TYPE_SMALL_TWO = "type/smallTwo"
        const val TYPE_MIDDLE_TWO = "type/middleTwo"
        const val TYPE_BIG_TWO = "type/bigTwo"
    }

    /**
     * Loaded by refreshWidgetPreview, edited by the listeners and written by saveAndFinish. It
     * stays null when the type matches no branch, and then every edit made through ?. is silently
     * dropped.
     */
    var widgetBean: WidgetEditBean? = null

    /**
     * Overwritten in onCreate by the URI path, which may be null. A null or unknown value falls
     * through every when branch.
     */
    private var currentType: String? = TYPE_SMALL

    /**
     * Each widget type gets its own two-entry list. onCreate copies one of these lists into the
     * style adapter, chosen by currentType.
     */
    private val smallStyles = listOf(
        WidgetStyle(
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo
        ),
        WidgetStyle(
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo
        )
    )
    private val smallTwoStyles = listOf(
        WidgetStyle(
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo
        ),
        WidgetStyle(
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo
        )
    )

    private val middleStyles = listOf(
        WidgetStyle(
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo
        ),
        WidgetStyle(
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo
        )
    )


    private val middleTwoStyles = listOf(
        WidgetStyle(
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo
        ),
        WidgetStyle(
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo
        )
    )

    private val bigStyles = listOf(
        WidgetStyle(
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo
        ),
        WidgetStyle(
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo
        )
    )

    private val bigTwoStyles = listOf(
        WidgetStyle(
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo
        ),
        WidgetStyle(
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo
        )
    )

    /**
     * Keys are colour resource ids shown as swatches, and values are the background drawables
     * applied to the preview. The entry whose value is R.mipmap.logo acts as a marker: both the
     * click handler and refreshWidgetPreview replace it with widget_transparent. mapOf keeps
     * insertion order, so adapter positions follow this listing.
     */
    var colorMap = mapOf(
        R.color.widget_bg0 to R.mipmap.logo,
        R.color.widget_bg1 to R.drawable.widget_white_bg,
        R.color.widget_bg2 to R.drawable.widget_purple_bg,
        R.color.widget_bg3 to R.drawable.widget_yellow_bg,
        R.color.widget_bg4 to R.drawable.widget_blue_bg,
        R.color.widget_bg5 to R.drawable.widget_orange_bg,
        R.color.widget_bg6 to R.drawable.widget_pink_bg,
        R.color.widget_bg7 to R.drawable.widget_green_bg
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        currentType = uri?.path
        // Logs the raw type at error level, so it shows even when log output is filtered to
        // errors.
        Log.e("TYPE", currentType.toString())
        binding.back.setOnClickListener {
            SoundEffectPlayer.playClick()
            onBackPressed()
        }
        binding.barAlpha.setLevelObserver(this)
        // Must run before the adapters below are built, because their selected positions are read
        // from the widgetBean it loads.
        refreshWidgetPreview()
        //color
        binding.rvBgColor.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // On a pick, the preview background changes only if the colour has a drawable. bgColor is
        // still stored for any key the adapter passes back.
        val colorAdapter = ColorAdapter(context = this, map = colorMap, funItem = { color ->
            val image = colorMap[color]
            if (image != null) {
                if (image == R.mipmap.logo) {
                    binding.styleTypeBg.setBackgroundResource(R.drawable.widget_transparent)
                } else {
                    binding.styleTypeBg.setBackgroundResource(image)

                }
                widgetBean?.editActivityBg = image
            }
            widgetBean?.bgColor = color
        })
        // indexOf returns -1 when the stored bgColor is not a key, or when widgetBean is null. No
        // swatch then shows its selection frame.
        val position = colorAdapter.map?.keys!!.toList().indexOf(widgetBean?.bgColor)
        colorAdapter.selectedPosition = position
        binding.rvBgColor.adapter = colorAdapter
        //style
        binding.rvStyle.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The stored bgStyle is 1-based. Position 0 saves 1, and position 1 saves 2.
        val styleAdapter = StyleAdapter(context = this, funItem = { bean, pos ->
            binding.styleType.setImageResource(bean.activityImg)
            widgetBean?.bgStyle = pos + 1
        })
        // Drops the adapter's default entries so that only the list for the current type is shown.
        // An unmatched type leaves the list empty.
        styleAdapter.styles.clear()
        widgetBean?.let {
            // Converts back from the 1-based saved value. A value of 0 or below keeps the default
            // selection at index 0.
            if (it.bgStyle >= 1) {
                styleAdapter.selectedPosition = it.bgStyle - 1
            }
        }
        when (currentType) {
            TYPE_SMALL -> {
                styleAdapter.styles.addAll(smallStyles)
            }

            TYPE_SMALL_TWO -> {
                styleAdapter.styles.addAll(smallTwoStyles)
            }

            TYPE_MIDDLE -> {
                styleAdapter.styles.addAll(middleStyles)
            }

            TYPE_MIDDLE_TWO -> {
                styleAdapter.styles.addAll(middleTwoStyles)
            }

            TYPE_BIG -> {
                styleAdapter.styles.addAll(bigStyles)
            }

            TYPE_BIG_TWO -> {
                styleAdapter.styles.addAll(bigTwoStyles)
            }
        }
        binding.rvStyle.adapter = styleAdapter
        //日期样式
        binding.notDay.setOnClickListener {
            SoundEffectPlayer.playClick()
            binding.notDay.setBackgroundResource(R.drawable.edit_widget_content_bg)
            binding.notDay.setTextColor(Color.parseColor("#ffffff"))

            binding.doPlan.setBackgroundResource(0)
            binding.doPlan.setTextColor(Color.parseColor("#010101"))
            // notDay stores 0 and doPlan stores 1. refreshWidgetPreview later selects the doPlan
            // tab only when the stored value is 1.
            updateShowPlanDate(0)
        }
        binding.doPlan.setOnClickListener {
            SoundEffectPlayer.playClick()
            binding.doPlan.setBackgroundResource(R.drawable.edit_widget_content_bg)
            binding.doPlan.setTextColor(Color.parseColor("#ffffff"))
            binding.notDay.setBackgroundResource(0)
            binding.notDay.setTextColor(Color.parseColor("#010101"))
            updateShowPlanDate(1)
        }
        //是否展示已完成事项
        binding.notShow.setOnClickListener {
            SoundEffectPlayer.playClick()
            updateShowTabs(false)
            // Unlike the other handlers, this one uses !!, so it throws if no bean was loaded.
            widgetBean!!.isShowFinished = false
        }
        binding.doShow.setOnClickListener {
            SoundEffectPlayer.playClick()
            updateShowTabs(true)
            widgetBean!!.isShowFinished = true
        }
        binding.saveTv.setOnClickListener {
            SoundEffectPlayer.playClick()
            saveAndFinish()
        }
    }

    /**
     * Redraws the two date-mode tabs, giving the selected one the filled background and white text
     * and clearing the other. It changes only views, never the bean.
     */
    private fun updatePlanDayTabs(selectDoPlan: Boolean) {
        if (selectDoPlan) {
            binding.doPlan.setBackgroundResource(R.drawable.edit_widget_content_bg)
            binding.doPlan.setTextColor(Color.parseColor("#ffffff"))

            binding.notDay.setBackgroundResource(0)
            binding.notDay.setTextColor(Color.parseColor("#010101"))
        } else {
            binding.notDay.setBackgroundResource(R.drawable.edit_widget_content_bg)
            binding.notDay.setTextColor(Color.parseColor("#ffffff"))

            binding.doPlan.setBackgroundResource(0)
            binding.doPlan.setTextColor(Color.parseColor("#010101"))
        }

    }

    /**
     * Same highlighting scheme as updatePlanDayTabs, applied to the show-finished pair. The caller
     * updates isShowFinished separately.
     */
    private fun updateShowTabs(showFinished: Boolean) {
        if (!showFinished) {
            binding.notShow.setBackgroundResource(R.drawable.edit_widget_content_bg)
            binding.notShow.setTextColor(Color.parseColor("#ffffff"))

            binding.doShow.setBackgroundResource(0)
            binding.doShow.setTextColor(Color.parseColor("#010101"))
        } else {
            binding.doShow.setBackgroundResource(R.drawable.edit_widget_content_bg)
            binding.doShow.setTextColor(Color.parseColor("#ffffff"))

            binding.notShow.setBackgroundResource(0)
            binding.notShow.setTextColor(Color.parseColor("#010101"))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this activity from the bar so that it no longer calls onLevelChanged once the
        // activity is destroyed.
        binding.barAlpha.setLevelObserver(null)
    }

    /**
     * Each branch loads the bean for its type, hides the option rows that type does not use and
     * logs a show event. The code after the when then applies the bean's background, alpha and tab
     * states.
     */
    private fun refreshWidgetPreview() {
        //按类型读取配置
        when (currentType) {
            TYPE_SMALL -> {
                widgetBean = TomatoPreferences.getSmallWidgetBean()
                val bean = widgetBean?.bgStyle
                // Only the two known style numbers swap the preview image. Any other bgStyle
                // leaves the layout's image as it is.
                if (bean == 1 || bean == 2) {
                    binding.styleType.setImageResource(R.mipmap.logo)
                }
                Analytics.trackEvent("widgets_2x2_list_show")
            }

            TYPE_SMALL_TWO -> {
                // The small-two, middle and middle-two types hide the date option rows. Middle-two
                // additionally hides contentShow.
                binding.contentStyle.visibility = View.GONE
                binding.notDate.visibility = View.GONE
                widgetBean = TomatoPreferences.getSmallWidgetTwoBean()
                val bean = widgetBean?.bgStyle
                if (bean == 1 || bean == 2) {
                    binding.styleType.setImageResource(R.mipmap.logo)
                }
                Analytics.trackEvent("widgets_2x2_listdate_show")
            }

            TYPE_MIDDLE -> {
                //隐藏日期样式展示该选项
                binding.contentStyle.visibility = View.GONE
                binding.notDate.visibility = View.GONE
                widgetBean = TomatoPreferences.getMidWidgetBean()
                val bean = widgetBean?.bgStyle
                if (bean == 1 || bean == 2) {
                    binding.styleType.setImageResource(R.mipmap.logo)
                }
                Analytics.trackEvent("widgets_4x2_listdate_show")
            }

            TYPE_MIDDLE_TWO -> {
                //隐藏日期样式展示该选项
                binding.contentStyle.visibility = View.GONE
                binding.notDate.visibility = View.GONE
                binding.contentShow.visibility = View.GONE
                widgetBean = TomatoPreferences.getMidWeekWidgetBean()
                val bean = widgetBean?.bgStyle
                if (bean == 1 || bean == 2) {
                    binding.styleType.setImageResource(R.mipmap.logo)
                }
                Analytics.trackEvent("widgets_4x2_week_show")
            }

            TYPE_BIG -> {
                widgetBean = TomatoPreferences.getBigWidgetBean()
                val bean = widgetBean?.bgStyle
                if (bean == 1 || bean == 2) {
                    binding.styleType.setImageResource(R.mipmap.logo)
                }
                Analytics.trackEvent("widgets_4x4_quadrants1_show")
            }

            TYPE_BIG_TWO -> {
                widgetBean = TomatoPreferences.getBigTwoWidgetBean()
                val bean = widgetBean?.bgStyle
                if (bean == 1 || bean == 2) {
                    binding.styleType.setImageResource(R.mipmap.logo)
                }
                Analytics.trackEvent("widgets_4x4_quadrants2_show")
            }
        }
        // R.mipmap.logo marks the transparent choice, matching the colour click handler.
        if (widgetBean != null && widgetBean!!.editActivityBg == R.mipmap.logo) {
            //透明
            binding.styleTypeBg.setBackgroundResource(R.drawable.widget_transparent)
        } else if (widgetBean?.editActivityBg == R.drawable.widget_white_bg || widgetBean?.editActivityBg == R.drawable.widget_blue_bg || widgetBean?.editActivityBg == R.drawable.widget_purple_bg || widgetBean?.editActivityBg == R.drawable.widget_pink_bg || widgetBean?.editActivityBg == R.drawable.widget_green_bg || widgetBean?.editActivityBg == R.drawable.widget_yellow_bg || widgetBean?.editActivityBg == R.drawable.widget_orange_bg) {
            //纯色
            binding.styleTypeBg.setBackgroundResource(widgetBean!!.editActivityBg)
        } else {
            //白色
            binding.styleTypeBg.setBackgroundResource(R.drawable.widget_white_bg)
        }
        if (widgetBean != null) {
            // transparent is stored as a percentage, so 30 sets the bar to 0.3 and the preview
            // alpha to 1 - 0.3 = 0.7.
            binding.barAlpha.setLevel(widgetBean!!.transparent / 100f)
            binding.styleTypeBg.alpha = 1 - widgetBean!!.transparent / 100f
            //日期样式
            updatePlanDayTabs(widgetBean!!.showPlanDate == 1)
            //计划
            updateShowTabs(widgetBean!!.isShowFinished)
        }
    }

    /**
     * Called only from the date tabs, with 0 or 1. It does nothing when no bean is loaded.
     */
    private fun updateShowPlanDate(int: Int) {
        widgetBean?.showPlanDate = int
    }


    /**
     * Writes to the same per-type preference that refreshWidgetPreview read from. An unmatched
     * type saves nothing but still finishes.
     */
    private fun saveAndFinish() {
        //保存
        when (currentType) {
            TYPE_SMALL -> {
                TomatoPreferences.setSmallWidgetBean(widgetBean)
            }

            TYPE_SMALL_TWO -> {
                TomatoPreferences.setSmallWidgetTwoBean(widgetBean)
            }

            TYPE_MIDDLE -> {
                TomatoPreferences.setMidWidgetBean(widgetBean)
            }

            TYPE_MIDDLE_TWO -> {
                TomatoPreferences.setMidWeekWidgetBean(widgetBean)
            }

            TYPE_BIG -> {
                TomatoPreferences.setBigWidgetBean(widgetBean)
            }

            TYPE_BIG_TWO -> {
                TomatoPreferences.setBigTwoWidgetBean(widgetBean)
            }
        }
        // Passes the date mode to WidgetRefresher only when a bean exists, then closes the screen.
        widgetBean?.let { WidgetRefresher.updateStatus(it.showPlanDate, this) }
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The level is truncated to an int before it is stored. For example, 42.9 becomes 42 and gives
     * a preview alpha of 1 - 0.42 = 0.58.
     */
    override fun onLevelChanged(level: Float, fromUser: Boolean, finish: Boolean) {
        widgetBean?.transparent = (level.toInt())
        // Uses !!, so a bar change with no loaded bean throws here after the ?. assignment above
        // was skipped.
        binding.styleTypeBg.alpha = 1 - widgetBean!!.transparent / 100f
    }

    /**
     * Shows one swatch per map key. The click callback receives the key, and the parent activity
     * uses it to look up the background drawable.
     */
    class ColorAdapter(
        val context: Context?,
        val map: Map<Int, Int>?,
        val funItem: (Int) -> Unit,
        private val inflater: LayoutInflater = LayoutInflater.from(context)
    ) : RecyclerView.Adapter<ColorAdapter.ColorView>() {
        /**
         * Index of the item showing its frame. A value of -1 from the activity means no swatch is
         * highlighted.
         */
        var selectedPosition: Int = 0
        override fun getItemCount(): Int {
            return map!!.size
        }

        override fun onBindViewHolder(holder: ColorView, position: Int) {
            // Position 0 always shows the logo image instead of its key. Every other position
            // shows its key resource as the image.
            if (position == 0) {
                holder.image.setImageResource(R.mipmap.logo)
            } else {
                holder.image.setImageResource(map?.keys!!.toList()[position])
            }
            holder.frame.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                SoundEffectPlayer.playClick()
                // The key is looked up by the position captured when the view was bound.
                funItem(map!!.keys.toList()[position])
                // Rebinds the old and the new positions so that only the newly selected item draws
                // its frame. The order matters: the first call has to use the old index.
                notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(selectedPosition)
            }
        }

        /**
         * Both adapters inflate the same item layout. It provides an image and an overlaid frame.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorView {
            return ColorView(inflater.inflate(R.layout.edit_widget_color_item, parent, false))
        }

        class ColorView(
            view: View,
            val image: ImageView = view.findViewById(R.id.image),
            val frame: ImageView = view.findViewById(R.id.frame)
        ) : RecyclerView.ViewHolder(view)

    }

    /**
     * Starts with two default styles. The activity clears them and loads the list for the current
     * type before attaching this adapter.
     */
    class StyleAdapter(
        val context: Context?,
        val funItem: (WidgetStyle, Int) -> Unit,
        private val inflater: LayoutInflater = LayoutInflater.from(context)
    ) : RecyclerView.Adapter<StyleAdapter.StyleView>() {
        /**
         * Set by the activity from the 1-based stored bgStyle minus one.
         */
        var selectedPosition: Int = 0
        var styles = mutableListOf(
            WidgetStyle(
                R.mipmap.logo,
                R.mipmap.logo,
                R.mipmap.logo
            ),
            WidgetStyle(
                R.mipmap.logo,
                R.mipmap.logo,
                R.mipmap.logo
            )
        )


        override fun getItemCount(): Int {
            return styles.size
        }

        override fun onBindViewHolder(holder: StyleView, position: Int) {
            // The list shows each style's activityTag image. The click callback applies
            // activityImg to the preview.
            holder.image.setImageResource(styles[position].activityTag)
            holder.frame.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                SoundEffectPlayer.playClick()
                // Passes both the style and its 0-based position. The activity turns the position
                // into the 1-based bgStyle.
                funItem(styles[position], position)
                // Same two-step refresh as ColorAdapter: first clear the old frame, then draw the
                // new one.
                notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(selectedPosition)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleView {
            return StyleView(inflater.inflate(R.layout.edit_widget_color_item, parent, false))
        }

        class StyleView(
            view: View,
            val image: ImageView = view.findViewById(R.id.image),
            val frame: ImageView = view.findViewById(R.id.frame)
        ) : RecyclerView.ViewHolder(view)

    }
}
