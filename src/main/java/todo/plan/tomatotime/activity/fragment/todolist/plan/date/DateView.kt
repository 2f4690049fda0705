package todo.plan.tomatotime.activity.fragment.todolist.plan.date

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.graphics.BoardStyle
import app.guide.GuidePrefs
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import app.ui.overlay.GuideReceiver
import app.helpers.DateUtils
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.generators.todo.dateview.bean.DateViewBean

/**
 * As a CalendarManager.DateChangeListener, every callback snaps the view back to CalendarManager's
 * date and redraws it.
 */
class DateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), CalendarManager.DateChangeListener {
    /**
     * Receives the delayed selection message that smoothScrollBy posts; it holds the view only
     * weakly, so a pending message does not keep a detached view reachable.
     */
    private val handler = DateHandler(this)

    // 当前月份的记录
    private var currentYear = 0
    /**
     * Zero-based month that wraps between 0 and 11, with a matching change to currentYear in every
     * paging path.
     */
    private var currentMonth = 0
    /**
     * Row index into the six-row table that getDateViewBeanByMonth returns; month paging resets it
     * to 0.
     */
    private var weekIndex = 0 // 当前显示的周，从0到5

    /**
     * A release that travels farther than this commits a page change, while a shorter one only
     * snaps back; for example, a width of 1080 gives 216 px.
     */
    private var swipeThreshold = 0f // 总宽度 / 5

    // 水平滑动效果的实现涉及以下几个变量
    private var pageOffset = 0 // 例如统一用 pageOffset 表示正在操作的是第几个 view

    // View 最初滑动时记录手指起始的位置
    private val touchSlop: Int
    /**
     * Raw screen X of the last ACTION_DOWN, so the measured distance is unaffected by this view's
     * own scrolling.
     */
    private var downX = 0f
    /**
     * Animates scrollX toward pageOffset * width; computeScroll steps it once per frame.
     */
    private val scroller: Scroller
    /**
     * Chooses between week and month drawing and hit-testing; only onSizeChanged changes it, based
     * on the current height.
     */
    private var mode: DateSpreadState

    /**
     * Set in onAttachedToWindow, and only when the parent is a DragContainer; it supplies the
     * slide direction and is told to shrink after a tap on the month grid.
     */
    private var dragContainer: DragContainer? = null

    // selected 用于记录当前选择的日期
    private var selectedYear = -1
    /**
     * The row and column (0..6) of the last picked day in the table for
     * selectedYear/selectedMonth; smoothScrollBy uses them to decide which day CalendarManager
     * gets after paging.
     */
    private var selectedMonth = -1
    private var selectedColumn = -1
    private var selectedRow = -1

    // highlight 用于记录涂鸦背景的圆圈
    private var highlighted = false
    /**
     * Its colour is set by highlight() from BoardStyle.palette; while highlighted is true, drawDay
     * fills a circle with it in the cell that contains touchX/touchY.
     */
    private val highlightPaint: Paint
    private var touchX = -1f
    private var touchY = -1f

    /**
     * Paint for day numbers; Resources.getFont only exists from API 26, so older devices keep the
     * default typeface.
     */
    private val textPaint = TextPaint().apply {
        color = Color.WHITE
        flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.LINEAR_TEXT_FLAG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = context.resources.getFont(R.font.a1)
        }
    }

    /**
     * Shared by the progress ring, the selected-day disc and the today marker; each use sets its
     * own colour and style, and the dash effect is removed after the today marker so later rings
     * stay solid.
     */
    private val circlePaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
    }

    private val eventPaint = Paint().apply {
        color = Color.WHITE
        flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.LINEAR_TEXT_FLAG
    }

    /*-# Helpers and Inner Classes #-*/
    class DateHandler(view: DateView) : Handler(Looper.getMainLooper()) {
        private val viewRef: WeakReference<DateView>

        /**
         * Messages that arrive after the view has been collected are dropped. MSG_SELECT sets
         * CalendarManager to the bean's date in seconds, then clears busy so that
         * scrollToNext/scrollToPrevious accept input again.
         */
        override fun handleMessage(msg: Message) {
            val view = viewRef.get() ?: return

            if (msg.what == MSG_SELECT) {
                val bean = msg.obj as DateViewBean
                CalendarManager.setTimeInSeconds(bean.date, false)
                view.busy = false
            }
        }

        companion object {
            const val MSG_SELECT: Int = 1
        }

        init {
            viewRef = WeakReference(
                view)
        }
    }

    /*-# Initiation #-*/
    init {
        // The view starts in SHRINK mode, and touchSlop is the platform's scaled distance below
        // which a release counts as a tap.
        scroller = Scroller(context)
        mode = DateSpreadState.SHRINK
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        highlightPaint = Paint()
    }

    /*-# Date Calculator #-*/
    private fun resetToToday() {
        // Copies CalendarManager's year, month and week of month into both the shown position and
        // the selection.
        currentYear = CalendarManager.year
        currentMonth = CalendarManager.month
        weekIndex = CalendarManager.weekOfMonthIndex
        selectedYear = currentYear
        selectedMonth = currentMonth
        selectedRow = weekIndex
        // Column arithmetic: a dayOfWeek of 2 gives (2 + 5) % 7 = 0, a dayOfWeek of 1 gives 6, and
        // 7 gives 5.
        selectedColumn = (CalendarManager.dayOfWeek + 5) % 7
    }

    /*-# Draw On Canvas #-*/
    private fun drawDayNumber(canvas: Canvas, rectF: RectF, bean: DateViewBean) {
        // 有任务时绘制完成进度圆环
        if (bean.count > 0) {
            // A light-grey full circle forms the track, and a black arc from 12 o'clock (-90°)
            // sweeps count/total of 360°; for example, a count of 2 out of 5 gives 720 / 5 = 144°.
            circlePaint.color = BoardStyle.colorLightGrey
            circlePaint.style = Paint.Style.STROKE
            circlePaint.strokeWidth = BoardStyle.shadowOffset.toFloat()
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2, circlePaint)
            circlePaint.color = BoardStyle.colorDeepBlack
            circlePaint.strokeCap = Paint.Cap.ROUND
            canvas.drawArc(rectF, -90f, 360f * bean.count / bean.total, false, circlePaint)
        }

        // Cells that belong to the neighbouring months inside this table are drawn in grey.
        if (bean.isCurrentMonth) {
            textPaint.color = BoardStyle.colorBlack
        } else {
            textPaint.color = BoardStyle.colorGrey
        }

        // 时间戳 timestamp 相同的情况下才算是选择同一天
        if (bean.date == CalendarManager.selectedTimestamp) {
            // The selected day gets a filled pink disc of radius labelSize and ink text; because
            // this branch comes first, it takes priority over the today marker.
            textPaint.color = BoardStyle.colorInk
            circlePaint.color = BoardStyle.colorPink
            circlePaint.style = Paint.Style.FILL
            canvas.drawCircle(rectF.centerX(),
                rectF.centerY(),
                BoardStyle.labelSize.toFloat(),
                circlePaint)
        } else if (bean.date == DateUtils.toSeconds(Calendar.getInstance())) {
            circlePaint.color = BoardStyle.colorPink
            circlePaint.style = Paint.Style.STROKE
            circlePaint.strokeWidth = BoardStyle.lineWidth.toFloat()
            circlePaint.pathEffect = DashPathEffect(floatArrayOf(8f, 8f), 1f)
            canvas.drawCircle(rectF.centerX(),
                rectF.centerY(),
                BoardStyle.textHeight.toFloat(),
                circlePaint)
            // Reset here so that the next cell's progress ring is not dashed.
            circlePaint.pathEffect = null
        }
        textPaint.textSize = BoardStyle.titleSize.toFloat()
        val textWidth = textPaint.measureText(bean.day)
        // The ascent is negative, so half of |ascent + descent| is the drop that puts the glyphs'
        // vertical middle on the centre line.
        val textHeight = abs(textPaint.ascent() + textPaint.descent()) / 2
        canvas.drawText(bean.day,
            rectF.centerX() - textWidth / 2,
            rectF.centerY() + textHeight, textPaint)
    }

    /**
     * Draws one rimmed dot per entry of bean.dots in an offscreen layer at height start, then
     * erases clipRect (from cellWidth below the cell top down to its bottom), so dots only show
     * while they fit in that band.
     */
    private fun drawDots(canvas: Canvas, start: Float, rect: RectF, clipRect: RectF, bean: DateViewBean) {
        if (bean.dots == null) return
        val layerID = canvas.saveLayer(rect, eventPaint)
        val length = bean.dots!!.size
        // startX is the centre of the first dot, and each later dot sits 2*indicatorWidth -
        // tipHeight further left; with 3 dots, indicatorWidth 6 and tipHeight 2, startX = cx +
        // 32/2 - 6 = cx + 10, and the dots fall at cx+10, cx and cx-10.
        val startX = rect.centerX() + ((2 * length * BoardStyle.indicatorWidth - (length - 1) * BoardStyle.tipHeight) / 2 - BoardStyle.indicatorWidth)
        var i = 0
        do {
            // A white disc of radius indicatorWidth is drawn under a dotRadius disc in the palette
            // colour for the dot's type, which leaves a white rim.
            eventPaint.color = BoardStyle.colorWhite
            canvas.drawCircle(startX - i * 2 * BoardStyle.indicatorWidth + i * BoardStyle.tipHeight, start, BoardStyle.indicatorWidth.toFloat(), eventPaint)
            eventPaint.color = BoardStyle.palette[bean.dots!![i].type]
            canvas.drawCircle(startX - i * 2 * BoardStyle.indicatorWidth + i * BoardStyle.tipHeight, start, BoardStyle.dotRadius.toFloat(), eventPaint)
            i++
        } while (i < length)
        // Drawing through BoardStyle.clearMode before restoring the layer is the same cut-away
        // step that drawLabel and drawItems use.
        eventPaint.xfermode = BoardStyle.clearMode
        eventPaint.color = Color.WHITE
        eventPaint.style = Paint.Style.FILL
        canvas.drawRect(clipRect, eventPaint)
        eventPaint.xfermode = null
        canvas.restoreToCount(layerID)
    }

    private fun drawItems(canvas: Canvas, rectF: RectF, bean: DateViewBean) {
        // Bars start totalWidth below the cell top; if that start already lies at or past the cell
        // bottom, nothing is drawn.
        if (bean.items == null) return
        var top = (rectF.top + BoardStyle.totalWidth).toInt()
        if (top >= rectF.bottom) return
        val layerID = canvas.saveLayer(rectF, eventPaint)

        var index = 0
        for (todo in bean.items!!) {
            index++
            eventPaint.color = if (todo.type == -1)
                BoardStyle.colorMist
            else
                BoardStyle.palette[todo.type]
            // Bar i (counted from 1) spans top + (i-1)*(ringWidth+dragStartY) down to that point
            // plus dragStartY; with ringWidth 4 and dragStartY 20, bar 1 covers top..top+20 and
            // bar 2 covers top+24..top+44. The sides are inset by highlightStroke.
            val toDraw = Rect(rectF.left.toInt() + BoardStyle.highlightStroke,
                (top + (index - 1) * BoardStyle.ringWidth + (index - 1) * BoardStyle.dragStartY).toInt(),
                rectF.right.toInt() - BoardStyle.highlightStroke,
                (top + (index - 1) * BoardStyle.ringWidth + index * BoardStyle.dragStartY).toInt())
            canvas.drawRect(toDraw, eventPaint)
            // 绘制 Item 的标题，并检查宽度是否越界
            eventPaint.textSize = toDraw.height() * 0.8f
            eventPaint.color = if (todo.type == -1)
                BoardStyle.colorSlate
            else
                BoardStyle.colorDarkInk
            if (todo.isFinished) {
                eventPaint.flags = eventPaint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            var text = todo.text
            val width = toDraw.width() - BoardStyle.highlightGap * 2
            var length = eventPaint.measureText(text)
            // Drops one trailing character at a time until the title fits the bar width minus
            // highlightGap on each side.
            while (length > width) {
                text = text.substring(0, text.length - 1)
                length = eventPaint.measureText(text)
            }
            val y = abs(eventPaint.ascent() + eventPaint.descent()) / 2
            canvas.drawText(text,
                toDraw.left.toFloat() + BoardStyle.highlightGap,
                toDraw.centerY() + y,
                eventPaint)
            eventPaint.flags = eventPaint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        // Once the cell is taller than cellWidth, the cut line moves down by dragStartX * (height
        // - cellWidth) / selectedIndex, so more bars show as the grid expands.
        if (rectF.height().toInt() > BoardStyle.cellWidth) {
            top += (BoardStyle.dragStartX * (rectF.height() - BoardStyle.cellWidth) / BoardStyle.selectedIndex).toInt()
        }
        eventPaint.xfermode = BoardStyle.clearMode
        eventPaint.color = Color.WHITE
        eventPaint.style = Paint.Style.FILL
        // Everything from highlightWidth above the cut line down to the cell bottom is erased from
        // the layer.
        val rect = Rect(rectF.left.toInt(),
            (top - BoardStyle.highlightWidth),
            rectF.right.toInt(),
            rectF.bottom.toInt())
        canvas.drawRect(rect, eventPaint)
        eventPaint.xfermode = null
        canvas.restoreToCount(layerID)
    }

    private fun drawDay(canvas: Canvas, rectF: RectF, bean: DateViewBean) {
        val cx = rectF.centerX()
        // The number's box is placed iconRadius left of the cell centre and gap below the cell
        // top, and is shrunk by borderWidth; the ring, disc and number are all drawn relative to
        // it.
        val circleLeft = cx - BoardStyle.iconRadius + BoardStyle.borderWidth
        val circleTop = rectF.top + BoardStyle.gap + BoardStyle.borderWidth
        val circleRight = circleLeft + BoardStyle.iconSize - BoardStyle.borderWidth
        val circleBottom = circleTop + BoardStyle.iconSize - BoardStyle.borderWidth
        val circleRect = RectF(circleLeft, circleTop, circleRight, circleBottom)
        // The drag highlight is drawn first, so the number stays on top of it.
        if (highlighted && rectF.contains(touchX, touchY)) {
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.height() / 2, highlightPaint)
        }
        drawDayNumber(canvas, circleRect, bean)
        // 展开比例：收缩高度时为 0，单元格完整高度时为 1
        val f = (rectF.height() - BoardStyle.padding) / (BoardStyle.cellWidth - BoardStyle.padding)
        val labelRect = RectF(
            rectF.left,
            (circleBottom + BoardStyle.tipHeight2),
            rectF.right,
            (circleBottom + BoardStyle.tipHeight2 + BoardStyle.handleSize)
        )

        // 标签按展开比例显示，其余部分被裁掉
        val labelVisibleRect = RectF(
            (rectF.left),
            (circleBottom + BoardStyle.tipHeight2 + BoardStyle.handleSize * f),
            (rectF.right),
            (rectF.bottom)
        )
        // Everything in visibleRect is erased, and that rect starts handleSize*f below the label's
        // top; at f = 0 the whole label is cut away, and at f = 1 it shows in full.
        drawLabel(canvas, rectF, labelRect, labelVisibleRect, bean)
        drawItems(canvas, rectF, bean)
        // The dot row moves down by remainingWidth * f as the cell grows.
        drawDots(canvas, (circleBottom + BoardStyle.labelPadding + BoardStyle.indicatorWidth + BoardStyle.remainingWidth * f), rectF, (RectF(rectF.left, rectF.top + BoardStyle.cellWidth, rectF.right, rectF.bottom)), bean)
    }

    private fun drawPage(canvas: Canvas, index: Int) {
        // Because each page is shifted by (pageOffset + index) * width, the current page fills the
        // view once scrollX rests at pageOffset * width, with the neighbours one width to either
        // side.
        canvas.save()
        if (mode == DateSpreadState.SHRINK) {
            canvas.translate(((pageOffset + index) * measuredWidth).toFloat(), 0f)
            var tmpYear = currentYear
            var tmpMonth = currentMonth
            // The neighbouring week wraps across month ends: week -1 becomes week 5 of the
            // previous month, and week 6 becomes week 0 of the next month, with a year change at
            // December/January.
            var tmpWeek = weekIndex + index
            if (tmpWeek < 0) {
                tmpWeek = 5
                tmpMonth--
                if (tmpMonth < 0) {
                    tmpMonth = 11
                    tmpYear--
                }
            } else if (tmpWeek > 5) {
                tmpWeek = 0
                tmpMonth++
                if (tmpMonth > 11) {
                    tmpMonth = 0
                    tmpYear++
                }
            }
            // The table has six rows of seven days; rows at the start and end can hold days from
            // the adjacent months.
            val beans = TodolistDatabase.getDateViewBeanByMonth(tmpYear, tmpMonth)
            var bean = beans[tmpWeek]

            // index > 0 即查看之后的日期，如果之后的日期是刚好相邻的月份，
            // 则根据顶部的周进行遮蔽，因为跳到下一个月的上一周的下一周一定是下个月的第一周
            // 如果顶部的周存在，但其底下的周不存在，把 bean 转换为底下的周
            // index < 0 与上述情况相反
            if (index > 0 && tmpWeek == 0) {
                var newMonth = tmpMonth - 1
                var newYear = tmpYear
                if (newMonth < 0) {
                    newYear--
                    newMonth = 11
                }
                val compareBeans = TodolistDatabase.getDateViewBeanByMonth(newYear, newMonth)
                // If this month's first row starts on the same day as the previous month's row 5,
                // that week was already shown, so row 1 is used; if it matches row 4, then row 5
                // there equals row 1 here, so row 2 is used.
                if (bean[0] == compareBeans[5][0]) {
                    bean = beans[tmpWeek + 1]
                } else if (bean[0] == compareBeans[4][0]) {
                    bean = beans[tmpWeek + 2]
                }
            } else if (index < 0 && tmpWeek == 5) {
                var newMonth = tmpMonth + 1
                var newYear = tmpYear
                if (newMonth > 11) {
                    newMonth = 0
                    newYear++
                }
                val compareBeans = TodolistDatabase.getDateViewBeanByMonth(newYear, newMonth)
                // This is the mirror case: if the next month's row 0 or row 1 repeats this row,
                // the page steps back one or two rows so the shared week is not shown twice.
                if (bean[0] == compareBeans[0][0]) {
                    bean = beans[tmpWeek - 1]
                } else if (bean[0] == compareBeans[1][0]) {
                    bean = beans[tmpWeek - 2]
                }
            }
            drawWeek(canvas, bean)
        } else {
            // In month modes the grid also moves up by weekIndex * padding, less heightOffset,
            // clamped to at most 0; for example, weekIndex 3, padding 100 and heightOffset 150
            // give -150.
            canvas.translate(((pageOffset + index) * measuredWidth).toFloat(), min(0f, (-weekIndex * BoardStyle.padding + heightOffset)))
            var tmpYear = currentYear
            // onDraw passes only -1, 0 or 1, so the checks for -1 and 12 cover the wrap.
            var tmpMonth = currentMonth + index
            if (tmpMonth == -1) {
                tmpYear--; tmpMonth = 11
            } else if (tmpMonth == 12) {
                tmpYear++; tmpMonth = 0
            }
            drawMonth(canvas, TodolistDatabase.getDateViewBeanByMonth(tmpYear, tmpMonth))
        }
        canvas.restore()
    }

    private fun drawMonth(canvas: Canvas, beans: Array<Array<DateViewBean>>) {
        // Cell bounds come from BoardStyle.gridRegions, which onSizeChanged rebuilds on every
        // height change; row i and column j match beans[i][j].
        for (i in 0..5) {
            for (j in 0..6) {
                val bean = beans[i][j]
                val rect = RectF(BoardStyle.gridRegions[i][j].bounds)
                drawDay(canvas, rect, bean)
            }
        }
    }

    private fun drawWeek(canvas: Canvas, weekBeans: Array<DateViewBean>) {
        // The week cells come from BoardStyle.regions, which are laid out once at the first size
        // change.
        for (i in 0..6) {
            val bean = weekBeans[i]
            val rect = RectF(BoardStyle.regions[i].bounds)
            drawDay(canvas, rect, bean)
        }
    }

    private fun drawLabel(canvas: Canvas, rectF: RectF, labelRect: RectF, visibleRect: RectF, bean: DateViewBean) {
        // 绘制标签文本之前，先创建一个图层以便最后恢复
        val layerId = canvas.saveLayer(rectF, eventPaint)
        // The label is centred in labelRect using half of |ascent + descent|, in the same way the
        // day number is centred.
        eventPaint.textSize = BoardStyle.subtitleSize.toFloat()
        val labelWidth = eventPaint.measureText(bean.text)
        val labelHeight = abs(eventPaint.ascent() + eventPaint.descent())
        eventPaint.color = BoardStyle.colorSilver
        canvas.drawText(bean.text,
            labelRect.centerX() - labelWidth / 2,
            labelRect.centerY() + labelHeight / 2,
            eventPaint)
        // Everything at and below visibleRect's top is erased, which leaves only the part of the
        // label the expansion ratio allows.
        eventPaint.xfermode = BoardStyle.clearMode
        eventPaint.color = Color.WHITE
        eventPaint.style = Paint.Style.FILL
        canvas.drawRect(visibleRect, eventPaint)
        eventPaint.xfermode = null
        canvas.restoreToCount(layerId)
    }

    /**
     * Without a DragContainer parent this is false, so ACTION_MOVE never scrolls.
     */
    private fun isHorizontalSlide(): Boolean =
        dragContainer?.mSlideDirection == SlideDirection.HORIZONTAL

    /*-# Smooth Logic #-*/
    private fun smoothScrollBy(dx: Int) {
        // Animates scrollX by dx over 500 ms and posts MSG_SELECT with the same delay, so
        // CalendarManager changes when the animation ends; snap-backs pass through here as well.
        scroller.startScroll(scrollX, scrollY, dx, 0, 500)
        val message = Message.obtain()
        message.what = DateHandler.MSG_SELECT
        val beans = TodolistDatabase.getDateViewBeanByMonth(currentYear, currentMonth)
        var bean: DateViewBean? = null
        // In week mode, the selected column is kept only when the shown row is the selected row of
        // the selected month; otherwise the row's first cell (column 0) is used.
        if (mode == DateSpreadState.SHRINK) {
            if (selectedYear != currentYear || selectedMonth != currentMonth) {
                bean = beans[weekIndex][0]
            } else if (selectedRow == weekIndex) {
                bean = beans[weekIndex][selectedColumn]
            } else {
                bean = beans[weekIndex][0]
            }
        } else if (selectedYear != currentYear || selectedMonth != currentMonth) {
            // When the month grid shows another month, the cell in row weekIndex whose day text is
            // "1" is chosen; month paging has already reset weekIndex to 0.
            for (temp in beans[weekIndex]) {
                if (temp.day == "1") {
                    bean = temp
                    break
                }
            }
        } else {
            // For the same month, the grid keeps the previous selection.
            bean = beans[selectedRow][selectedColumn]
        }
        message.obj = bean
        handler.sendMessageDelayed(message, 500L)
        invalidate()
    }

    /*-# Override #-*/
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Position and selection are both reset to CalendarManager's date each time the view is
        // attached.
        dragContainer = parent as? DragContainer
        resetToToday()
        selectedYear = currentYear
        selectedMonth = currentMonth
        selectedRow = weekIndex
        selectedColumn = (CalendarManager.dayOfWeek + 5) % 7
    }

    override fun onDraw(canvas: Canvas) {
        background = resources.getDrawable(R.color.base_color)
        // The current page is drawn first; during MOTION only that page is drawn, and otherwise
        // the pages at -1 and +1 width are drawn too, so a drag can reveal them.
        drawPage(canvas, 0)
        if (mode == DateSpreadState.MOTION) return
        drawPage(canvas, -1)
        drawPage(canvas, 1)
    }

    private var viewWidth = 0
    private var viewHeight = 0
    private var dayWidth = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewWidth = w
        viewHeight = h
        // 在初始的地方计算各个全局变量
        if (oldh == 0) {
            // On the first layout, the parent is cast to DragContainer and its grandparent to
            // ConstraintLayout without a check, so this view must sit in that hierarchy;
            // availableHeight runs from the container's top to the layout's bottom.
            val motionLayout = parent.parent.parent as ConstraintLayout
            BoardStyle.availableHeight = motionLayout.bottom - (parent as DragContainer).top
            // The row height is one sixth of selectedRow; for example, 1200 gives 200.
            BoardStyle.rowHeight = (BoardStyle.selectedRow.toFloat() / 6).toInt()
            BoardStyle.cellRemainder = BoardStyle.baseHeight - BoardStyle.cellWidth
            BoardStyle.itemsRemainder = BoardStyle.baseHeight - BoardStyle.totalWidth
            BoardStyle.itemSpacing = (BoardStyle.dragStartX - BoardStyle.itemsOffset) / 4

            // swipeThreshold is a fifth of the width, and the week cells are laid out one seventh
            // of the width each across the full height.
            swipeThreshold = w * 1f / 5
            dayWidth = w * 1f / 7
            BoardStyle.layoutRegions(width * 1f / 7, h)
        } else if (oldh != h) {
            // Every later height change enters MOTION, rebuilds the month grid with rows of
            // height/6 but at least padding, and adds the change to heightOffset.
            mode = DateSpreadState.MOTION
            BoardStyle.layoutGridRegions(width * 1f / 7, max(height * 1f / 6, BoardStyle.padding.toFloat()))
            heightOffset += (h - oldh).toFloat()
            // Only an exact match to padding, boardSize or selectedRow gives SHRINK, MIDDLE or
            // SPREAD; any height in between stays MOTION.
            if (h == BoardStyle.padding) {
                mode = DateSpreadState.SHRINK
            } else if (h == BoardStyle.boardSize) {
                mode = DateSpreadState.MIDDLE
            } else if (h == BoardStyle.selectedRow) {
                mode = DateSpreadState.SPREAD
            }
        }
    }

    /**
     * Running sum of height changes after the first layout; for example, growing from 100 to 250
     * and then to 400 adds 300.
     */
    private var heightOffset = 0f

    /*-# The responding logic of touch event #-*/
    private var busy = false
    /**
     * Always consumes the event. DOWN stops any running animation and records the finger position,
     * MOVE drags scrollX away from pageOffset * width, and UP treats a move shorter than touchSlop
     * as a tap; anything longer either pages or snaps back.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!scroller.isFinished) scroller.forceFinished(true)
                downX = e.rawX
            }
            MotionEvent.ACTION_MOVE -> {
                if (isHorizontalSlide()) { // 启用左右滑动
                    this.scrollTo((pageOffset * measuredWidth + downX - e.rawX).toInt(), scrollY)
                }
            }
            MotionEvent.ACTION_UP -> {
                val moveX = e.rawX - downX
                val absMoveX = abs(moveX)
                if (absMoveX < touchSlop) {
                    val x = e.x.toInt()
                    val y = e.y.toInt()
                    var xIndex = -1
                    var yIndex = -1
                    // In week mode, the tap is matched against the seven week cells, and the hit
                    // index becomes the selected column in row weekIndex.
                    if (mode == DateSpreadState.SHRINK) {
                        val regions = BoardStyle.regions
                        for (j in regions.indices) {
                            if (regions[j].contains(x, y)) {
                                yIndex = j
                                break
                            }
                        }
                        if (yIndex >= 0) {
                            val beans = TodolistDatabase.getDateViewBeanByMonth(currentYear, currentMonth)
                            val bean = beans[weekIndex][yIndex]
                            selectedYear = currentYear
                            selectedMonth = currentMonth
                            selectedRow = weekIndex
                            selectedColumn = yIndex
                            CalendarManager.setTimeInSeconds(bean.date, false)
                            invalidate()
                        }
                    } else {
                        // The labelled break exits both loops at the first grid cell that contains
                        // the tap.
                        loop@ for (i in 0..5) {
                            for (j in 0..6) {
                                if (BoardStyle.gridRegions[i][j].contains(x, y)) {
                                    xIndex = i; yIndex = j
                                    break@loop
                                }
                            }
                        }
                        if (xIndex >= 0 && yIndex >= 0) {
                            val beans = TodolistDatabase.getDateViewBeanByMonth(currentYear, currentMonth)
                            val bean = beans[xIndex][yIndex]
                            selectedYear = currentYear
                            selectedMonth = currentMonth
                            selectedRow = xIndex
                            selectedColumn = yIndex
                            CalendarManager.setTimeInSeconds(bean.date, false)
                            // After a grid tap, the container is asked to set this view's height
                            // to padding, which is the height onSizeChanged maps to SHRINK.
                            dragContainer?.setDateViewToSpecifiedHeight(BoardStyle.padding)
                        }
                    }
                    // As long as GuidePrefs.isScrollOver is false, every tap also sends
                    // ACTION_CALENDAR_CLICKED through GuideReceiver.
                    if (!GuidePrefs.isScrollOver) {
                        GuideReceiver.sendAction(context, "ACTION_CALENDAR_CLICKED")
                    }
                } else if (moveX >= 0) { // move to right, display the left one
                    // A drag to the right beyond the threshold shows the previous week or month.
                    if (absMoveX > swipeThreshold) {
                        pageOffset--
                        if (mode == DateSpreadState.SHRINK) {
                            weekIndex--
                            if (weekIndex < 0) {
                                weekIndex = 5
                                currentMonth--
                                if (currentMonth < 0) {
                                    currentMonth = 11
                                    currentYear--
                                }
                                // When stepping back into the earlier month, if its row 5 repeats
                                // the later month's row 0, the view moves to row 4; if it repeats
                                // row 1, the view moves to row 3, so the shared week is not shown
                                // twice.
                                val old = TodolistDatabase.getDateViewBeanByMonth(currentYear, currentMonth)
                                var newMonth = currentMonth + 1
                                var newYear = currentYear
                                if (newMonth > 11) {
                                    newMonth = 0
                                    newYear++
                                }
                                val compareBeans = TodolistDatabase.getDateViewBeanByMonth(newYear, newMonth)
                                if (old[weekIndex][0] == compareBeans[0][0]) {
                                    weekIndex--
                                } else if (old[weekIndex][0] == compareBeans[1][0]) {
                                    weekIndex -= 2
                                }
                            }
                        } else {
                            currentMonth--
                            if (currentMonth == -1) {
                                currentMonth = 11
                                currentYear--
                            }
                            weekIndex = 0
                        }
                        // Scrolls the rest of the way from the release point to the new rest
                        // position at pageOffset * width.
                        smoothScrollBy(pageOffset * measuredWidth - scrollX)
                    } else {
                        // For example, a 100 px right drag leaves scrollX at pageOffset * width -
                        // 100, and scrolling by +100 returns it to that rest position.
                        smoothScrollBy(moveX.toInt())
                    }
                } else { // move to left, display the right one
                    if (absMoveX > swipeThreshold) {
                        pageOffset++
                        if (mode == DateSpreadState.SHRINK) {
                            weekIndex++
                            if (weekIndex > 5) {
                                weekIndex = 0
                                currentMonth++
                                if (currentMonth > 11) {
                                    currentMonth = 0
                                    currentYear++
                                }
                                val old = TodolistDatabase.getDateViewBeanByMonth(currentYear, currentMonth)
                                var newMonth = currentMonth - 1
                                var newYear = currentYear
                                if (newMonth < 0) {
                                    newMonth = 11
                                    newYear--
                                }
                                val compareBeans = TodolistDatabase.getDateViewBeanByMonth(newYear, newMonth)
                                // In the forward direction, if the new month's row 0 repeats the
                                // old month's row 5, row 1 is used; if it repeats row 4, row 2 is
                                // used.
                                if (old[weekIndex][0] == compareBeans[5][0]) {
                                    weekIndex++
                                } else if (old[weekIndex][0] == compareBeans[4][0]) {
                                    weekIndex += 2
                                }
                            }
                        } else {
                            currentMonth++
                            if (currentMonth == 12) {
                                currentMonth = 0
                                currentYear++
                            }
                            weekIndex = 0
                        }
                        smoothScrollBy(pageOffset * measuredWidth - scrollX)
                    } else {
                        smoothScrollBy(moveX.toInt())
                    }
                }
            }
        }
        return true
    }

    fun highlight(type: Int, x: Float, y: Float) {
        // Stores the colour and the point; drawDay fills a circle in whichever cell contains the
        // point until clearHighlight clears the flag.
        highlightPaint.color = BoardStyle.palette[type]
        highlighted = true
        touchX = x
        touchY = y
        invalidate()
    }

    fun moveTodoToCell(source: TodoBean, x: Int, y: Int) {
        var pos = -1
        for (i in 0..6) {
            if (BoardStyle.regions[i].contains(x, y)) {
                pos = i
                break
            }
        }
        if (pos >= 0) {
            val beans = TodolistDatabase.getDateViewBeanByMonth(currentYear, currentMonth)
            val bean = beans[weekIndex][pos]
            Log.d("_TL_", "放在 $bean")
            source.begin = bean.date
            TodolistDatabase.updateTodoBeanSync(source)
            ListenerHub.notifyUpdate()
        }
    }

    override fun onDateChanged(monthChanged: Boolean, forceSetMonthToZero: Boolean) {
        // Both flags are ignored; the view always returns to CalendarManager's date.
        resetToToday()
        invalidate()
    }

    fun clearHighlight() {
        highlighted = false
        invalidate()
    }

    fun scrollToNext() {
        // busy blocks repeated calls until DateHandler clears it about 500 ms later. This applies
        // the same week step and shared-week skip as a left swipe in week mode, whatever the
        // current mode.
        if (busy) return
        busy = true
        pageOffset++
        weekIndex++
        if (weekIndex > 5) {
            weekIndex = 0
            currentMonth++
            if (currentMonth > 11) {
                currentMonth = 0
                currentYear++
            }
            val old = TodolistDatabase.getDateViewBeanByMonth(currentYear, currentMonth)
            var newMonth = currentMonth - 1
            var newYear = currentYear
            if (newMonth < 0) {
                newMonth = 11
                newYear--
            }
            val compareBeans = TodolistDatabase.getDateViewBeanByMonth(newYear, newMonth)
            if (old[weekIndex][0] == compareBeans[5][0]) {
                weekIndex++
            } else if (old[weekIndex][0] == compareBeans[4][0]) {
                weekIndex += 2
            }
        }
        smoothScrollBy(pageOffset * measuredWidth - scrollX)
    }

    fun scrollToPrevious() {
        // This mirrors scrollToNext: it steps one week back and skips the week that the earlier
        // month's last row shares.
        if (busy) return
        busy = true
        pageOffset--
        weekIndex--
        if (weekIndex < 0) {
            weekIndex = 5
            currentMonth--
            if (currentMonth < 0) {
                currentMonth = 11
                currentYear--
            }
            val old = TodolistDatabase.getDateViewBeanByMonth(currentYear, currentMonth)
            var newMonth = currentMonth + 1
            var newYear = currentYear
            if (newMonth > 11) {
                newMonth = 0
                newYear++
            }
            val compareBeans = TodolistDatabase.getDateViewBeanByMonth(newYear, newMonth)
            if (old[weekIndex][0] == compareBeans[0][0]) {
                weekIndex--
            } else if (old[weekIndex][0] == compareBeans[1][0]) {
                weekIndex -= 2
            }
        }
        smoothScrollBy(pageOffset * measuredWidth - scrollX)
    }

    override fun computeScroll() {
        // Each frame advances the animation and requests another frame until the Scroller reports
        // that it has finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }
}
