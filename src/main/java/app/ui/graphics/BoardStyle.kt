package app.ui.graphics

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Region
import app.ui.view.dp

// All sizes in this file are in px (use n.dp for dp input).

object BoardStyle {
    // ── Grid ─────────────────────────────────────────────────────────────
    val padding = 40.dp
    val boardSize = 300.dp
    const val ROW_COUNT = 6
    const val COLUMN_COUNT = 7
    const val PALETTE_SIZE = 3
    val leftMargin = padding
    /**
     * Divides by ROW_COUNT, not COLUMN_COUNT: dp(300)/6 gives one cell width; integer truncation
     * can leave the seven cells short of or past boardSize.
     */
    val cellWidth = (boardSize.toFloat() / ROW_COUNT.toFloat()).toInt()

    /**
     * One Region per column; layoutRegions fills all COLUMN_COUNT of them.
     */
    val regions = Array(COLUMN_COUNT) { Region() }
    /**
     * Indexed [row][column]; layoutGridRegions writes every cell.
     */
    val gridRegions = Array(ROW_COUNT) { Array(COLUMN_COUNT) { Region() } }

    /**
     * Shared mutable selection state on a singleton; every user of BoardStyle sees the same
     * values.
     */
    var selectedRow: Int = 0
    var selectedCol: Int = 0
    var selectedIndex: Int = 0

    val gap: Int = 1.dp

    val shadowOffset = 2f.dp
    val borderWidth = 1f.dp
    val iconRadius = 14f.dp
    val iconSize = iconRadius * 2
    val textHeight = 11f.dp
    val lineWidth = 1f.dp
    val labelSize = 11f.dp
    val labelPadding = 4f.dp
    val indicatorWidth = 3.5f.dp
    val dividerWidth = 1f.dp
    val dotRadius = 2.5f.dp
    val innerStroke = 1f.dp
    val tipHeight = 2f.dp
    val handleSize = 10f.dp

    // Compute remaining space after all elements
    val remainingWidth = cellWidth - innerStroke - indicatorWidth - (gap + iconSize + labelPadding + indicatorWidth)

    var ringWidth = 1f.dp
    var ringGap = 3f.dp
    var ringInset = 2f.dp
    var highlightWidth = 1.dp
    var highlightStroke = 1.dp
    var highlightGap = 2.dp
    val totalWidth = ringInset + gap + iconSize + tipHeight + handleSize

    // Set by DateView once the board is laid out: the height it may spread to (the third rest
    // height of DragContainer) and the sizes derived from it.
    var availableHeight = 0
    val FULL_DATE_ROW get() = availableHeight
    var rowHeight = 0
    val baseHeight = cellWidth
    var cellRemainder = 0
    val itemsOffset = totalWidth
    var itemsRemainder = 0f
    var itemSpacing = 0f
    val tipHeight2 = 3f.dp

    val colorBlack = Color.parseColor("#010101")
    val colorGrey = Color.parseColor("#C7C7C7")
    val colorInk = Color.parseColor("#010101")
    val colorLightGrey = Color.parseColor("#DDDDDD")
    val colorDeepBlack = Color.parseColor("#010101")
    val colorPink = Color.parseColor("#efc3c8")
    val colorSilver = Color.parseColor("#C7C7C7")
    val colorDarkInk = Color.parseColor("#010101")
    val colorSlate = Color.parseColor("#6D6E72")
    val colorWhite = Color.parseColor("#FFFFFF")
    val colorYellow = Color.parseColor("#F3CE8B")
    val colorCoral = Color.parseColor("#FF9095")
    val colorMint = Color.parseColor("#A7C9B7")
    val colorLavender = Color.parseColor("#B2BDF6")
    val colorMist = Color.parseColor("#E6E6E6")
    /**
     * Holds four colours while PALETTE_SIZE is 3; index against the array size, not the constant.
     */
    val palette = arrayOf(colorYellow, colorCoral, colorMint, colorLavender)

    var dragStartX: Float = 0f
    var dragStartY: Float = 0f

    val titleSize = 14f.dp
    val subtitleSize = 10f.dp

    // PorterDuff Mode.DST_OUT is "clear where the blocker is opaque".
    val clearMode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    // Splits one row into COLUMN_COUNT cells of the given width
    fun layoutRegions(width: Float, height: Int) {
        var index = 0
        // do-while runs the body before testing, which is fine because COLUMN_COUNT is above zero.
        do {
            // Edges come from index*width truncated, so neighbours share a boundary without gaps;
            // e.g. width 42.5 gives column 1 as 42..85.
            regions[index].set(
                (index * width).toInt(),      // left
                0,                            // top
                ((index + 1) * width).toInt(),// right
                height                        // bottom
            )

            index++
        } while (index < COLUMN_COUNT)
    }

    // Splits the board into ROW_COUNT x COLUMN_COUNT cells of the given size
    fun layoutGridRegions(width: Float, height: Float) {
        var index = 0
        // Outer loop is rows (top/bottom from height), inner loop is columns (left/right from
        // width).
        do {
            var innerIndex = 0
            do {
                gridRegions[index][innerIndex].set(
                    (innerIndex * width).toInt(),      // left
                    (index * height).toInt(),                            // top
                    ((innerIndex + 1) * width).toInt(),// right
                    ((index + 1) * height).toInt()                        // bottom
                )
                innerIndex++
            } while (innerIndex < COLUMN_COUNT)
            index++
        } while (index < ROW_COUNT)
    }

}
